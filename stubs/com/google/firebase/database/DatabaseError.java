// Stand-in written for this project, not the real Firebase library: the error type of the small
// in-memory replacement of the Firebase Realtime Database. The app only receives it in
// ValueEventListener.onCancelled, which this replacement never calls, and reads nothing from it.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
