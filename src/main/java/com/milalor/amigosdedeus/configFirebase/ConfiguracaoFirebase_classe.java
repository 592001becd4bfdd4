package com.milalor.amigosdedeus.configFirebase;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Gives the root reference of the database.
 */
public class ConfiguracaoFirebase_classe {

    public static DatabaseReference getFirebaseDatabase() {
        return FirebaseDatabase.getInstance().getReference();
    }
}
