/*
 * Feedback screen that only offers ways to leave: its layout is bound through ButterKnife, and
 * both clickable views close the activity.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;

public class FeedBackActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.feedback_image, R.id.feedback_rl2})
    public void onViewClicked(View view) {
        // The two ids share one handler and behave the same; each just calls finish.
        switch (view.getId()) {
            case R.id.feedback_image:
                finish();
                break;
            case R.id.feedback_rl2:
                finish();
                break;
        }
    }
}
