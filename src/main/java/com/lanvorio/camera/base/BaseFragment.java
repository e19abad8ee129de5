package com.lanvorio.camera.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page of the home screen: inflates its layout into thisView, then finds its views, sets its
 * listeners, its data and starts its first loads, in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected View thisView;

    protected abstract int getViewLayoutId();

    protected abstract void initView();

    protected abstract void initListeners();

    protected abstract void initData();

    protected abstract void initLoadDate();

    /** Each time the page comes to the front again. */
    protected abstract void onViewResume();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        thisView = inflater.inflate(getViewLayoutId(), container, false);
        initView();
        initListeners();
        initData();
        initLoadDate();
        return thisView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onViewResume();
    }
}
