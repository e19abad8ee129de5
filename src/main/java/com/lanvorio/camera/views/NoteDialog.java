/*
 * Modal notice dialog with a title, a body text, a close icon and a confirm text, both of which
 * simply dismiss it. The layout is built in the constructor, so the chained setters can run on a
 * new instance before show(). useButton switches it to a single-button form by hiding the close
 * icon.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.ContactPersonBean;

public class NoteDialog extends Dialog {

    private Context context;
    private Display display;

    private TextView tvTitle;
    private TextView tcContent;
    private ImageView ivClose;
    private TextView ivKnow;

    private ContactPersonBean mPerson;

    public NoteDialog(@NonNull Context context) {
        super(context, R.style.Theme_dialog);

        this.context = context;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // Runs here so the setters find their views straight after construction.
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 初始化布局
    private void init()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_note, null);

        setContentView(view);


        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lps = dialogWindow.getAttributes();

        // Sized from the default display at 90% of its width and 60% of its height, truncated to
        // int; a 1080 by 1920 display gives 972 by 1152.
        lps.width =  (int)(display.getWidth() * 0.9);
        lps.height = (int)(display.getHeight() * 0.6);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tcContent = (TextView) view.findViewById(R.id.tc_content);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivKnow = (TextView) view.findViewById(R.id.iv_know);

        ivClose.setOnClickListener(v -> dismiss());
        ivKnow.setOnClickListener(v -> dismiss());
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * NoteDialog(c).setTitle(a).setContent(b).show().
     */
    public NoteDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public NoteDialog setContent(String content) {
        tcContent.setText(content);
        return this;
    }

    // 只留下进入的按钮
    public NoteDialog useButton(String text) {

        // A null text keeps the label from the layout; the visibility changes still apply.
        if (text != null) {
            ivKnow.setText(text);
        }
        ivKnow.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);

        return this;
    }


}
