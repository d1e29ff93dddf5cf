/*
 * Shows a full-screen splash, calls Share.getData, initializes the process-wide ImageLoader with
 * its default configuration, and after two seconds opens MainActivity and finishes itself.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is added before setContentView so the layout is drawn without the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Share.getData();
        setContentView(R.layout.activity_splash);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The Runnable is posted to the main thread and runs 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Not after the user has left with back during the delay.
                if (!isFinishing()) {
                    enterHomeActivity();
                }
            }
        }, 2000);
    }

    /**
     * Finishing after the start removes the splash from the back stack, so back from MainActivity
     * does not return here.
     */
    private void enterHomeActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }
}
