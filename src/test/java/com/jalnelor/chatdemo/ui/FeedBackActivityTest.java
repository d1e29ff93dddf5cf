/*
 * Checks that the back control and the submit control of the feedback screen each finish it,
 * building a fresh screen for each control because the first tap leaves that screen finishing.
 */
package com.jalnelor.chatdemo.ui;

import com.jalnelor.chatdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalnelor.chatdemo.Screens.tap;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void backAndSubmitBothCloseTheScreen() {
        for (int control : new int[]{R.id.feedback_image, R.id.feedback_rl2}) {
            FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
            tap(screen.findViewById(control));
            assertTrue(screen.isFinishing());
        }
    }
}
