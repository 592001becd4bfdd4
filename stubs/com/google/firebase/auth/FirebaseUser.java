// Stand-in written for this project, not the real Firebase library: the signed-in user of the
// plain Firebase Auth stand-in (see FirebaseAuth), holding only its e-mail.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
