// Stands in for CameraX ImageUtil (androidx.camera.core.internal.utils; the shrunk build placed it
// under this name): j = createBitmapFromImageProxy, w = isJpegFormats.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

import camera.CameraImage;

public final class c_2 {
    private c_2() {
    }

    public static Bitmap j(CameraImage image) {
        // Only JPEG formats decode here; CameraX's ImageUtil also converts RGBA_8888 images
        // instead of throwing.
        if (!w(image.getFormat())) {
            throw new UnsupportedOperationException("Incorrect image format of the input image proxy: " + image.getFormat());
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.capacity()];
        buffer.rewind();
        buffer.get(bytes);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean w(int format) {
        return format == ImageFormat.JPEG || format == ImageFormat.JPEG_R;
    }
}
