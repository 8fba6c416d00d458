// Stand-in for Firebase Storage (not served): told how far an upload is.
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
