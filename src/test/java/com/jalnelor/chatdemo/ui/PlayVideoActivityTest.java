/*
 * Follows a saved item from LikeActivity into PlayVideoActivity. saveItem writes the row, the list
 * click starts the player, and the player is built from that intent, so it receives the same
 * extras a user's tap sends. The test checks both titles and that the video view was given the
 * saved address and started.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    @Test
    public void showsTheSavedItemsTitlesAndPlaysItsAddress() {
        Context app = RuntimeEnvironment.getApplication();
        LikeActivityTest.saveItem(app, "红烧肉怎么做", "小火慢炖", "http://pic.ecook.cn/video/hongshaorou.mp4");
        LikeActivity like = Robolectric.buildActivity(LikeActivity.class, new Intent(app, LikeActivity.class)).setup().get();
        ListView list = like.findViewById(R.id.collect_lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Runs the click's pending work so the started intent is there to read.
        idle();

        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class,
                shadowOf(like).getNextStartedActivity()).setup().get();
        assertEquals("详情列表", ((TextView) play.findViewById(R.id.playvideo_title)).getText().toString());
        // The fixed header and the saved question are shown in separate views.
        assertEquals("红烧肉怎么做", ((TextView) play.findViewById(R.id.playvideo_videotitle)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.playvideo_video));
        assertEquals("http://pic.ecook.cn/video/hongshaorou.mp4", video.getVideoURIString());
        // Robolectric reports START once start() has been called on the VideoView.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
