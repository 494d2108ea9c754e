// Stands in for Firebase In-App Messaging's SharedPreferencesUtils: its preferences live in the
// "com.google.firebase.inappmessaging" file of the app's FirebaseApp.
package inapp;

import com.google.firebase.FirebaseApp;

public class DataCollectionSource {
    public FirebaseApp app;

    public void setBooleanPreference(String key, boolean value) {
        app.getApplicationContext().getSharedPreferences("com.google.firebase.inappmessaging", 0)
                .edit().putBoolean(key, value).apply();
    }
}
