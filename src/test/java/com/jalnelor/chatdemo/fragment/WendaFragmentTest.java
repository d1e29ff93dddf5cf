/*
 * Drives the main screen's quiz tab under Robolectric, checks its three-row list, then checks
 * which screen each of its controls opens. Every launch is read from the activity's shadow, which
 * hands back started intents one at a time in launch order.
 */
package com.jalnelor.chatdemo.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.ui.GongxiaoActivity;
import com.jalnelor.chatdemo.ui.GongxiaoDetailActivity;
import com.jalnelor.chatdemo.ui.MainActivity;
import com.jalnelor.chatdemo.ui.WendaDetailActivity;
import com.jalnelor.chatdemo.utils.ShiwuInfo;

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
public class WendaFragmentTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // Share.OPEN is static, so setting it before each test keeps a value left by an earlier
        // test from reaching this one.
        Share.OPEN = "";
    }

    @Test
    public void quizTabListsThreeRowsAndOpensDetailQuizAndEffectList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_wenda));
        ListView list = main.findViewById(R.id.wenda_listview);
        String[][] rows = {{"哪种蛋个头小、壳上有褐色斑点，被誉为'卵中佳品'？", "补益气血"},
                {"哪种海产外壳长满尖刺，像个刺球？", "滋阴补肾"},
                {"哪种水果含蛋白酶，吃前常用淡盐水浸泡？", "助消化"}};
        // getChildCount counts laid-out row views, so 3 means every row is on screen and can be
        // read by index below.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], ((TextView) list.getChildAt(i).findViewById(R.id.wenda_item_title)).getText().toString());
            assertEquals(rows[i][1], ((TextView) list.getChildAt(i).findViewById(R.id.wenda_item_content)).getText().toString());
            ImageView picture = list.getChildAt(i).findViewById(R.id.wenda_item_round);
            // The picture loads after the text is set, so the loop waits for a drawable instead of
            // asserting at once.
            waitUntil(() -> picture.getDrawable() != null);
        }

        // Index 2 is the third row; its question must come back as getWenti of the "shiwuinfo"
        // extra.
        list.performItemClick(list.getChildAt(2), 2, 2);
        idle();
        // getNextStartedActivity removes the intent it returns, so the two later checks see only
        // the launches from their own taps.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GongxiaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows[2][0], ((ShiwuInfo) detail.getSerializableExtra("shiwuinfo")).getWenti());
        tap(main.findViewById(R.id.wenda_image));
        assertEquals(WendaDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main.findViewById(R.id.gengduo));
        assertEquals(GongxiaoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
