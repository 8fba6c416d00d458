// Stand-in for Firebase Auth (not served), a sign-in service: anonymous sign-in succeeds with no account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseAuth {
    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        // Returns a new object on every call, where Firebase returns one instance per app.
        return new FirebaseAuth();
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult() { });
    }
}
