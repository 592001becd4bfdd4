// Stand-in written for this project, not the real Firebase library: a plain stand-in of Firebase
// Auth. There is no sign-in: the signed-in user's e-mail is the system property
// "firebase.auth.email", and there is no user when it is not set.
package com.google.firebase.auth;

public class FirebaseAuth {

    /** System property: the e-mail of the signed-in user. */
    public static final String EMAIL_PROPERTY = "firebase.auth.email";

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The user whose e-mail the property names, read at each call; null without it. */
    public FirebaseUser getCurrentUser() {
        String email = System.getProperty(EMAIL_PROPERTY);
        return email == null ? null : new FirebaseUser(email);
    }
}
