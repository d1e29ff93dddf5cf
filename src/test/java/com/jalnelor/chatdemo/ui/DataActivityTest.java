/*
 * Checks the food data screen for an apple: its name, its energy, carbohydrate, fat and protein
 * lines, its grade text and pictures, its more link, and the switch between kilocalories and
 * kilojoules. openApple reaches the screen through the selector and the food list. It passes each
 * started intent to the next buildActivity, so the screen gets the same extras the app would give
 * it.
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
public class DataActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    /** Opens the first food of the 蔬果 tile (苹果) as the app does. */
    private static DataActivity openApple() {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        tap(selector.findViewById(R.id.shuguo));
        // The intent comes from the tap on the 蔬果 tile, so DetailsActivity is built with the
        // category the selector chose.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(selector).getNextStartedActivity()).setup().get();
        ListView list = details.findViewById(R.id.details_lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // idle runs the queued click handling, so the launch of DataActivity is recorded before it
        // is read.
        idle();
        return Robolectric.buildActivity(DataActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
    }

    private static String text(DataActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFoodsNutritionAndGradeAndOpensMore() throws Exception {
        DataActivity data = openApple();
        assertEquals("苹果", text(data, R.id.title_fname));
        assertEquals("苹果", text(data, R.id.fname));
        // Energy first shows in kilocalories.
        assertEquals("52千卡", text(data, R.id.fname_reliang));
        assertEquals("52(大卡)", text(data, R.id.reliang_hanliang));
        assertEquals("13.8(克)", text(data, R.id.tanshui_hanliang));
        assertEquals("0.2(克)", text(data, R.id.zhifang_hanliang));
        assertEquals("0.3(克)", text(data, R.id.danbaizhi_hanliang));
        assertEquals("热量低，富含果胶和膳食纤维，可以放心食用。", text(data, R.id.dengji_data));
        ImageView head = data.findViewById(R.id.data_head_image);
        ImageView grade = data.findViewById(R.id.dengji_image);
        // Both pictures load after setup, so the test waits for them instead of asserting at once.
        waitUntil(() -> head.getDrawable() != null && grade.getDrawable() != null);

        tap(data.findViewById(R.id.gengduo));
        Intent more = shadowOf(data).getNextStartedActivity();
        assertEquals(ShipuDetailsActivity.class.getName(), more.getComponent().getClassName());
        // The more link hands the same food on in the "shipu" extra.
        assertEquals("苹果", ((ShipuInfo) more.getSerializableExtra("shipu")).getFname());
    }

    @Test
    public void energySwitchesBetweenKilocaloriesAndKilojoules() {
        DataActivity data = openApple();
        tap(data.findViewById(R.id.qianjiao));
        // The kilojoule figure is the kilocalorie one times 4.184: 52 × 4.184 = 217.568.
        assertEquals("217.568千焦", text(data, R.id.fname_reliang));
        assertEquals(View.VISIBLE, data.findViewById(R.id.qianjiao_ll).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.qianka_ll).getVisibility());
        // Tapping qianka brings the first text back and swaps which of the two rows is visible.
        tap(data.findViewById(R.id.qianka));
        assertEquals("52千卡", text(data, R.id.fname_reliang));
        assertEquals(View.VISIBLE, data.findViewById(R.id.qianka_ll).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.qianjiao_ll).getVisibility());
    }
}
