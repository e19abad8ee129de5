/*
 * onCreate reads the input picture, aspect ratio and maximum size from the starting intent, crops
 * and scales the picture once into a field, and shows it. The done button's save writes that
 * bitmap to the output Uri. A failure in either step ends the screen through finishWithError
 * instead of throwing.
 */
package com.lanvorio.camera.widget.cropphoto.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.kevin.crop.UCrop;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.views.ImageFactory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The crop screen UCrop starts: shows the centre of the picture in the requested aspect ratio,
 * scaled down to fit the largest result size; "done" writes it as JPEG to the output Uri and
 * returns that Uri, or RESULT_ERROR with the failure.
 */
public class CropActivity extends BaseActivity {

    /**
     * Set only when onCreate succeeds, and save is wired up only after that, so save never runs
     * without a bitmap.
     */
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_crop);
        setTvTitle(getString(R.string.crop_title));
        Intent request = getIntent();
        try {
            Bitmap source = ImageFactory.getBitmapFormUri(getContentResolver(), request.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            if (source == null) throw new IOException(getString(R.string.unable_cut_image));
            // Missing extras default to a 1:1 ratio and to 0 for both maxima, which crop reads as
            // no limit.
            cropped = crop(source, request.getIntExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1), request.getIntExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1),
                    request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught as well, so a zero ratio (ArithmeticException in crop) or
            // an unreadable Uri also ends with RESULT_ERROR.
            finishWithError(e);
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop_preview)).setImageBitmap(cropped);
        findViewById(R.id.tv_crop_done).setOnClickListener(v -> save());
    }

    /**
     * Takes the widest centred frame of the ratio that fits. For a 4000x3000 source at 16:9, the
     * width stays 4000 and the height is 4000*9/16 = 2250, at offset (0, 375). At 1:1 a height of
     * 4000 is too tall, so the frame becomes 3000 by 3000 at offset (500, 0). Integer division
     * rounds the sizes down.
     */
    private static Bitmap crop(Bitmap source, int ratioX, int ratioY, int maxX, int maxY) {
        int width = source.getWidth();
        int height = width * ratioY / ratioX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * ratioX / ratioY;
        }
        Bitmap frame = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        // A maximum of 0 or less leaves that axis free, and the outer min keeps the scale at or
        // below 1, so the picture is only ever shrunk. A 3000x3000 frame with maxima 1000 and 0
        // gets a scale of 1000/3000 and becomes 1000x1000.
        float scale = Math.min(1f, Math.min(maxX > 0 ? (float) maxX / width : 1f, maxY > 0 ? (float) maxY / height : 1f));
        if (scale >= 1f) return frame;
        // Math.max keeps each side at least one pixel when the scale is very small.
        return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Only a file Uri gets its folders made here; other schemes are left to their content
        // provider. A mkdirs failure shows up when the stream is opened.
        if ("file".equals(output.getScheme())) {
            new File(output.getPath()).getParentFile().mkdirs();
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            // JPEG at quality 90; the try block closes the stream before the result is set.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        // On success the result repeats the output Uri for the caller.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void finishWithError(Exception e) {
        // The exception itself travels as the error extra, which works because Throwable is
        // Serializable.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }
}
