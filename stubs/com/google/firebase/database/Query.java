// Stand-in written for this project, not the real Firebase library: the Query of the small
// in-memory replacement of the Firebase Realtime Database (see FirebaseDatabase).
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.List;

/** A path in the tree, with the child the snapshots' children are ordered by (null: by key). */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    final String orderBy;

    Query(FirebaseDatabase database, List<String> path, String orderBy) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
    }

    /** Children come ordered by the value at this child path ("/" allowed), then by key. */
    public Query orderByChild(@NonNull String path) {
        return new Query(database, this.path, path);
    }

    /** Calls back, on the main looper, with the current value and again after each change. */
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
