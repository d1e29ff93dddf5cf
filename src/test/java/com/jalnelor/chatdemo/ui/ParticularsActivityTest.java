/*
 * Checks ParticularsActivity's recipe page when it is reached from MainActivity's first home item,
 * and its failure path when it is opened directly with id "999". The first test waits for the step
 * list to fill. It then checks that ingredient lines are numbered from 0 and that the steps
 * alternate a picture and a text. The second test runs the failure check in each StandIns mode and
 * expects the toast, a closed dialog, no ingredient views and no recorded crash.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static com.jalnelor.chatdemo.Screens.watchCrashes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParticularsActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    private static String text(ParticularsActivity recipe, int id) {
        return ((TextView) recipe.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRecipeWithNumberedIngredientsAndPicturedSteps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView lastSlot = main.findViewById(R.id.home_textview12);
        // Waits for the home slots to fill so that home_item1 has data before it is tapped.
        waitUntil(() -> lastSlot.length() > 0);
        tap(main.findViewById(R.id.home_item1));
        ParticularsActivity recipe = Robolectric.buildActivity(ParticularsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("番茄炒蛋", text(recipe, R.id.particulars_name));
        assertEquals("酸甜下饭,十分钟上桌的快手菜", text(recipe, R.id.cai_content));

        LinearLayout ingredients = recipe.findViewById(R.id.particulars_ll1);
        LinearLayout steps = recipe.findViewById(R.id.particulars_ll2);
        // Steps arrive asynchronously; 8 children means all four steps have been added, each as an
        // ImageView followed by a TextView.
        waitUntil(() -> steps.getChildCount() == 8);
        // Each line is the index, a dot, the name, a colon, three spaces and the amount; the last
        // ingredient has no amount, so its line ends after the name.
        String[] expected = {"0.番茄:   2个", "1.鸡蛋:   3个", "2.白糖:   1小勺", "3.盐:   少许", "4.葱花"};
        assertEquals(expected.length, ingredients.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) ingredients.getChildAt(i)).getText().toString());
        }
        String[] texts = {"鸡蛋打散,番茄切块", "热油把鸡蛋炒至凝固后盛出", "番茄炒出汁,加糖和盐调味", "倒回鸡蛋翻匀,撒葱花出锅"};
        for (int i = 0; i < texts.length; i++) {
            // Step i's picture is child 2*i and its text is child 2*i+1; for i = 3 these are
            // children 6 and 7.
            assertTrue(steps.getChildAt(2 * i) instanceof ImageView);
            assertEquals(texts[i], ((TextView) steps.getChildAt(2 * i + 1)).getText().toString());
        }
        ImageView banner = recipe.findViewById(R.id.particulars_banner);
        // Child 6 is the last step's picture, so waiting for it covers the last image the page
        // loads.
        ImageView lastStep = (ImageView) steps.getChildAt(6);
        waitUntil(() -> banner.getDrawable() != null && lastStep.getDrawable() != null);
    }

    @Test
    public void anIdTheServerHasNoRecipeForOrAnErrorPageShowsTheFailureToast() throws Exception {
        List<Throwable> crashes = watchCrashes();
        try {
            // As in HomeDetailActivityTest, the two modes give the two cases in the test's name:
            // an id with no recipe, then an error page.
            for (String mode : new String[]{"answer", "error"}) {
                StandIns.mode(mode);
                ShadowToast.reset();
                ParticularsActivity recipe = Robolectric.buildActivity(ParticularsActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), ParticularsActivity.class).putExtra("id", "999")).setup().get();
                waitUntil(() -> "获取数据失败,请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                // A failed request must not add any ingredient view.
                assertEquals(0, ((LinearLayout) recipe.findViewById(R.id.particulars_ll1)).getChildCount());
            }
        } finally {
            // Putting "answer" back in finally keeps a failing round from leaking error mode into
            // other tests.
            StandIns.mode("answer");
        }
        assertEquals(Collections.emptyList(), crashes);
    }
}
