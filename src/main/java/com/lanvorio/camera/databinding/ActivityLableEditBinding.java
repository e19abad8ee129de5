/*
 * Gives typed access to the views of the activity_lable_edit layout. inflate builds the tree with
 * no parent and passes it to bind, which casts the root to LinearLayout; the constructor then
 * looks up each child once by id and keeps it in a final field, so callers read fields instead of
 * calling findViewById again.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;

/** View binding of activity_lable_edit: a label's name and its devices. */
public final class ActivityLableEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlTitleLay;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llCompleteLay;
    @NonNull
    public final EditText edLableName;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvDevsOfThisView;
    @NonNull
    public final RecyclerView recyclerOfThis;
    @NonNull
    public final TextView btnDelete;

    /**
     * Lookups run once, here, searching the root's whole subtree by id; the fields are final, so
     * they keep these views for the binding's life.
     */
    private ActivityLableEditBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        rlTitleLay = rootView.findViewById(R.id.rl_title_lay);
        ivBack = rootView.findViewById(R.id.iv_back);
        llCompleteLay = rootView.findViewById(R.id.ll_complete_lay);
        edLableName = rootView.findViewById(R.id.ed_lable_name);
        ivClear = rootView.findViewById(R.id.iv_clear);
        tvDevsOfThisView = rootView.findViewById(R.id.tv_devs_of_this_view);
        recyclerOfThis = rootView.findViewById(R.id.recycler_of_this);
        btnDelete = rootView.findViewById(R.id.btn_delete);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLableEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached tree whose root layout
        // attributes are not resolved against any parent; the caller must attach it.
        return bind(inflater.inflate(R.layout.activity_lable_edit, null, false));
    }

    @NonNull
    public static ActivityLableEditBinding bind(@NonNull View rootView) {
        // rootView must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityLableEditBinding((LinearLayout) rootView);
    }
}
