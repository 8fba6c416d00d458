// Stand-in for Firebase Auth (not served): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
