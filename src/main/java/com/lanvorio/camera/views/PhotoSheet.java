/*
 * Builds and shows a bottom action sheet dialog with take_photo, from_photo and cancel_upload
 * entries, and returns the dialog already shown. Each entry reports a fixed code to the caller, 0,
 * 1 or 3, and then dismisses the dialog; no entry reports 2.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvorio.camera.R;

public class PhotoSheet {

    private PhotoSheet() {
    }

    /**
     * @param actionSheetSelected 响应0拍照、1照片、3取消
     * @param onCancelListener    取消监听
     */
    public static Dialog showSheet(Context context,
                                   final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener onCancelListener) {
        final Dialog dlg = new Dialog(context, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) inflater
                .inflate(R.layout.new_uploadphoto_items, null);
        // A minimum width far above any screen width makes the layout stretch to the full width
        // the dialog window allows.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        TextView takePhotoView = (TextView) layout.findViewById(R.id.take_photo);
        TextView fromPhotoView = (TextView) layout.findViewById(R.id.from_photo);
        TextView cancelView = (TextView) layout.findViewById(R.id.cancel_upload);

        WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;

        // Anchored to the bottom of the screen; onWindowAttributesChanged applies the edited
        // attributes to the window.
        wl.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(wl);
        // Outside touches do not close the sheet; only the entries or the back key do. Only the
        // back key reaches onCancelListener, since the entries call dismiss rather than cancel.
        dlg.setCanceledOnTouchOutside(false);

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actionSheetSelected must not be null, because it is called on every tap without
                // a check.
                actionSheetSelected.onClick(0);
                dlg.dismiss();
            }
        });

        fromPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetSelected.onClick(1);
                dlg.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetSelected.onClick(3);
                dlg.dismiss();
            }
        });

        if (onCancelListener != null) {
            dlg.setOnCancelListener(onCancelListener);
        }

        dlg.setContentView(layout);

        dlg.show();
        return dlg;
    }

    /**
     * 0、1、3  拍照、亲友相册、取消
     */
    public interface OnActionSheetSelected {
        void onClick(int id);
    }

}
