/*
 * Static helper that builds and shows a dialog with a grid of actions taken from three resource
 * arrays matched by index: dialog_text for labels, dialog_tag for tags and dialog_ic for icons.
 * The rows sit in a static list that each call clears and refills before a SimpleAdapter binds
 * them. Item clicks go straight to the caller's listener, and the shown dialog is returned so the
 * caller can dismiss it.
 */
package com.lanvorio.camera.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionSheet {

    static List<Map<String, Object>> actionList = new ArrayList<Map<String, Object>>();

    private ActionSheet() {
    }

    /**
     * 展示弹窗
     *
     * @param context
     * @param collectEntity
     * @param itemClickListener
     * @param cancelListener
     * @return
     */
    @SuppressLint("Recycle")
    public static Dialog showSheet(Context context,
                                   Device collectEntity,
                                   AdapterView.OnItemClickListener itemClickListener,
                                   DialogInterface.OnCancelListener cancelListener) {
        actionList.clear();
        final Dialog dlg = new Dialog(context, R.style.dialog1);
        LinearLayout actionLayout = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        actionLayout = (LinearLayout) inflater.inflate(R.layout.actionsheet,
                null);
        // A minimum width far above any screen makes the sheet fill whatever width the dialog
        // window allows.
        actionLayout.setMinimumWidth(10000);
        GridView gridView = actionLayout.findViewById(R.id.gridViews);

        String[] text = context.getResources().getStringArray(R.array.dialog_text);
        String[] tag = context.getResources().getStringArray(R.array.dialog_tag);
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.dialog_ic);
        // dialog_text sets the row count, so dialog_tag must have at least as many entries or
        // tag[i] throws.
        for (int i = 0; i < text.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tag", tag[i]);
            map.put("text", text[i]);
            // A missing icon entry gives resource id 0.
            map.put("image", typedArray.getResourceId(i, 0));
            actionList.add(map);
        }

        // Keys and view ids pair by position: tag goes to R.id.tag, image to ItemImage and text to
        // ItemText.
        gridView.setAdapter(new SimpleAdapter(context, actionList,
                R.layout.actionsheet_item, new String[]{"tag", "image",
                "text"}, new int[]{R.id.tag, R.id.ItemImage,
                R.id.ItemText}));

        // A transparent selector hides the grid's default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener(itemClickListener);



        Window lp_imgWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = lp_imgWindow.getAttributes();

        lp.gravity = Gravity.CENTER_VERTICAL;
        // Pushes the changed gravity to the window so the sheet is centred vertically.
        dlg.onWindowAttributesChanged(lp);

        if (cancelListener != null)
            dlg.setOnCancelListener(cancelListener);

        dlg.setContentView(actionLayout);
        dlg.show();
        return dlg;
    }


}
