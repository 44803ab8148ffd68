// Stand-in for Firebase, which no registry here serves: there is no project to connect to.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    /**
     * Never null here, where Firebase returns null without project options.
     */
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
