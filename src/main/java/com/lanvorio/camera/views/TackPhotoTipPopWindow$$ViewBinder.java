/*
 * Connects TackPhotoTipPopWindow's view fields to the views found by id in source, and wires the
 * skip text and the start button to its single onClick handler. bind must run after the layout
 * exists; unbind clears each of the eight fields it set, so the fragment keeps no view references.
 */
package com.lanvorio.camera.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;

public class TackPhotoTipPopWindow$$ViewBinder<T extends TackPhotoTipPopWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Looked up once and reused, because this view both fills tvJumpOver and gets the click
        // listener; the description string names both uses in the error ButterKnife raises if the
        // id is absent.
        view = (View) finder.findRequiredView(source, R.id.tv_jump_over, "field \'tvJumpOver\' and method \'onClick\'");
        target.tvJumpOver = (TextView) finder.castView(view, R.id.tv_jump_over, "field \'tvJumpOver\'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ivOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field \'ivOne\'"), R.id.iv_one, "field \'ivOne\'");
        target.ivTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two, "field \'ivTwo\'"), R.id.iv_two, "field \'ivTwo\'");
        target.ivThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three, "field \'ivThree\'"), R.id.iv_three, "field \'ivThree\'");
        target.ivFour = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_four, "field \'ivFour\'"), R.id.iv_four, "field \'ivFour\'");
        target.tvPhotoTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_photo_tip, "field \'tvPhotoTip\'"), R.id.tv_photo_tip, "field \'tvPhotoTip\'");
        // Same pattern as the skip text: the start button triggers the same onClick, so both views
        // lead to one listener call.
        view = (View) finder.findRequiredView(source, R.id.bt_is_start, "field \'btIsStart\' and method \'onClick\'");
        target.btIsStart = (Button) finder.castView(view, R.id.bt_is_start, "field \'btIsStart\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.llPointLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_point_lay, "field \'llPointLay\'"), R.id.ll_point_lay, "field \'llPointLay\'");
    }

    @Override
    public void unbind(T target) {
        target.tvJumpOver = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.ivFour = null;
        target.tvPhotoTip = null;
        target.btIsStart = null;
        target.llPointLay = null;
    }
}
