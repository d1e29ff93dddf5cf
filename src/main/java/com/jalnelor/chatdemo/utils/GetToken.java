/*
 * Keeps a pair of token strings in the private SharedPreferences file "First" and returns them
 * together.
 */
package com.jalnelor.chatdemo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class GetToken {
    public static void setFirst(Context context, String oauth_token,String oauth_token_secret){
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("First", Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("oauth_token", oauth_token);
        editor.putString("oauth_token_secret", oauth_token_secret);
        // commit writes to disk synchronously before returning; its success flag is not checked
        // here.
        editor.commit();
    }
    public static String[] getFirst(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("First", Context.MODE_PRIVATE);
        final String oauth_token = sharedPreferences.getString("oauth_token", "");
        final String oauth_token_secret = sharedPreferences.getString("oauth_token_secret", "");
        // Index 0 is oauth_token and index 1 is oauth_token_secret; either defaults to an empty
        // string when it was never saved.
        return new String[]{oauth_token,oauth_token_secret};
    }
}
