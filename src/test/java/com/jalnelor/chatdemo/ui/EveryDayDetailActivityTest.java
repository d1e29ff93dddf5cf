/*
 * Checks the recipe screen: its title, cover, numbered ingredient rows and steps, and that
 * ingredient rows with no title are skipped. It also checks that an answer arriving after the
 * screen closes adds nothing, and that an error page or an unknown dish id only shows a failure
 * toast. The first test reaches the screen from a breakfast grid; the others build it directly
 * through dish, which passes the dish id as the "id" extra.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.Screens;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.idleWhileAnswersCome;
import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EveryDayDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    @Test
    public void showsTitleCoverNumberedMainAndSecondaryIngredientsAndSteps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView lastSlot = main.findViewById(R.id.home_textview12);
        waitUntil(() -> lastSlot.length() > 0);
        tap(main.findViewById(R.id.everyday_meishi));
        EveryDayActivity meals = Robolectric.buildActivity(EveryDayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View lunch = meals.getSupportFragmentManager().getFragments().get(1).getView();
        GridView grid = meals.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.all_gridall1);
        // Both the breakfast and lunch grids are awaited before the first breakfast dish is
        // clicked.
        waitUntil(() -> grid.getAdapter() != null && ((GridView) lunch.findViewById(R.id.all_gridall1)).getAdapter() != null);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        EveryDayDetailActivity dish = Robolectric.buildActivity(EveryDayDetailActivity.class,
                shadowOf(meals).getNextStartedActivity()).setup().get();
        TextView title = dish.findViewById(R.id.particulars_name);
        LinearLayout ingredients = dish.findViewById(R.id.particulars_ll1);
        LinearLayout steps = dish.findViewById(R.id.particulars_ll2);
        // Each step adds a picture and then a text, so three steps make six children; reaching six
        // means the whole answer is laid out.
        waitUntil(() -> steps.getChildCount() == 6);
        assertEquals("皮蛋瘦肉粥", title.getText().toString());
        // Each ingredient row reads number, dot, name, colon, three spaces and amount.
        String[] expected = {"1.大米:   100克", "2.皮蛋:   2个", "3.瘦肉:   80克", "4.姜丝:   少许", "5.盐:   适量"};
        assertEquals(expected.length, ingredients.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) ingredients.getChildAt(i)).getText().toString());
        }
        String[] texts = {"第1步:  大米加水大火煮开转小火", "第2步:  瘦肉切丝腌好,皮蛋切丁", "第3步:  下肉丝皮蛋煮五分钟调味"};
        for (int i = 0; i < texts.length; i++) {
            // Step i's picture sits at child 2i and its text at 2i+1, so step 3 uses children 4
            // and 5.
            assertTrue(steps.getChildAt(2 * i) instanceof ImageView);
            assertEquals(texts[i], ((TextView) steps.getChildAt(2 * i + 1)).getText().toString());
        }
        ImageView cover = dish.findViewById(R.id.particulars_banner);
        ImageView lastStep = (ImageView) steps.getChildAt(4);
        // lastStep is child 4, the third step's picture, which loads after the text.
        waitUntil(() -> cover.getDrawable() != null && lastStep.getDrawable() != null);
    }

    /** The recipe screen for a dish id, as a grid item opens it. */
    private static ActivityController<EveryDayDetailActivity> dish(String id) {
        return Robolectric.buildActivity(EveryDayDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EveryDayDetailActivity.class).putExtra("id", id)).setup();
    }

    @Test
    public void ingredientRowsWithoutATitleAreSkippedAndTakeNoNumber() throws Exception {
        EveryDayDetailActivity dish = dish("415001").get();
        LinearLayout ingredients = dish.findViewById(R.id.particulars_ll1);
        LinearLayout steps = dish.findViewById(R.id.particulars_ll2);
        // Four children mean two steps, so this answer is fully laid out.
        waitUntil(() -> steps.getChildCount() == 4);
        String[] expected = {"1.面条:   150克", "2.番茄:   2个", "3.鸡蛋:   2个"};
        // Only three rows appear and they are numbered 1 to 3 with no gap, so a skipped row takes
        // no number.
        assertEquals(expected.length, ingredients.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) ingredients.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void anAnswerAfterTheScreenIsClosedIsDropped() throws Exception {
        StandIns.mode("hold");
        try {
            ActivityController<EveryDayDetailActivity> dish = dish("410001");
            // The screen is destroyed while its answer is held, so the answer can only arrive
            // afterwards.
            dish.pause().stop().destroy();
            StandIns.mode("answer");
            idleWhileAnswersCome();   // the answer comes and its pictures would load now
            // No ingredient rows means the late answer was not applied to the closed screen.
            assertEquals(0, ((LinearLayout) dish.get().findViewById(R.id.particulars_ll1)).getChildCount());
        } finally {
            StandIns.mode("answer");
        }
    }

    @Test
    public void anErrorPageOrAnUnknownDishShowsTheFailureToastWithoutACrash() throws Exception {
        List<Throwable> crashes = Screens.watchCrashes();
        // In "error" mode the request fails, and that failure must lead to the failure toast.
        StandIns.mode("error");
        try {
            dish("410001");
            waitUntil(() -> "获取数据失败,请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIns.mode("answer");
        }
        // Clearing toasts makes the next wait see a new toast, not the one from the error case.
        ShadowToast.reset();
        // An id with no dish must give the same toast as a failed request.
        dish("no-such-dish");
        waitUntil(() -> "获取数据失败,请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        // watchCrashes collected anything thrown while the answers were handled; neither case may
        // throw.
        assertTrue(crashes.isEmpty());
    }
}
