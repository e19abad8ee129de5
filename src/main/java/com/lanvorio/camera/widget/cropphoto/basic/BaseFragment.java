/*
 * Base for fragments whose view comes from a layout id. onAttach records the host as an Activity,
 * and onCreateView inflates the layout without attaching it, then runs both setup hooks on it
 * before returning it.
 */
package com.lanvorio.camera.widget.cropphoto.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Base of the picture-picker fragments: inflates getContentViewId(), then initViews and initEvents. */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;

    protected abstract int getContentViewId();

    public abstract void initViews(View view);

    public abstract void initEvents();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        // initEvents gets no view, so a subclass must keep from initViews whatever its listeners
        // need; initViews always runs first.
        initViews(view);
        initEvents();
        return view;
    }
}
