/*
 * Writes and reads the int under key "uid" in the SharedPreferences file "Uid", the same storage
 * GetIdToken uses.
 */
package com.jalnelor.chatdemo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Desc：获取uid
 */
public class GetUid {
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
       // Yields 0 when no uid was saved, while GetIdToken's reader yields 1 for the same case.
       return sharedPreferences.getInt("uid",0);
    }
}
