// Stand-in for Firebase Storage (not served): a path in the local bucket folder.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileNotFoundException;

public final class StorageReference {
    private final File root;
    private final File file;

    StorageReference(File root, File file) {
        this.root = root;
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(root, new File(file, path));
    }

    /** Copies the file's content into the bucket folder. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(uri, file);
    }

    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException(file.getPath()));
        // Gives a file URI on the device, where Firebase gives an HTTPS download URL.
        return Tasks.forResult(Uri.fromFile(file));
    }
}
