/*
 * Everything happens once in onCreate. The two labels show their extras unchanged, the VideoView
 * is pointed at the "urls" extra and started, and the back view finishes the activity.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalnelor.chatdemo.R;

/**
 * Plays a saved item: shows the "title" and "videotitle" extras and plays the address in "urls".
 */
public class PlayVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        ((TextView) findViewById(R.id.playvideo_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.playvideo_videotitle)).setText(getIntent().getStringExtra("videotitle"));
        VideoView videoView = findViewById(R.id.playvideo_video);
        // The caller must supply "urls", because Uri.parse does not accept null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("urls")));
        // Called before the stream is ready; VideoView starts playback once it has prepared the
        // stream.
        videoView.start();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
