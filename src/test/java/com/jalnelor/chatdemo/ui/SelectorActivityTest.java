/*
 * Opens SelectorActivity from MainActivity's home_reliang tile, then taps each of its ten category
 * tiles in turn. Every tile must start DetailsActivity with its own label as the "index" extra.
 * Finally the back button must finish the screen.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectorActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    @Test
    public void eachTileOpensItsCategoryAndBackCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.home_reliang));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectorActivity.class.getName(), intent.getComponent().getClassName());
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class, intent).setup().get();

        // tiles and labels are parallel arrays: tiles[i] must show labels[i] and pass it on, so
        // both must be changed together.
        int[] tiles = {R.id.shuguo, R.id.dianxin, R.id.zhushi, R.id.youzhi, R.id.roudan,
                R.id.nai, R.id.yinliao, R.id.jianguo, R.id.qita, R.id.tiaoweipin};
        String[] labels = {"蔬果", "零食", "主食", "油脂", "蛋类", "奶", "饮料", "坚果", "其它", "调味"};
        for (int i = 0; i < tiles.length; i++) {
            TextView tile = selector.findViewById(tiles[i]);
            assertEquals(labels[i], tile.getText().toString());
            tap(tile);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each round reads
            // only the intent its own tap started.
            Intent details = shadowOf(selector).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(labels[i], details.getStringExtra("index"));
        }
        tap(selector.findViewById(R.id.selector_back));
        assertTrue(selector.isFinishing());
    }
}
