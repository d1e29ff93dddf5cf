/*
 * Checks the five-page meal screen. Each page fills two grids of dishes, tab taps and swipes keep
 * the current page, its indicator and its label colour in step, a grid item opens its recipe, and
 * answers that arrive after a page or the screen is gone raise no crash. open reaches the screen
 * from the home screen, and loaded tells when every page with a view has both grids filled. titles
 * joins a grid's dish names, assertPage checks the whole tab row for one page, and swipe drags the
 * pager and then lets frames finish the scroll.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.Screens;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EveryDayActivityTest {

    /**
     * The three arrays share one order, so index i names the tab, the label and the indicator of
     * page i.
     */
    private static final int[] TABS = {R.id.zaocan, R.id.wucan, R.id.xiawucha, R.id.wancan, R.id.yexiao};
    private static final int[] LABELS = {R.id.zaocan_tv, R.id.wucan_tv, R.id.xiawucha_tv, R.id.wancan_tv, R.id.yexiao_tv};
    private static final int[] INDICATORS = {R.id.everyday_image1, R.id.everyday_image2, R.id.everyday_image3,
            R.id.everyday_image4, R.id.everyday_image5};

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    /** EveryDayActivity as the home screen's everyday_meishi opens it. */
    private static EveryDayActivity open() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView lastSlot = main.findViewById(R.id.home_textview12);
        // The home screen fills its slots after setup; waiting for the last one means its data is
        // in before everyday_meishi is tapped.
        waitUntil(() -> lastSlot.length() > 0);
        tap(main.findViewById(R.id.everyday_meishi));
        EveryDayActivity meals = Robolectric.buildActivity(EveryDayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> loaded(meals));
        return meals;
    }

    /** Every page that has a view shows both of its grids. */
    private static boolean loaded(EveryDayActivity meals) {
        // Pages without a view are skipped, so a page the pager has not created does not hold up
        // the wait; with no fragments at all the result is true.
        for (Fragment page : meals.getSupportFragmentManager().getFragments()) {
            View view = page.getView();
            if (view != null && (((GridView) view.findViewById(R.id.all_gridall1)).getAdapter() == null
                    || ((GridView) view.findViewById(R.id.all_gridall2)).getAdapter() == null)) {
                return false;
            }
        }
        return true;
    }

    private static String titles(GridView grid) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each item view is built from the adapter directly, so names are read even for items
            // that are not on screen.
            View item = grid.getAdapter().getView(i, null, grid);
            out.append(((TextView) item.findViewById(R.id.all_name)).getText()).append(' ');
        }
        // trim drops the space after the last name, giving for example "皮蛋瘦肉粥 鸡蛋灌饼 现磨豆浆".
        return out.toString().trim();
    }

    private static void assertPage(EveryDayActivity meals, int page) {
        assertEquals(page, ((ViewPager) meals.findViewById(R.id.everyday_viewpager)).getCurrentItem());
        int black = meals.getResources().getColor(R.color.black);
        int gray = meals.getResources().getColor(R.color.light_gray_22);
        for (int i = 0; i < TABS.length; i++) {
            // Only the current page shows its indicator and a black label; every other tab has its
            // indicator GONE and its label light_gray_22.
            assertEquals(i == page ? View.VISIBLE : View.GONE, meals.findViewById(INDICATORS[i]).getVisibility());
            assertEquals(i == page ? black : gray, ((TextView) meals.findViewById(LABELS[i])).getCurrentTextColor());
        }
    }

    /** The frames that finish the pager's scroll. */
    private static void frames(EveryDayActivity meals) {
        // Idling the main looper for a second lets the scroll's frames run, and computeScroll then
        // applies the position the scroll has reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        meals.findViewById(R.id.everyday_viewpager).computeScroll();
    }

    /** A finger swipe across the pager. */
    private static void swipe(EveryDayActivity meals, float dx) {
        ViewPager pager = meals.findViewById(R.id.everyday_viewpager);
        // A fake drag moves the pager by dx pixels as a finger would; a positive dx moves towards
        // the previous page.
        pager.beginFakeDrag();
        pager.fakeDragBy(dx);
        pager.endFakeDrag();
        frames(meals);
    }

    @Test
    public void breakfastAndDinnerPagesShowTheirTwoGridsAndAnItemOpensItsRecipe() throws Exception {
        EveryDayActivity meals = open();
        ViewPager pager = meals.findViewById(R.id.everyday_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        View breakfast = meals.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("皮蛋瘦肉粥 鸡蛋灌饼 现磨豆浆", titles(breakfast.findViewById(R.id.all_gridall1)));
        assertEquals("牛奶燕麦粥 香煎馒头片 鸡蛋羹", titles(breakfast.findViewById(R.id.all_gridall2)));

        tap(meals.findViewById(R.id.wancan));
        waitUntil(() -> loaded(meals));
        // Page index 3 matches the wancan tab, the fourth in TABS.
        Fragment dinner = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        GridView second = dinner.getView().findViewById(R.id.all_gridall2);
        assertEquals("清蒸鲈鱼 蒜蓉西兰花 土豆烧牛肉", titles(dinner.getView().findViewById(R.id.all_gridall1)));
        assertEquals("冬瓜排骨汤 地三鲜 干煸豆角", titles(second));

        second.performItemClick(second.getAdapter().getView(1, null, second), 1, 1);
        Intent recipe = shadowOf(meals).getNextStartedActivity();
        assertEquals(EveryDayDetailActivity.class.getName(), recipe.getComponent().getClassName());
        // The second item of the second grid is 地三鲜; its recipe screen gets the dish's id and
        // title as string extras.
        assertEquals("411005", recipe.getStringExtra("id"));
        assertEquals("地三鲜", recipe.getStringExtra("title"));
    }

    @Test
    public void tabTapsAndSwipesMovePageIndicatorAndLabelColourTogether() throws Exception {
        EveryDayActivity meals = open();
        assertPage(meals, 0);
        // The order visits the first and last tabs and jumps in both directions, ending on page 3.
        for (int page : new int[]{0, 4, 2, 1, 3}) {
            tap(meals.findViewById(TABS[page]));
            assertPage(meals, page);
            frames(meals);
            // Each jump can create pages, so the next jump waits until their grids are filled.
            waitUntil(() -> loaded(meals));
        }
        swipe(meals, 300);   // to the previous page
        // From page 3, one swipe back lands on page 2; the two forward swipes then go to 3 and 4.
        assertPage(meals, 2);
        swipe(meals, -300);
        swipe(meals, -300);
        assertPage(meals, 4);
        waitUntil(() -> loaded(meals));
        // The pager rebuilds a page's view as it does for a page it went past: the page shows its
        // dishes once.
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) meals.findViewById(R.id.everyday_viewpager))
                .getAdapter()).getItem(0);
        // Detach and attach with commitNow destroy and rebuild page 0's view at once; the exact
        // three-name string would fail if the rebuilt grid held its dishes twice.
        meals.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        meals.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        waitUntil(() -> loaded(meals));
        View breakfast = page.getView();
        assertEquals("皮蛋瘦肉粥 鸡蛋灌饼 现磨豆浆", titles(breakfast.findViewById(R.id.all_gridall1)));
    }

    @Test
    public void answersThatComeAfterAPageOrTheScreenIsGoneDoNotCrash() throws Exception {
        // watchCrashes collects what is thrown while answers are handled, and the list must be
        // empty at the end.
        List<Throwable> crashes = Screens.watchCrashes();
        // In "hold" mode answers wait, so every page's request is still open when the pages and
        // the screen go away.
        StandIns.mode("hold");
        try {
            ActivityController<EveryDayActivity> closed = Robolectric.buildActivity(EveryDayActivity.class).setup();
            EveryDayActivity kept = Robolectric.buildActivity(EveryDayActivity.class).setup().get();
            for (EveryDayActivity meals : new EveryDayActivity[]{closed.get(), kept}) {
                tap(meals.findViewById(R.id.xiawucha));   // with page 4, every page asks for its dishes
                tap(meals.findViewById(R.id.yexiao));
            }
            // One screen's pages lose their views, as on the back stack; the other screen closes.
            for (Fragment page : new ArrayList<>(kept.getSupportFragmentManager().getFragments())) {
                kept.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            }
            // closed runs through pause, stop and destroy, while kept stays alive with its pages
            // detached.
            closed.pause().stop().destroy();
            StandIns.mode("answer");
            Screens.idleWhileAnswersCome();
        } finally {
            // The finally block restores "answer" even if a step fails, so later tests are not
            // left with held answers.
            StandIns.mode("answer");
        }
        assertTrue(crashes.isEmpty());
    }
}
