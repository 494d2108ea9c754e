// Stands in for CameraX TakePictureRequest (androidx.camera.core.imagecapture): the output file,
// the app's executor and the app's saved-image callback (delegate) of one takePicture call.
package app.dispatch;

import java.util.concurrent.Executor;

import app.camera.TaggedDelegate;

public final class TakePictureRequest {
    public final z.a0_2.OutputFileOptions outputFileOptions;
    public final Executor executor;
    public final TaggedDelegate delegate;

    public TakePictureRequest(z.a0_2.OutputFileOptions outputFileOptions, Executor executor, TaggedDelegate delegate) {
        this.outputFileOptions = outputFileOptions;
        this.executor = executor;
        this.delegate = delegate;
    }
}
