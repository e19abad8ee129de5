/*
 * Copies the views of an inflated NvrPlayView layout into the target's package-private fields, and
 * later clears them. ButterKnife.bind in NvrPlayView drives it: bind runs once after the layout is
 * inflated and looks up each id in source through the Finder. unbind sets the same seventeen
 * fields back to null. The quoted field names appear only in the error text when a lookup or a
 * cast fails.
 */
package com.lanvorio.camera.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilalix.player.PrilaLixPlayControl;
import com.lanvorio.camera.R;

/**
 * The generic bound lets one binder serve NvrPlayView or any subclass, because only fields
 * declared on NvrPlayView are assigned.
 */
public class NvrPlayView$$ViewBinder<T extends NvrPlayView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The two divider lines are stored as plain View, so only their presence is checked and no
        // cast is needed; findRequiredView throws if either id is missing from the inflated
        // layout.
        target.hViewLine = (View) finder.findRequiredView(source, R.id.h_view_line, "field 'hViewLine'");
        target.vViewLine = (View) finder.findRequiredView(source, R.id.v_view_line, "field 'vViewLine'");
        // The play controls must be PrilaLixPlayControl views in the layout, or the cast fails
        // during bind.
        target.mnPlayControl1 = (PrilaLixPlayControl) finder.castView((View) finder.findRequiredView(source, R.id.mn_play_control_1, "field 'mnPlayControl1'"), R.id.mn_play_control_1, "field 'mnPlayControl1'");
        // castView checks the found view against the field's type and reports the id and field
        // name on a mismatch. A layout that uses another widget class for these ids therefore
        // fails during bind rather than at first use.
        target.tvDevName1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dev_name_1, "field 'tvDevName1'"), R.id.tv_dev_name_1, "field 'tvDevName1'");
        target.rlChannel1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_1, "field 'rlChannel1'"), R.id.rl_channel_1, "field 'rlChannel1'");
        target.mnPlayControl2 = (PrilaLixPlayControl) finder.castView((View) finder.findRequiredView(source, R.id.mn_play_control_2, "field 'mnPlayControl2'"), R.id.mn_play_control_2, "field 'mnPlayControl2'");
        target.tvDevName2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dev_name_2, "field 'tvDevName2'"), R.id.tv_dev_name_2, "field 'tvDevName2'");
        target.rlChannel2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_2, "field 'rlChannel2'"), R.id.rl_channel_2, "field 'rlChannel2'");
        target.mnPlayControl3 = (PrilaLixPlayControl) finder.castView((View) finder.findRequiredView(source, R.id.mn_play_control_3, "field 'mnPlayControl3'"), R.id.mn_play_control_3, "field 'mnPlayControl3'");
        target.tvDevName3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dev_name_3, "field 'tvDevName3'"), R.id.tv_dev_name_3, "field 'tvDevName3'");
        target.rlChannel3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_3, "field 'rlChannel3'"), R.id.rl_channel_3, "field 'rlChannel3'");
        target.mnPlayControl4 = (PrilaLixPlayControl) finder.castView((View) finder.findRequiredView(source, R.id.mn_play_control_4, "field 'mnPlayControl4'"), R.id.mn_play_control_4, "field 'mnPlayControl4'");
        target.tvDevName4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dev_name_4, "field 'tvDevName4'"), R.id.tv_dev_name_4, "field 'tvDevName4'");
        target.rlChannel4 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_4, "field 'rlChannel4'"), R.id.rl_channel_4, "field 'rlChannel4'");
        // These three container and overlay fields are required too, so the layout must contain
        // all seventeen ids for bind to finish.
        target.parentLay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.parent_lay, "field 'parentLay'"), R.id.parent_lay, "field 'parentLay'");
        target.ivScreenTouch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_screen_touch, "field 'ivScreenTouch'"), R.id.iv_screen_touch, "field 'ivScreenTouch'");
        target.flMainLay = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_main_lay, "field 'flMainLay'"), R.id.fl_main_lay, "field 'flMainLay'");
    }

    /**
     * Clears every reference that bind set, so the target no longer holds its views after
     * unbinding; nothing here stops or releases the play controls themselves.
     */
    @Override
    public void unbind(T target) {
        target.hViewLine = null;
        target.vViewLine = null;
        target.mnPlayControl1 = null;
        target.tvDevName1 = null;
        target.rlChannel1 = null;
        target.mnPlayControl2 = null;
        target.tvDevName2 = null;
        target.rlChannel2 = null;
        target.mnPlayControl3 = null;
        target.tvDevName3 = null;
        target.rlChannel3 = null;
        target.mnPlayControl4 = null;
        target.tvDevName4 = null;
        target.rlChannel4 = null;
        target.parentLay = null;
        target.ivScreenTouch = null;
        target.flMainLay = null;
    }
}
