package com.lanvorio.camera.views;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Picture helpers. */
public class ImageFactory {

    /** The picture at uri, or null when it cannot be decoded. */
    public static Bitmap getBitmapFormUri(ContentResolver resolver, Uri uri) throws FileNotFoundException, IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
