/*
 * Runs one shared Camera for whichever MaskSurfaceView registered last. The view hands over its
 * surface holder, and startPreview opens the camera only when needed and draws onto that holder.
 * tackPicture captures a JPEG; save decodes it, crops it to the centred mask scaled from view
 * pixels to photo pixels, and writes it to the cache directory. The camera, its id, the view and
 * the holder live in the single instance and are shared by every caller. A null holder or a
 * preview failure releases the camera, so the next startPreview opens it again.
 */
package com.customize.takephoto.camrea;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.customize.takephoto.view.MaskSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera behind MaskSurfaceView: previews on its surface, switches between back and front
 * camera, and takes a photo cropped to the view's mask, saved as a JPEG in the app's cache.
 */
public class CameraHelper {
    /**
     * Created eagerly; every caller shares this instance's camera, view and holder.
     */
    private static final CameraHelper INSTANCE = new CameraHelper();
    private Camera camera;
    /**
     * Used directly as the index passed to Camera.open; switchCamera flips it between the back and
     * front constants.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private MaskSurfaceView maskView;
    private SurfaceHolder holder;

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    /** The view whose surface shows the preview and whose mask frames the photo. */
    public void setMaskSurfaceView(MaskSurfaceView view, SurfaceHolder holder) {
        this.maskView = view;
        this.holder = holder;
        // A null holder means the surface is gone, so the camera is freed; the view reference is
        // kept.
        if (holder == null) release();
    }

    public void startPreview() {
        try {
            // Opens only when no camera is held, so repeated calls reuse the open one.
            if (camera == null) camera = Camera.open(cameraId);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Any open or display failure leaves camera null, which tackPicture then reports as a
            // failed capture.
            release();
        }
    }

    public void switchCamera() {
        // With a single camera the id is left unchanged and the running preview is not touched.
        if (Camera.getNumberOfCameras() < 2) return;
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Releasing first is required because startPreview opens a camera only when none is held.
        release();
        startPreview();
    }

    public void tackPicture(OnCaptureCallback callback) {
        // Tries to reopen a camera that was released after a failure or a destroyed surface.
        if (camera == null) startPreview();
        if (camera == null || maskView == null) {
            callback.onCapture(false, null);
            return;
        }
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, cam) -> {
            String path = save(data);
            callback.onCapture(path != null, path);
        });
    }

    private String save(byte[] data) {
        Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) return null;
        int viewW = maskView.getWidth();
        int viewH = maskView.getHeight();
        int w = photo.getWidth();
        int h = photo.getHeight();
        // Scales the mask from view pixels to photo pixels on each axis. With a 1000x2000 view, a
        // 600x400 mask and a 3000x4000 photo, w = 3000*600/1000 = 1800 and h = 4000*400/2000 =
        // 800. When the view is unmeasured or no mask is set, the whole photo is kept.
        if (viewW > 0 && viewH > 0 && maskView.getMaskWidth() > 0) {
            w = Math.min(w, photo.getWidth() * maskView.getMaskWidth() / viewW);
            h = Math.min(h, photo.getHeight() * maskView.getMaskHeight() / viewH);
        }
        // Centres the crop: for an 1800x800 crop of a 3000x4000 photo the origin is (600, 1600).
        Bitmap cropped = Bitmap.createBitmap(photo, (photo.getWidth() - w) / 2, (photo.getHeight() - h) / 2, w, h);
        // The timestamped name gives each capture its own file in the cache.
        File file = new File(maskView.getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A write failure is reported as a failure with a null path.
            return null;
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
