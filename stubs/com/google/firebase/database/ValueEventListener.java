// Stand-in written for this project, not the real Firebase library: the listener interface of the
// small in-memory replacement of the Firebase Realtime Database (see FirebaseDatabase).
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot snapshot);

    /** Never called by this replacement: nothing here can be refused or fail. */
    void onCancelled(@NonNull DatabaseError error);
}
