/*
 * Shows a dialog with the dlg_suppert_face layout at 90% of the screen width. It closes when the
 * exit icon is tapped or when the user touches outside it.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanvorio.camera.R;

public class SuppertFaceDevDlg extends Dialog implements View.OnClickListener {
    private Display display;
    private ImageView dialogExit;

    public SuppertFaceDevDlg(@NonNull Context context) {
        super(context, R.style.loading_dialog);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dlg_suppert_face, null);

        setContentView(inflate);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the display width times 0.9, truncated to int; for example, 1080 px gives 972
        // px. The height is left at the window's default.
        lp.width = (int) (display.getWidth() * 0.9); // 设置宽度
        setCanceledOnTouchOutside(true); //点击外部可取消
        dialogExit = inflate.findViewById(R.id.dialog_exit);

        dialogExit.setOnClickListener(this);
    }

    /**
     * Only dialogExit registers this listener, so any click reaching here closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
