/*
 * Drives the app from MainActivity to GongxiaoActivity the way a user would, then checks that
 * screen's list and the detail intent that one row starts. Each screen is built from the intent
 * the screen before it started. The test therefore depends on the taps starting exactly those
 * screens, in that order.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.utils.ShiwuInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GongxiaoActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // Share.OPEN is static, so it is reset before each test to keep a value set in one test
        // from reaching the next.
        Share.OPEN = "";
    }

    @Test
    public void listsEveryRowAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two taps are needed to reach the screen, main_wenda first and then gengduo; the started
        // intent is read only after both.
        tap(main.findViewById(R.id.main_wenda));
        tap(main.findViewById(R.id.gengduo));
        GongxiaoActivity effects = Robolectric.buildActivity(GongxiaoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        RecyclerView recycler = effects.findViewById(R.id.gongxiao_recycler);
        // The list must hold exactly 62 rows, so adding a row to its source or removing one breaks
        // this count.
        assertEquals(62, recycler.getAdapter().getItemCount());
        View row = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("哪种蔬菜富含β-胡萝卜素，在体内可转化为维生素A？",
                ((TextView) row.findViewById(R.id.gongxiao_item_title)).getText().toString());
        assertEquals("护眼明目", ((TextView) row.findViewById(R.id.gongxiao_item_content)).getText().toString());
        ImageView picture = row.findViewById(R.id.gongxiao_item_round);
        // The picture arrives after the row is bound, so the test waits for a drawable instead of
        // checking at once.
        waitUntil(() -> picture.getDrawable() != null);

        // Tapping row position 1 must pass that row's ShiwuInfo as the "shiwuinfo" extra, and its
        // answer is checked below.
        tap(row);
        Intent detail = shadowOf(effects).getNextStartedActivity();
        assertEquals(GongxiaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("胡萝卜", ((ShiwuInfo) detail.getSerializableExtra("shiwuinfo")).getDaan());
    }
}
