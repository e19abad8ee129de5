/*
 * Looks up every view the alarm-area screen needs by resource id and casts each one into the
 * matching field of the target activity. It also sends clicks on the back, complete, clear and
 * delete-point views to the activity's single onViewClicked handler. bind must run after the
 * content view is set, because every lookup is required. unbind nulls the same eight fields, so
 * the activity keeps no view references afterward.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilalix.player.PrilaLixPlayControl;
import com.lanvorio.camera.R;
import com.views.graphics.GraphicsView;

public class DevSetAlarmAreaActivity$$ViewBinder<T extends DevSetAlarmAreaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so a layout missing any of these ids stops binding at that lookup.
        view = finder.findRequiredView(source, R.id.rl_main_lay, "field 'rlMainLay'");
        target.rlMainLay = finder.castView(view, R.id.rl_main_lay, "field 'rlMainLay'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops further clicks until it re-enables itself, so a fast
        // double tap on back or complete yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'onViewClicked'");
        target.rlComplete = finder.castView(view, R.id.rl_complete, "field 'rlComplete'");
        // Each listener passes the clicked view through, and onViewClicked tells the four sources
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_del_point, "field 'rlDelPoint' and method 'onViewClicked'");
        target.rlDelPoint = finder.castView(view, R.id.rl_del_point, "field 'rlDelPoint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.graphicsView, "field 'graphicsView'");
        target.graphicsView = finder.castView(view, R.id.graphicsView, "field 'graphicsView'");
        view = finder.findRequiredView(source, R.id.rl_set_area_lay, "field 'rlSetAreaLay'");
        target.rlSetAreaLay = finder.castView(view, R.id.rl_set_area_lay, "field 'rlSetAreaLay'");
        view = finder.findRequiredView(source, R.id.mn_play_control, "field 'mnPlayControl'");
        target.mnPlayControl = finder.castView(view, R.id.mn_play_control, "field 'mnPlayControl'");
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are cleared; the click listeners set in bind stay on the
        // views.
        target.rlMainLay = null;
        target.ivBack = null;
        target.rlComplete = null;
        target.rlClear = null;
        target.rlDelPoint = null;
        target.graphicsView = null;
        target.rlSetAreaLay = null;
        target.mnPlayControl = null;
    }
}
