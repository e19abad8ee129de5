/*
 * A concrete photo-picking fragment that reuses the parent's camera, gallery, permission and crop
 * flow and hands the cropped result to one caller-supplied listener. ButterKnife is bound to the
 * inflated view in onCreateView and unbound in onDestroyView. When initEvents runs, it registers
 * an inner listener with the parent. That listener turns the result URI into a decoded path and
 * drops any result whose bitmap is null, showing a toast instead. Otherwise it forwards the URI,
 * bitmap and path to the OnPicSelectedListener. showSelectPicture opens the parent's
 * camera-or-album chooser.
 */
package com.lanvorio.camera.widget.cropphoto.basic;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.ToastUtils;

public class BaseSelectPictureFragment extends PictureSelectFragment {

    private final String TAG = BaseSelectPictureFragment.class.getSimpleName();

    public static BaseSelectPictureFragment newInstance() {
        BaseSelectPictureFragment fragment = new BaseSelectPictureFragment();
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_base_select_picture;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initViews(View view) {
    }



    @Override
    public void initEvents() {
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                // Decodes percent-escapes in the URI path so callers get a plain file path, e.g.
                // "/cache/a%20b.jpeg" becomes "/cache/a b.jpeg".
                String path = Uri.decode(fileUri.getEncodedPath());
                Log.i(TAG,"图片已经保存到:"+path);
                // The parent still calls this with a null bitmap when decoding the cropped image
                // fails, so a failed decode is reported here and never reaches mListener.
                if (bitmap == null){
                    ToastUtils.MyToast(getString(R.string.crop_failure));
                    return;
                }
                // Without a registered listener the cropped picture is silently dropped.
                if (mListener != null) {
                    mListener.onPicSelected(fileUri, bitmap,path);
                }
            }
        });
    }

    @Override
    public void takePhoto() {
        super.takePhoto();
    }

    @Override
    public void selectFormAlbum() {
        super.selectFormAlbum();
    }


    /**
     * 显示选择拍照或相册形式
     */
    public void showSelectPicture() {
        selectPicture();
    }
    public void setPicSelectedListener(OnPicSelectedListener listener) {
        this.mListener = listener;
    }


    private OnPicSelectedListener mListener;

    public interface OnPicSelectedListener {
        void onPicSelected(Uri fileUri, Bitmap bitmap,String path);
    }

}
