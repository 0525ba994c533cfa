/*
 * Writes info-level messages tagged Debug to the Android log, only while isDebugEnable is true.
 */
package com.evsanex.android.device;

import android.util.Log;

public class DebugLog {
    static public boolean isDebugEnable;

    static public void print(String str) {
        if (isDebugEnable)
            Log.i("Debug", str);
    }

}
