/*
 * Renders the preset list as one plain TextView row per position and rebuilds every row through
 * showPositions whenever the list or the choice changes. A tap either toggles the row in mSelected
 * while choosing or asks the listener to turn to that position. A long press enters choosing
 * through startModify, which opens the shared PerLocalModifyWindow. The window reports back
 * through this view as its delete listener: onDelPerPoint hands the choice to the listener, and
 * onPerPointPopDismiss ends choosing and clears the choice. The click handlers and the window
 * callbacks share mModifying and mSelected.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.PrePositionBean;
import com.lanvorio.camera.utils.DensityUtil;
import com.lanvorio.camera.views.PerLocalModifyWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected (preset) positions of the PTZ tab. A tap turns the camera to the position; a
 * long press starts choosing positions to delete, with the delete bar at the bottom.
 */
public class Tab_LocationView extends LinearLayout implements PerLocalModifyWindow.OnPerPointDelLinstener {
    private final List<PrePositionBean> mPositions = new ArrayList<>();
    private final ArrayList<PrePositionBean> mSelected = new ArrayList<>();
    private PerLocalModifyWindow mModifyWindow;
    private boolean mModifying;
    private OnLocationListener mListener;
    private DevicesBean mDevice;

    public Tab_LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDeviceInfo(DevicesBean device) {
        mDevice = device;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        mListener = listener;
    }

    public void setData(List<PrePositionBean> positions) {
        mPositions.clear();
        mPositions.addAll(positions);
        // Drops chosen positions that the new list no longer holds, matched by equals, so a later
        // delete names only listed positions.
        mSelected.retainAll(mPositions);
        showPositions();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the choice itself.
     */
    public ArrayList<PrePositionBean> getSelectPoint() {
        return mSelected;
    }

    public void cancelSeletState() {
        mSelected.clear();
        showPositions();
    }

    /** Leaves choosing: the delete bar closes and the choice is dropped. */
    public void onLocalModifyCancel() {
        if (mModifyWindow != null) mModifyWindow.dismiss();
    }

    private void showPositions() {
        // Each call throws away every row and its listeners and builds one new TextView per
        // position.
        removeAllViews();
        for (PrePositionBean position : mPositions) {
            TextView row = new TextView(getContext());
            row.setText(position.getName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(DensityUtil.dip2px(getContext(), 40));
            row.setTextColor(ContextCompat.getColor(getContext(), mSelected.contains(position) ? R.color.title_start : R.color.white));
            row.setOnClickListener(v -> {
                if (mModifying) {
                    // remove returns false when the position was not chosen, so this one line
                    // toggles the row in or out of the choice.
                    if (!mSelected.remove(position)) mSelected.add(position);
                    showPositions();
                } else if (mListener != null) {
                    mListener.onGotoLocation(mDevice, position);
                }
            });
            row.setOnLongClickListener(v -> {
                startModify(position);
                return true;
            });
            addView(row);
        }
    }

    private void startModify(PrePositionBean position) {
        // A long press always leaves its row chosen, even while choosing is already on, where a
        // tap would unchoose it.
        if (!mSelected.contains(position)) mSelected.add(position);
        showPositions();
        // A second long press while choosing only recolours the rows, because the window is
        // already shown.
        if (mModifying) return;
        mModifying = true;
        // The window is built once and reused, and it calls back into this view's delete-listener
        // methods.
        if (mModifyWindow == null) {
            mModifyWindow = new PerLocalModifyWindow(getContext());
            mModifyWindow.setOnPerPointDelLinstener(this);
        }
        mModifyWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDelPerPoint() {
        // Passes a copy, so the listener keeps its positions after the choice is cleared; an empty
        // choice sends nothing.
        if (mListener != null && !mSelected.isEmpty()) mListener.onDelLocations(mDevice, new ArrayList<>(mSelected));
    }

    @Override
    public void onPerPointPopDismiss() {
        // Clearing mModifying first makes the next tap turn the camera again instead of toggling a
        // row.
        mModifying = false;
        cancelSeletState();
    }

    public interface OnLocationListener {
        /** Turn the device's camera to this position. */
        void onGotoLocation(DevicesBean device, PrePositionBean position);

        /** Delete these positions from the device. */
        void onDelLocations(DevicesBean device, ArrayList<PrePositionBean> positions);
    }
}
