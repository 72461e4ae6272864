// Stand-in for an unidentified analytics SDK (not served by any registry; the callers use this
// obfuscated name): records each event id to Logcat.
package com.j.b;

import android.content.Context;
import android.util.Log;

public class c_2 {

    public static void a(Context context, String eventId) {
        Log.i("Analytics", "event: " + eventId);
    }
}
