/*
 * Stacks a SurfaceView for the camera preview under a view that dims everything outside a centred
 * rectangle of maskWidth by maskHeight pixels. It also ties the surface's lifecycle to the shared
 * CameraHelper. It registers with the helper once at construction, and again on each surface
 * creation, when it also starts the preview. On surface destruction it passes a null holder, which
 * frees the camera. setMaskSize sets the rectangle that both the dimming and CameraHelper's crop
 * read.
 */
package com.customize.takephoto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.customize.takephoto.camrea.CameraHelper;

/**
 * The camera preview with a dimmed frame around a clear centred rectangle (the mask) that the
 * photo is cropped to.
 */
public class MaskSurfaceView extends FrameLayout {
    /**
     * Size of the clear rectangle in view pixels; zero until setMaskSize is called, in which case
     * CameraHelper keeps the whole photo.
     */
    private int maskWidth;
    private int maskHeight;
    private final View mask;

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        // Added first so the mask view is drawn above it.
        addView(surface);
        mask = new View(context) {
            private final Paint dim = new Paint();

            @Override
            protected void onDraw(Canvas canvas) {
                dim.setColor(Color.argb(150, 0, 0, 0));
                // Centring: in a 1080x1920 view with a 600x400 mask, left = 240 and top = 760.
                int left = (getWidth() - maskWidth) / 2;
                int top = (getHeight() - maskHeight) / 2;
                // Four bands (top, bottom, left, right) cover everything outside the rectangle and
                // leave its inside clear.
                canvas.drawRect(0, 0, getWidth(), top, dim);
                canvas.drawRect(0, top + maskHeight, getWidth(), getHeight(), dim);
                canvas.drawRect(0, top, left, top + maskHeight, dim);
                canvas.drawRect(left + maskWidth, top, getWidth(), top + maskHeight, dim);
            }
        };
        addView(mask);
        // Registers before the surface exists so the helper has this view early; surfaceCreated
        // replaces the holder.
        CameraHelper.getInstance().setMaskSurfaceView(this, surface.getHolder());
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                CameraHelper.getInstance().setMaskSurfaceView(MaskSurfaceView.this, holder);
                CameraHelper.getInstance().startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The null holder makes the helper release the camera.
                CameraHelper.getInstance().setMaskSurfaceView(MaskSurfaceView.this, null);
            }
        });
    }

    public void setMaskSize(int width, int height) {
        maskWidth = width;
        maskHeight = height;
        // Redraws the dimming; the next capture reads the new size for its crop.
        mask.invalidate();
    }

    public int getMaskWidth() {
        return maskWidth;
    }

    public int getMaskHeight() {
        return maskHeight;
    }
}
