/*
 * Walks the launch path under Robolectric. SplashActivity is built and the main looper is advanced
 * past its two-second delay. The intent it then starts must name MainActivity, and the splash must
 * be finishing. MainActivity is built from that same intent and must fill the home tab's first
 * name and switch pages when the quiz and home tabs are tapped.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts the local HTTP and HTTPS servers that the app's requests reach; Share.OPEN is
        // cleared so the later wait cannot pass on a value left by another test.
        StandIns.start();
        Share.OPEN = "";
    }

    @Test
    public void startOpensMainWithHomeAndQuizTabsAfterTwoSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(ImageLoader.getInstance().isInited());
        // 1900 ms stays just short of the delay, so nothing may have started yet; the next 100 ms
        // brings the total to exactly 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        waitUntil(() -> "1".equals(Share.OPEN));
        assertEquals(1, Share.PINGLIST.get(0).getId());

        Share.OPEN = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView name = main.findViewById(R.id.home_textview1);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("番茄炒蛋", name.getText().toString());
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        tap(main.findViewById(R.id.main_wenda));
        // The quiz tab is pager page 1 and the home tab is page 0.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.wenda_listview).isShown());
        tap(main.findViewById(R.id.main_home));
        assertEquals(0, pager.getCurrentItem());
    }
}
