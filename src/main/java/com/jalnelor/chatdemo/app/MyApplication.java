package com.jalnelor.chatdemo.app;

import android.app.Application;
import android.content.Context;

/**
 * The application class the manifest names. Keeps the application context for code that has no
 * context of its own at hand, such as Glide loads made after a fragment's view is gone.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
