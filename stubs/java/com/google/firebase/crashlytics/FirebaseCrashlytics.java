// Stand-in for Firebase Crashlytics: the served versions (18.4.3 and up) need firebase-common 20.x,
// while firebase-messaging 20.1.5 holds it at 19.3.0, so the real one cannot load here. It takes the
// user id and custom keys the app sets and reports nothing anywhere.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
    }

    public void setCustomKey(String key, String value) {
    }
}
