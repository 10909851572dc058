/*
 * Holds one shared Analytics in a static field that init creates on its first call only;
 * getInstance returns that object, or null before init.
 */
package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Writes the app's analytics events to the Android log. init must run before getInstance.
 */
public final class Analytics {
    private static Analytics instance;

    private Analytics() {}

    public static void init(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
    }

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(String event, int value) {
        // For example, logEvent("shown", 2) logs "shown 2" at info level.
        Log.i("Analytics", event + " " + value);
    }
}
