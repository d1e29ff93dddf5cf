/*
 * Saves an int uid into the SharedPreferences file "Uid" and reads it back; mode 0 equals
 * MODE_PRIVATE.
 */
package com.jalnelor.chatdemo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class GetIdToken {
    public static void setFirst(Context context, int uid){
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("Uid", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("uid", uid);
        editor.commit();
    }
    public static int getFirst(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("Uid", 0);
        // Returns 1 when nothing is stored, whereas GetUid reads the same file and key with a
        // default of 0.
        final int uid = sharedPreferences.getInt("uid",1);
        return uid;
    }
}
