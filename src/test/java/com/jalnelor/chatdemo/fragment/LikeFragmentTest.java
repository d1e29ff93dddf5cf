/*
 * Robolectric tests of LikeFragment hosted in a plain Activity. An item saved through
 * LikeActivityTest.saveItem shows as one list row, and tapping the row starts PlayVideoActivity
 * with the item's video address and title. The clear button empties the store and shows a success
 * toast, and the empty image replaces the list. A second clear reports that there is nothing to
 * clear, and a fresh fragment also finds the store empty.
 */
package com.jalnelor.chatdemo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.ui.LikeActivityTest;
import com.jalnelor.chatdemo.ui.PlayVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.idle;
import static com.jalnelor.chatdemo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LikeFragmentTest {

    /**
     * A bare Activity, so only the fragment's own layout sits under android.R.id.content.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View showFragment() {
        LikeFragment fragment = new LikeFragment();
        // commitNow attaches the fragment at once, so getView is non-null on return; idle then
        // runs the main looper's posted work, such as laying out the list rows.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    @Test
    public void listsTheSavedItemAndOpensItsVideo() {
        LikeActivityTest.saveItem(host, "馒头怎么发面", "温水和面", "http://pic.ecook.cn/video/mantou.mp4");
        View view = showFragment();
        ListView list = view.findViewById(R.id.collect_lv);
        // The empty image is hidden whenever the store holds rows.
        assertEquals(View.GONE, view.findViewById(R.id.like_image).getVisibility());
        // One saved item, so the list lays out exactly one child.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("馒头怎么发面", ((TextView) row.findViewById(R.id.collect_title)).getText().toString());
        assertEquals("温水和面", ((TextView) row.findViewById(R.id.collect_answer)).getText().toString());

        // Position 0 with id 0 reaches the fragment's item listener as a tap on the first row
        // would.
        list.performItemClick(row, 0, 0);
        idle();
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://pic.ecook.cn/video/mantou.mp4", video.getStringExtra("urls"));
        assertEquals("馒头怎么发面", video.getStringExtra("videotitle"));
    }

    @Test
    public void clearEmptiesTheStoreOnceThenHasNothingToClear() {
        LikeActivityTest.saveItem(host, "馒头怎么发面", "温水和面", "http://pic.ecook.cn/video/mantou.mp4");
        View view = showFragment();
        // The first clear finds the saved row, so it reports success and swaps the list for the
        // empty image.
        tap(view.findViewById(R.id.button));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view.findViewById(R.id.like_image).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.collect_lv).getVisibility());
        // The store is now empty, so the second clear shows the failure toast.
        tap(view.findViewById(R.id.button));
        assertEquals("清除失败,没有数据可以清除", ShadowToast.getTextOfLatestToast());

        // A new fragment on the same host reads the emptied store and starts in the empty state.
        View empty = showFragment();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.like_image).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.collect_lv).getVisibility());
    }
}
