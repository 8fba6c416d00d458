// Stand-in for Firebase Storage (not served): an upload done at once (a copy into the bucket folder), so every
// listener is told its outcome as soon as it is added.
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private TaskSnapshot snapshot;
    private Exception exception;

    UploadTask(Uri source, File target) {
        // Copies on the calling thread before the constructor returns, and opens only file-path
        // URIs, unlike Firebase, which uploads in the background and also reads content URIs.
        try (InputStream in = new FileInputStream(source.getPath())) {
            target.getParentFile().mkdirs();
            long total = 0;
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; total += n) out.write(buf, 0, n);
            }
            snapshot = new TaskSnapshot(total);
        } catch (Exception e) {
            exception = e;
        }
    }

    public final class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        // Makes one progress call, with the finished total, where Firebase reports progress as
        // bytes go.
        if (snapshot != null) listener.onProgress(snapshot);
        return this;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        listener.onComplete(this);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        // Ignores the activity and runs the listener at once, where Firebase ties it to the
        // activity's lifecycle.
        return addOnFailureListener(listener);
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        // Ignores the executor, on which Firebase would run the listener.
        return addOnFailureListener(listener);
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (snapshot != null) listener.onSuccess(snapshot);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        return addOnSuccessListener(listener);
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        return addOnSuccessListener(listener);
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public TaskSnapshot getResult() {
        if (snapshot == null) throw new IllegalStateException(exception);
        return snapshot;
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isSuccessful() {
        return snapshot != null;
    }
}
