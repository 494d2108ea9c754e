// Stands in for CameraX CameraManagerCompat (androidx.camera.camera2.internal.compat): the camera
// manager wrapper (app.camera.TaggedDelegate kind 24) made for a context and handler.
package cameracompat;

import android.content.Context;
import android.os.Handler;

import app.camera.TaggedDelegate;

public final class CameraManagerAccess {
    public final TaggedDelegate impl;

    private CameraManagerAccess(TaggedDelegate impl) {
        this.impl = impl;
    }

    public static CameraManagerAccess from(Context context, Handler handler) {
        return new CameraManagerAccess(new TaggedDelegate(context, new CameraManagerParams(handler)));
    }
}
