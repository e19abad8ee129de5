package com.lanvorio.camera.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lanvorio.camera.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The binding classes find every view they name in their layouts; the history flow wraps its tags. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void bindingsInflateTheirLayouts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ActivityVideoChangePasswordBinding.inflate(inflater).edPwdCode1.setText("1234");
        ViewSearchDevAndProblemBinding.inflate(inflater).recyclerDevView.getId();
        ViewSecretLayoutBinding.inflate(inflater).tvText.setText("Encrypted");
        ViewSensorItemBinding.inflate(inflater).sensorRecycler.getId();
        ViewSwitchButtonBinding.inflate(inflater).tvTitle.setText("Push");
        ViewSearchHistoryBinding history = ViewSearchHistoryBinding.inflate(inflater);
        activity.setContentView(history.getRoot(), new android.view.ViewGroup.LayoutParams(400, 800));
        for (int i = 0; i < 6; i++) {
            TextView tag = new TextView(activity);
            tag.setText("keyword" + i);
            tag.setWidth(150);
            history.flKeywordFlowLay.addView(tag);
        }
        StandIns.idle();
        assertTrue(history.flKeywordFlowLay.getChildAt(2).getTop() > history.flKeywordFlowLay.getChildAt(0).getTop());
        assertEquals(history.flKeywordFlowLay.getChildAt(0).getTop(), history.flKeywordFlowLay.getChildAt(1).getTop());
    }
}
