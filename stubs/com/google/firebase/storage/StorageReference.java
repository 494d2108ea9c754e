// Stands in for Firebase Storage's com.google.firebase.storage.StorageReference: a path under the local storage
// folder. putFile copies the bytes there; the download URL is the file's file:// Uri.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * The whole copy runs on the calling thread and the task is complete before it is returned,
     * whereas the real putFile uploads in the background.
     */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(this);
        File file = new File(storage.root, path);
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(String.valueOf(uri));
            }
            file.getParentFile().mkdirs();
            long count = 0;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; count += n) {
                    out.write(buffer, 0, n);
                }
            }
            task.complete(count, null);
        } catch (Exception e) {
            task.complete(0, new StorageException("An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        File file = new File(storage.root, path);
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location.", null));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
