/*
 * Full-screen camera screen that captures a square photo, lets the user review it, and posts the
 * accepted photo on the default EventBus as a PhotoBean. onCreate requests storage and camera
 * permissions, binds the views and sizes the preview mask. After that, clicks move the screen
 * between capture mode (setTakePhotoState) and review mode (setPerPhotoState). A capture goes
 * through the shared CameraHelper singleton, which reports back through onCapture with the saved
 * file path; that path is stored in filepath. Retaking or leaving deletes that file, while
 * confirming keeps it and finishes. The activity adds itself to the application's
 * mCropActivityStack on create and removes itself on destroy.
 */
package com.lanvorio.camera.activity.personal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.customize.takephoto.camrea.CameraHelper;
import com.customize.takephoto.camrea.OnCaptureCallback;
import com.customize.takephoto.view.MaskSurfaceView;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.PhotoBean;
import com.lanvorio.camera.utils.Constants;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class TakePhotoActivity extends AppCompatActivity implements OnCaptureCallback {

    @Bind(R.id.surface_view)
    MaskSurfaceView surfaceView;//拍摄控件
    @Bind(R.id.image_view)
    ImageView imageView;//生成的图片显示控件
    @Bind(R.id.title_lay_1)
    RelativeLayout titleLay1;//最底部布局

    @Bind(R.id.btn_capture)
    Button btnCapture;//拍照按钮

    @Bind(R.id.btn_recapture)
    TextView btnRecapture;//重新拍照按钮
    @Bind(R.id.btn_ok)
    Button btnOk;//确定按钮
    @Bind(R.id.btn_back)
    ImageView btnBack;//返回图标 相机文字
    @Bind(R.id.tv_title)
    TextView tvTitle;//相机文字标题
    @Bind(R.id.iv_switch)
    ImageView ivSwitch;//相机前后置切换
    @Bind(R.id.title_lay)
    RelativeLayout titleLay;//返回按钮
    @Bind(R.id.tv_view_1)
    TextView tvView1;
    @Bind(R.id.tv_view_2)
    TextView tvView2;
    /**
     * Set by onCapture and reset to null on retake or on back from review; deleteFile and the OK
     * handler both read it.
     */
    private String filepath;//用于保存拍摄的照片路径地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The translucent status bar flag exists from API 19 on, so it is only added there.
        if (Build.VERSION.SDK_INT >= 19) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        // requestWindowFeature has to run before setContentView, or the window refuses the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_takephoto);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // Permissions are requested before the views are bound. The result arrives later in
        // onRequestPermissionsResult, which closes the screen if a permission is refused.
        requestPermission();
        ButterKnife.bind(this);
        Constants.isClickScan = false;
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();

        //遮罩边长取屏幕较短的一边
        if (height > width) {
            // The mask is one pixel smaller than the shorter side: a 1080 x 2340 portrait display
            // gives a 1079 x 1079 mask.
            surfaceView.setMaskSize(width - 1, width - 1);
        } else {
            surfaceView.setMaskSize(height - 1, height - 1);
        }

    }


    /**
     * Removes the captured file if a path is recorded. A null or empty path does nothing, as does
     * a path whose file no longer exists. The delete result is ignored.
     */
    private void deleteFile() {
        if (filepath == null || filepath.equals("")) return;
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 设置拍摄状态
     */
    private void setTakePhotoState() {

        imageView.setVisibility(View.GONE);

        surfaceView.setVisibility(View.VISIBLE);

        btnCapture.setVisibility(View.VISIBLE);

        btnRecapture.setVisibility(View.GONE);

        btnOk.setVisibility(View.GONE);

        ivSwitch.setVisibility(View.VISIBLE);

        // Capture mode uses the white back icon and white text; setPerPhotoState swaps both to the
        // title_text_color variants.
        btnBack.setImageResource(R.mipmap.nav_btn_left_w);

        tvTitle.setText(R.string.registered_member);
        tvView1.setText(getString(R.string.tv_1_carry_on));
        tvView2.setText(getString(R.string.tv_2_adjust_face_in_the_area));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvView1.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvView2.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * 设置查看图片状态
     */
    private void setPerPhotoState() {
        // Mirrors setTakePhotoState field for field, so switching between the two resets every
        // visibility, icon, text and color they touch.
        imageView.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.GONE);
        btnCapture.setVisibility(View.GONE);
        btnRecapture.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.VISIBLE);
        ivSwitch.setVisibility(View.GONE);
        btnBack.setImageResource(R.mipmap.nav_btn_left);
        tvTitle.setText(R.string.upload_photos);
        tvView1.setText(getString(R.string.tv_1_click_upload));
        tvView2.setText(getString(R.string.tv_2_family_members));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
        tvView1.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
        tvView2.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
    }


    /**
     * @param isSuccess 是否拍照成功
     * @param filepath  图片路径
     */
    @Override
    public void onCapture(boolean isSuccess, String filepath) {
        // The path is stored even when the capture failed. deleteFile checks that the file exists
        // first, so a missing file does no harm.
        this.filepath = filepath;
        String message = getString(R.string.successful_photo);
        if (!isSuccess) {
            //拍照失败的处理
            message = getString(R.string.photo_failure);
            // On failure, capture is re-enabled and the preview restarted so the user can try
            // again in capture mode.
            btnCapture.setEnabled(true);
            CameraHelper.getInstance().startPreview();
            setTakePhotoState();
        } else {
            setPerPhotoState();
            // decodeFile returns null for a file it cannot read as an image, which leaves the
            // image view empty; the OK handler checks for that case.
            Bitmap bitmap = BitmapFactory.decodeFile(filepath);
            imageView.setImageBitmap(bitmap);
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void xinYanShiBie(String path){
    }

    /**
     * 所有需要使用的动态权限都在此申请
     */
    private void requestPermission() {
        // Storage and camera are requested in two separate calls, each with its own request code.
        if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, perms, STORAGE_REQUEST_CODE);
        }

        if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            String[] perms = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, perms, CAMREA);
        }
    }

    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int CAMREA = 111;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_REQUEST_CODE || requestCode == CAMREA) {
            // Only the first result is checked, since each request carries a single permission. An
            // empty result, as after an interrupted request, leaves the screen open.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }


    @OnClick({R.id.btn_capture, R.id.btn_recapture, R.id.btn_ok,R.id.btn_back, R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_capture://拍摄按钮
                // Capture stays disabled until onCapture reports back, so a second picture is not
                // requested in the meantime. OK and retake are enabled ahead of review mode.
                btnCapture.setEnabled(false);
                btnOk.setEnabled(true);
                btnRecapture.setEnabled(true);
                CameraHelper.getInstance().tackPicture(this);
                break;
            case R.id.btn_recapture://重新拍摄按钮
                // The rejected file is deleted before filepath is cleared, because deleteFile
                // needs the path.
                deleteFile();
                btnCapture.setEnabled(true);
                btnOk.setEnabled(false);
                btnRecapture.setEnabled(false);
                imageView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
                setTakePhotoState();
                filepath = null;
                CameraHelper.getInstance().startPreview();
                break;
            case R.id.btn_ok://确定按钮
                // Decoding again checks that the file is still a readable image; if it is not, the
                // screen stays open in review mode.
                Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                if (bitmap == null) {
                    Toast.makeText(this, "转化 Bitmap 失败", Toast.LENGTH_LONG).show();
                    return;
                }
                PhotoBean photoBean = new PhotoBean();
                photoBean.setFileurl(filepath);
                photoBean.setBitmap(bitmap);
                // The bean carries the path, the decoded bitmap and a file Uri; subscribers to
                // PhotoBean on the default EventBus receive it, and then this screen finishes.
                photoBean.setFileUri(Uri.fromFile(new File(filepath)));
                EventBus.getDefault().post(photoBean);
                finish();
                break;
            case R.id.btn_back://返回按钮
                // ivSwitch is visible only in capture mode, so it tells the two states apart. In
                // capture mode, back deletes any file and leaves. In review mode, it discards the
                // photo and returns to the camera.
                if (ivSwitch.getVisibility() == View.VISIBLE) {
                    deleteFile();
                    finish();
                } else {
                    deleteFile();
                    filepath = null;
                    btnCapture.setEnabled(true);
                    setTakePhotoState();
                    CameraHelper.getInstance().startPreview();
                }
                break;
            case R.id.iv_switch://相机切换
                CameraHelper.getInstance().switchCamera();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so the stack does not keep this instance
        // after it is destroyed.
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }
}
