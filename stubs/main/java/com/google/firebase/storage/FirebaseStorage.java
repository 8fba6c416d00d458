// Stand-in for Firebase Storage (not served): the bucket is a folder in the app's files, named after the app's bucket.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.io.File;

public final class FirebaseStorage {
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        String bucket = app.getOptions().getStorageBucket();
        // Returns a new object on every call, whereas Firebase keeps one per app and bucket.
        return new FirebaseStorage(new File(app.getApplicationContext().getFilesDir(), "firebase-storage/" + bucket));
    }

    public StorageReference getReference() {
        return new StorageReference(root, root);
    }
}
