/*
 * Checks the nutrition table ShipuDetailsActivity shows for the first food in a category.
 * openFirstFoodOf walks from SelectorActivity through DetailsActivity and DataActivity to
 * DataActivity's gengduo link, building each screen from the intent the previous tap started.
 * FIGURES lists the table's 23 value views. Each expected text is a number followed by its unit in
 * brackets.
 */
package com.jalnelor.chatdemo.ui;

import android.widget.ListView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.idle;
import static com.jalnelor.chatdemo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShipuDetailsActivityTest {

    /**
     * The order of these ids matches the expected arrays below index by index, so reordering one
     * without the other breaks both tests.
     */
    private static final int[] FIGURES = {R.id.reliang, R.id.tanshui, R.id.zhifang, R.id.danbaizhi,
            R.id.xianweisu, R.id.weia, R.id.weic, R.id.weie, R.id.huluobo, R.id.liuansu,
            R.id.hehuangsu, R.id.yansuan, R.id.danguchun, R.id.mei, R.id.gai, R.id.tie, R.id.xin,
            R.id.tong, R.id.meng, R.id.jia, R.id.lin, R.id.na, R.id.xi};

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    /** Opens the table of the first food of a category tile through its list and "更多". */
    private static ShipuDetailsActivity openFirstFoodOf(int tile) {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        tap(selector.findViewById(tile));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(selector).getNextStartedActivity()).setup().get();
        ListView list = details.findViewById(R.id.details_lv);
        // Position 0 with the first laid-out child selects the first food in the category's list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Runs the click's pending work before the started intent is read.
        idle();
        DataActivity data = Robolectric.buildActivity(DataActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        tap(data.findViewById(R.id.gengduo));
        return Robolectric.buildActivity(ShipuDetailsActivity.class,
                shadowOf(data).getNextStartedActivity()).setup().get();
    }

    private static String figure(ShipuDetailsActivity activity, int i) {
        return ((TextView) activity.findViewById(FIGURES[i])).getText().toString();
    }

    @Test
    public void showsAllTwentyThreeFiguresWithTheirUnits() {
        ShipuDetailsActivity table = openFirstFoodOf(R.id.shuguo); // 苹果
        // expected[i] is the text of FIGURES[i], so this array also needs exactly 23 entries in
        // the same order.
        String[] expected = {"52(大卡)", "13.8(克)", "0.2(克)", "0.3(克)", "2.4(克)", "3(微克)",
                "4.6(毫克)", "0.18(毫克)", "27(微克)", "0.02(毫克)", "0.03(毫克)", "0.1(毫克)",
                "0(毫克)", "5(毫克)", "6(毫克)", "0.12(毫克)", "0.04(毫克)", "0.03(毫克)",
                "0.04(毫克)", "107(毫克)", "11(毫克)", "1(毫克)", "0(微克)"};
        for (int i = 0; i < FIGURES.length; i++) {
            assertEquals(expected[i], figure(table, i));
        }
    }

    @Test
    public void missingFiguresShowAsZero() {
        // The values at indexes 7 and 8 are "-" in this food's data and must show as 0 with their
        // units, while indexes 6 and 9 on either side keep their numbers.
        ShipuDetailsActivity table = openFirstFoodOf(R.id.dianxin); // 薯片: "-" for vitamin E and carotene
        assertEquals("18.5(毫克)", figure(table, 6));
        assertEquals("0(毫克)", figure(table, 7));
        assertEquals("0(微克)", figure(table, 8));
        assertEquals("0.17(毫克)", figure(table, 9));
    }
}
