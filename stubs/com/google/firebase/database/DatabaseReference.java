// Stand-in written for this project, not the real Firebase library: the DatabaseReference of the
// small in-memory replacement of the Firebase Realtime Database (see FirebaseDatabase).
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null);
    }

    /** The reference at this relative path ("a/b" goes two levels down). */
    public DatabaseReference child(@NonNull String path) {
        List<String> childPath = new ArrayList<>(this.path);
        childPath.addAll(FirebaseDatabase.split(path));
        return new DatabaseReference(database, childPath);
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(database.newKey());
    }

    /**
     * Stores the value here, replacing what was there: Strings, numbers, booleans, Maps, Lists or a
     * bean (stored by its getters, nulls left out). null deletes.
     */
    public void setValue(Object value) {
        database.write(path, BeanMapper.toTree(value));
    }

    public void removeValue() {
        database.write(path, null);
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }
}
