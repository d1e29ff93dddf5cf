/*
 * Checks three things: tapping the 奶 tile opens a food list titled with the category, each row
 * shows a food's name and its energy per 100 grams, and a row opens the data screen. The
 * selector's started intent is passed to buildActivity, so the list screen gets the same extras as
 * in the app.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.utils.ShipuInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.idle;
import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    @Test
    public void listsTheFoodsOfTheCategoryAndOpensOne() throws Exception {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        tap(selector.findViewById(R.id.nai));
        Intent intent = shadowOf(selector).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();

        assertEquals("奶", ((TextView) details.findViewById(R.id.details_title)).getText().toString());
        ListView list = details.findViewById(R.id.details_lv);
        // The 奶 category holds three foods, listed in the order of the rows below.
        assertEquals(3, list.getAdapter().getCount());
        String[][] rows = {{"纯牛奶", "54千卡/100克"}, {"酸奶", "72千卡/100克"}, {"奶酪", "403千卡/100克"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.item_reliang)).getText().toString());
        }
        ImageView picture = list.getChildAt(0).findViewById(R.id.item_rundimage);
        // Only the first row's picture is awaited; it loads after the text.
        waitUntil(() -> picture.getDrawable() != null);

        list.performItemClick(list.getChildAt(1), 1, 1);
        // idle lets the queued click handling run, so the DataActivity launch is recorded.
        idle();
        Intent data = shadowOf(details).getNextStartedActivity();
        assertEquals(DataActivity.class.getName(), data.getComponent().getClassName());
        // The data screen receives the clicked food, row index 1, in the "SERIALIZABLE" extra.
        assertEquals("酸奶", ((ShipuInfo) data.getSerializableExtra("SERIALIZABLE")).getFname());
    }
}
