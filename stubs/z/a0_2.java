// Stands in for CameraX ImageCapture (androidx.camera.core). takePicture hands the request to the
// capture pipeline (app.dispatch.PendingCaptures, whose device is a plain stand-in); the app's
// saved-image callback is the TaggedDelegate it passes, reached through TaskRunnable kinds 5 and 6.
package z;

import androidx.camera.core.UseCase;

import java.io.File;
import java.util.concurrent.Executor;

import app.camera.TaggedDelegate;
import app.dispatch.TakePictureRequest;
import app.dispatch.PendingCaptures;
import app.dispatch.TaskRunnable;
import capture.CaptureException;
import cameraimpl.OptionsBundle;

public final class a0_2 extends UseCase {
    public final PendingCaptures captures = new PendingCaptures();

    public static final class OutputFileOptions {
        public final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        /**
         * Only a File target exists here; CameraX's builder also takes a content resolver target
         * or an output stream.
         */
        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public a0_2(OptionsBundle config) {
        super(config);
    }

    public void takePicture(OutputFileOptions options, Executor executor, TaggedDelegate callback) {
        TakePictureRequest request = new TakePictureRequest(options, executor, callback);
        if (lensFacing == null) {
            executor.execute(new TaskRunnable(5, request, new CaptureException("Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        captures.submit(request);
    }
}
