/*
 * Checks HomeDetailActivity when it is reached from MainActivity's group link and when it is
 * opened directly with an id the server cannot answer. The first test waits for MainActivity's
 * last home slot to fill before tapping. It then follows a row tap to ParticularsActivity and
 * checks every extra passed. The second test runs once per StandIns mode and expects the failure
 * toast, a closed dialog and no adapter. A crash watcher confirms that nothing was thrown along
 * the way.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheGroupWithDescriptionsOrTheDefaultLineAndARowOpensItsRecipe() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView lastSlot = main.findViewById(R.id.home_textview12);
        // Waiting on home_textview12 makes sure the home data has arrived before the group link is
        // tapped.
        waitUntil(() -> lastSlot.length() > 0);
        tap(main.findViewById(R.id.jiachang_gengduo));
        HomeDetailActivity group = Robolectric.buildActivity(HomeDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("家常菜", ((TextView) group.findViewById(R.id.title)).getText().toString());

        ListView rows = group.findViewById(R.id.homedetail_lv);
        waitUntil(() -> rows.getAdapter() != null);
        // The group has 5 rows: row 0 shows its own description and row 4 shows the default line,
        // so one list covers both cases.
        assertEquals(5, rows.getAdapter().getCount());
        // getView is called with no convertView, so each call inflates a fresh row regardless of
        // what the ListView has laid out.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("番茄炒蛋", text(first, R.id.cai_name));
        assertEquals("酸甜下饭,十分钟上桌的快手菜", text(first, R.id.cai_content));
        View last = rows.getAdapter().getView(4, null, rows);
        assertEquals("红烧肉", text(last, R.id.cai_name));
        assertEquals("每日精选菜单,快上手试一下吧", text(last, R.id.cai_content));

        // Position 4 and id 4 must match the last row for the extras below to be that row's.
        rows.performItemClick(last, 4, 4);
        Intent recipe = shadowOf(group).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals("320100005", recipe.getStringExtra("id"));
        assertEquals("红烧肉", recipe.getStringExtra("name"));
        // The content extra is empty for a row that showed the default line, so the default text
        // is not passed on to the recipe.
        assertEquals("", recipe.getStringExtra("content"));
        assertEquals("家常菜", recipe.getStringExtra("title"));
    }

    @Test
    public void aGroupTheServerDoesNotKnowOrAnErrorPageShowsTheFailureToast() throws Exception {
        // watchCrashes collects throwables raised during the loop; the list is checked only after
        // the loop and the mode reset.
        List<Throwable> crashes = watchCrashes();
        try {
            // The two modes give the two failure cases the test's name describes, a group the
            // server does not know and an error page, and both must end in the same toast.
            for (String mode : new String[]{"answer", "error"}) {
                StandIns.mode(mode);
                // Clearing the toast record keeps the wait below from passing on the previous
                // round's toast.
                ShadowToast.reset();
                HomeDetailActivity group = Robolectric.buildActivity(HomeDetailActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), HomeDetailActivity.class).putExtra("id", "1").putExtra("title", "家常菜")).setup().get();
                waitUntil(() -> "获取数据失败,请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
                // On failure the loading dialog must be dismissed, not left showing.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertNull(((ListView) group.findViewById(R.id.homedetail_lv)).getAdapter());
            }
        } finally {
            // Restoring "answer" in finally keeps a failed round from leaving later tests in error
            // mode.
            StandIns.mode("answer");
        }
        assertEquals(Collections.emptyList(), crashes);
    }
}
