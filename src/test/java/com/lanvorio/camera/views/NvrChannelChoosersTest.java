/*
 * Tests for the NVR channel pickers and the preset delete bar, run on a live screen with an anchor
 * view attached. Each test collects its listener calls as strings in events and checks exactly
 * which taps report a channel and which ones only select. Popup windows are found through the
 * application shadow after idling, and dialogs through the latest shown dialog.
 */
package com.lanvorio.camera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.RemoteDeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NvrChannelChoosersTest {
    private AppCompatActivity screen;
    private View anchor;
    /**
     * Listener calls in the order they arrived; each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.start();
        screen = SeededDevices.liveScreen();
        // The anchor is attached to the screen so that popups have a window to show against.
        anchor = SeededDevices.show(screen, new View(screen));
    }

    private PopupWindow shownPopup() {
        StandIns.idle();
        // The popup comes from the application shadow's record of the most recent popup, because
        // the window classes do not expose it.
        return org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void fourChannelChooserReportsEveryTap() {
        SelectNvrChannelWindow window = new SelectNvrChannelWindow(screen, position -> events.add("chosen " + position));
        window.setSelectedId(2);
        window.showAsDropDown(anchor, 0, 0);
        // The view with id tv_channe3 is the third channel; it reports the zero-based position 2
        // and closes the window.
        shownPopup().getContentView().findViewById(R.id.tv_channe3).performClick();
        assertEquals(List.of("chosen 2"), events);
        assertFalse(window.isShowing());
    }

    @Test
    public void channelListChooserReportsOnlyANewChannel() {
        SelectNvrChannelWindow2 window = new SelectNvrChannelWindow2(screen, 6, position -> events.add("chosen " + position));
        window.setSelectedId(0);
        window.showAtLocation(anchor, Gravity.TOP, 0, 0);
        View content = shownPopup().getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.iv_more_up).getVisibility());
        RecyclerView list = content.findViewById(R.id.recycler);
        // The RecyclerView needs a measure and a layout pass before view holders exist; 2000 px is
        // tall enough for all six rows.
        list.measure(0, 0);
        list.layout(0, 0, 200, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping channel 0, which is already selected, reports nothing.
        assertTrue(events.isEmpty());
        window.showAtLocation(anchor, Gravity.TOP, 0, 0);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Choosing row 4, a different channel, reports that zero-based position.
        assertEquals(List.of("chosen 4"), events);
    }

    @Test
    public void changeChannelDialogSubmitsTheChosenRow() {
        RemoteDeviceBean.ParamsBean.StatusBean status = new RemoteDeviceBean.ParamsBean.StatusBean();
        NvrChangeChannelDialog dialog = new NvrChangeChannelDialog(screen)
                .setChannelChangedSumitListener((statusBean, channel) -> events.add((statusBean == status) + " " + channel));
        dialog.showDialog(status, 1);
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.rl_channel3_lay).performClick();
        // Tapping a row only marks it; nothing is submitted until confirm.
        assertTrue(events.isEmpty());
        shown.findViewById(R.id.tv_confirm).performClick();
        // Confirm passes back the same status object and channel 3, counted from 1 here, unlike
        // the four-channel window, and then the dialog closes.
        assertEquals(List.of("true 3"), events);
        assertFalse(shown.isShowing());
    }

    /** The delete bar stays up after a delete; only its own dismiss closes it and reports it. */
    @Test
    public void presetDeleteBarStaysUntilDismissed() {
        PerLocalModifyWindow bar = new PerLocalModifyWindow(screen);
        bar.setOnPerPointDelLinstener(new PerLocalModifyWindow.OnPerPointDelLinstener() {
            @Override
            public void onDelPerPoint() {
                events.add("delete");
            }

            @Override
            public void onPerPointPopDismiss() {
                events.add("dismissed");
            }
        });
        bar.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        PopupWindow popup = shownPopup();
        popup.getContentView().findViewById(R.id.tv_del).performClick();
        popup.dismiss();
        // The popup stays up even after dismiss is called on it directly.
        assertTrue(popup.isShowing());
        bar.dismiss();
        assertFalse(popup.isShowing());
        // The delete callback arrived first, followed by exactly one dismissal report.
        assertEquals(List.of("delete", "dismissed"), events);
    }
}
