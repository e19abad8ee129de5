/*
 * Runs the whole flow of getting a square-by-default cropped picture: choosing camera or album,
 * asking runtime permissions, launching the external app, cropping, and returning the result.
 * selectPicture, takePhoto and selectFormAlbum each first create fresh timestamped file names in
 * Constants.CachesPath: a temp file for the camera and a destination file for the cropper. They
 * then either show the popup or go straight to an action. On Android 6.0 and later, the chosen
 * action is stored in operationType and run from the permission callback. onActivityResult chains
 * camera or gallery results into UCrop. It turns the crop result into a bitmap for
 * OnPictureSelectedListener, deleting the temp photo whether cropping succeeds or fails.
 */
package com.lanvorio.camera.widget.cropphoto.basic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.View;

import com.kevin.crop.UCrop;
import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.views.ImageFactory;
import com.lanvorio.camera.widget.PermissionUtil;
import com.lanvorio.camera.widget.RuleAlertDialog;
import com.lanvorio.camera.widget.cropphoto.crop.CropActivity;
import com.lanvorio.camera.widget.cropphoto.view.SelectPicturePopupWindow;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class PictureSelectFragment extends BaseFragment implements SelectPicturePopupWindow.OnSelectedListener {

    /* 请求识别码 */
    private final int GALLERY_REQUEST_CODE = 0;
    private final int CAMERA_REQUEST_CODE = 1;
    private Context mContext;
    private SelectPicturePopupWindow mSelectPicturePopupWindow;

    /**
     * Crop aspect ratio passed to UCrop, 1:1 unless setClippingProportion changes it.
     */
    private int scaleX = 1;
    private int scaleY = 1;
    /**
     * Where the cropper writes its output; it must be set before startCropActivity runs.
     */
    private Uri mDestinationUri;
    /**
     * File path and shareable URI of the same temp file: the camera app writes to the URI, and the
     * crop step reads the path back.
     */
    private String mTempPhotoPath;
    private Uri mTempPhotoUri;

    private OnPictureSelectedListener mOnPictureSelectedListener;

    /**
     * Camera and album both request all three permissions together.
     */
    public static final String[] PermissionGroup = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Each session gets new names, e.g. a timestamp of 1000 gives "1000.jpeg" and
     * "1000_temp.jpeg". The two calls may read different milliseconds, so the numbers need not
     * match.
     */
    protected void selectPicture() {

        mDestinationUri = Uri.fromFile(new File(Constants.CachesPath, System.currentTimeMillis() + ".jpeg"));
        mTempPhotoPath = Constants.CachesPath + System.currentTimeMillis() + "_temp" + ".jpeg";
        File file = new File(mTempPhotoPath);
        mTempPhotoUri = getUriForFile(getContext(),file);

        mSelectPicturePopupWindow.showPopupWindow();
    }
    /**
     * Throws when the fragment is not attached (getContext() is null). The files are created under
     * Constants.CachesPath, which must be covered by the app's FileProvider configuration for API
     * 24 and later.
     */
    private Uri getUriForFile( Context mContext, File file) {
        if (mContext == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {

            uri = FileProvider.getUriForFile(mContext.getApplicationContext(),  "com.lanvorio.camera.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;

        // The popup exists only after attachment, so selectPicture must not be called earlier.
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(mContext);
        mSelectPicturePopupWindow.setOnSelectedListener(this);
    }

    public void getPermission() {
        AndPermission.with(PictureSelectFragment.this)
                .runtime()
                .permission(PermissionGroup)
                .onGranted(permissions -> {
                    if (operationType == 0){
                        startTakePhoto();
                    } else if (operationType == 1) {
                        pickFromGallery();
                    }

                })
                .onDenied(permissions -> {
                    // These lists are static and shared through PermissionUtil, so they are
                    // emptied before each classification to drop results from earlier requests.
                    if (PermissionUtil.refusedPers.size() > 0) {
                        PermissionUtil.refusedPers.clear();
                    }
                    if (PermissionUtil.caterPers.size()>0) {
                        PermissionUtil.caterPers.clear();
                    }
                    for (String name : permissions) {
                        // A permission the system will no longer prompt for goes to refusedPers;
                        // one that can still be asked for goes to caterPers.
                        if (AndPermission.hasAlwaysDeniedPermission(PictureSelectFragment.this, name)) {
                            LogUtil.i("AddMultiDevActivity", "狠狠拒绝 ： " + name);
                            PermissionUtil.refusedPers.add(name);
                        } else {
                            LogUtil.i("AddMultiDevActivity", "欲拒还迎 ： " + name);
                            PermissionUtil.caterPers.add(name);
                        }
                    }

                    // Permissions that can still be asked for take precedence. The dialog retries
                    // the whole request by calling getPermission again, while permanently refused
                    // ones only lead to the system settings screen.
                    if (PermissionUtil.caterPers.size() > 0) {
                        new RuleAlertDialog(getActivity()).builder().setCancelable(false).setTitle(null).
                                setMsg("[" + getString(R.string.app_name) + "] " + getString(R.string.permission_tip) + "\r\n" + PermissionUtil.transformText(getActivity(), PermissionUtil.caterPers)).
                                setPositiveButton(getString(R.string.authorize_now), v -> {
                                    getPermission();
                                }).setNegativeButton(getString(R.string.next_time_say), null)
                                .show();
                    } else if (PermissionUtil.refusedPers.size() > 0) {
                        new RuleAlertDialog(getActivity()).builder().setCancelable(false)
                                .setTitle(null)
                                .setMsg(getString(R.string.permission_refused_tip1) +
                                        getString(R.string.app_name) + getString(R.string.permission_refused_tip2) + "\r\n" +
                                        PermissionUtil.transformText(getActivity(), PermissionUtil.refusedPers)).
                                setPositiveButton(getString(R.string.go_to_settings), v -> {
                                    PermissionUtil.toPermissionSetting(getActivity());
                                })
                                .setNegativeButton(getString(R.string.next_time_say), null).show();
                    }
                })
                .start();
    }
    @Override
    public void OnSelected(View v, int postion) {
        switch (postion) {
            case 0: // 调用数码相机
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startTakePhoto();
                } else {
                    operationType = 0;
                    getPermission();
                }

                break;
            case 1: // 选择相册
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    pickFromGallery();
                } else {
                    operationType = 1;
                    getPermission();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initViews(View view) {
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        long time = System.currentTimeMillis();
        mDestinationUri = Uri.fromFile(new File(Constants.CachesPath, System.currentTimeMillis() + ".jpeg"));
        mTempPhotoPath = Constants.CachesPath + System.currentTimeMillis() + "_temp" + ".jpeg";
        File file = new File(mTempPhotoPath);
        mTempPhotoUri = getUriForFile(getContext(),file);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// 如果在Android6.0以下,不进行动态权限检测
            startTakePhoto();
        } else{
            operationType = 0;
            getPermission();
        }
    }

    /**
     * 选择照片
     */
    public void selectFormAlbum() {
        long time = System.currentTimeMillis();
        mDestinationUri = Uri.fromFile(new File(Constants.CachesPath, System.currentTimeMillis() + ".jpeg"));
        mTempPhotoPath = Constants.CachesPath + System.currentTimeMillis() + "_temp" + ".jpeg";
        File file = new File(mTempPhotoPath);
        mTempPhotoUri = getUriForFile(getContext(),file);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// 如果在Android6.0以下,不进行动态权限检测
            pickFromGallery();
        } else{
            operationType = 1;
            getPermission();
        }
    }


    /**
     * Only reached after permissions are granted or below Android 6.0; relies on mTempPhotoUri
     * having been prepared by one of the three entry methods.
     */
    private void startTakePhoto() {
        //跳转到相机Activity
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            LogUtil.i("takePhoto", "mTempPhotoPath = " + mTempPhotoPath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lets the camera app open the content URI handed over in EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // With EXTRA_OUTPUT set, the camera writes the full-size picture to the temp file, so
            // no thumbnail comes back in the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempPhotoUri);
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } else {
            ToastUtils.MyToast(getString(R.string.no_sd_card));
        }
    }

    /**
     * 从相册中取图片
     */
    private void pickFromGallery() {
        // The picked image's URI comes back through data.getData() under GALLERY_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mActivity comes from BaseFragment.
        Activity activity = mActivity;
        /* 不可缺少，需要判断resultcode是否为-1主要是回传的为空指针报错 */
        if ( resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:

                    Uri uri = data.getData();
                    startCropActivity(uri);
                    break;
                case CAMERA_REQUEST_CODE:
                    if (mTempPhotoPath == null) {
                        ToastUtils.MyToast(getString(R.string.take_photo_failed));
                        break;
                    }
                    uri = Uri.fromFile(new File(mTempPhotoPath));
                    startCropActivity(uri);
                    break;
                case UCrop.REQUEST_CROP: // 裁剪完成
                    handleCropResult(data);
                    break;
                default:
                    break;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) { // 裁剪出错
            handleCropError(data);
        }
        // super is called for every result, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starting through the fragment routes the crop result back to this fragment's
     * onActivityResult as UCrop.REQUEST_CROP. The output is limited to 320×320 at the
     * scaleX:scaleY ratio.
     */
    public void startCropActivity(Uri uri) {
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(scaleX, scaleY)
                .withMaxResultSize(320, 320).withTargetActivity(CropActivity.class)
                .start(mActivity, PictureSelectFragment.this);
    }


    private void handleCropResult( Intent result) {
        // The camera temp file is no longer needed once cropping has finished, since the output
        // lives at mDestinationUri.
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                // If decoding fails, the exception is only printed, and the listener below still
                // receives the URI with a null bitmap.
                bitmap = ImageFactory.getBitmapFormUri(mActivity.getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            ToastUtils.MyToast(getString(R.string.unable_cut_image));
        }
    }

    private void handleCropError( Intent result) {
        deleteTempPhotoFile();
        // Shows the cropper's own error message when UCrop returns one, otherwise a generic crop
        // failure message.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            ToastUtils.MyToast(cropError.getMessage());
        } else {
            ToastUtils.MyToast(getString(R.string.unable_cut_image));
        }
    }

    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        // Only an existing regular file is removed; the result of delete is not checked.
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    public void setOnPictureSelectedListener(OnPictureSelectedListener onPictureSelectedListener) {
        this.mOnPictureSelectedListener = onPictureSelectedListener;
    }

    /**
     * 为裁剪照片设置裁剪比例
     *
     * @param scaleX 裁剪比例X
     * @param scaleY 裁剪比例Y
     */
    public void setClippingProportion(int scaleX, int scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Pending action for the permission callback: 0 camera, 1 gallery, 2 nothing chosen yet.
     */
    private int operationType = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * The bitmap argument may be null when the cropped file could not be decoded.
     */
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }

}
