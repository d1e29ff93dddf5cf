/*
 * Robolectric tests of MainActivity's home screen, run against StandIns. The twelve item names
 * arrive in three groups of four, and a tap on an item opens ParticularsActivity with that item's
 * id. An unreachable server shows one toast per group, and replies that arrive after the screen is
 * destroyed must not crash a thread. Share.OPEN chooses whether a tap opens the item, asks for a
 * rating in a CommomDialog, or opens a ping address. Share's fields are static, so each test
 * resets OPEN first, and the test that swaps PINGLIST puts it back.
 */
package com.jalnelor.chatdemo.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.CommomDialog;
import com.jalnelor.chatdemo.share.PingInfo;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.ui.DetailsActivity;
import com.jalnelor.chatdemo.ui.MainActivity;
import com.jalnelor.chatdemo.ui.ParticularsActivity;
import com.jalnelor.chatdemo.ui.SelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.idleWhileAnswersCome;
import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static com.jalnelor.chatdemo.Screens.watchCrashes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Expected texts of the slots home_textview1 to home_textview12 in order; index n-1 holds slot
     * n.
     */
    private static final String[] NAMES = {"番茄炒蛋", "鱼香肉丝", "宫保鸡丁", "麻婆豆腐",
            "葱油拌面", "西红柿鸡蛋面", "猪肉白菜饺子", "葱油饼", "戚风蛋糕", "蔓越莓饼干", "葡式蛋挞", "全麦吐司"};

    @Before
    public void setUp() throws Exception {
        // OPEN is static, so clearing it keeps one test's gate mode from reaching the next.
        StandIns.start();
        Share.OPEN = "";
    }

    private static TextView slot(MainActivity main, int n) {
        // Resolves the id by name, so loops can address slots 1 to 12 without listing each R.id; a
        // name with no id gives 0, and findViewById returns null.
        return main.findViewById(main.getResources().getIdentifier("home_textview" + n, "id", main.getPackageName()));
    }

    /** MainActivity as SplashActivity opens it, once the three groups have arrived. */
    private static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Slots 4, 8 and 12 are the last of each group of four, so this waits until all three
        // groups have filled the screen, for at most ten seconds.
        waitUntil(() -> slot(main, 4).length() > 0 && slot(main, 8).length() > 0 && slot(main, 12).length() > 0);
        return main;
    }

    /** The promotion settings from the settings server through the app's Share.getData, then OPEN. */
    private static MainActivity homeWithGate(String open) throws InterruptedException {
        // The fetch writes OPEN on its own; waiting for that write to show "1" keeps it from
        // landing after the override below and replacing it.
        Share.getData();
        waitUntil(() -> "1".equals(Share.OPEN));
        Share.OPEN = open;
        return home();
    }

    private static void assertOpened(MainActivity main, String id) {
        // Consumes the started intent, then checks that nothing else started, so one tap opened
        // exactly one activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void showsTheThreeGroupsOfFourAndAnItemOpensItsRecipe() throws Exception {
        MainActivity main = home();
        for (int n = 1; n <= 12; n++) {
            assertEquals(NAMES[n - 1], slot(main, n).getText().toString());
        }
        ImageView picture = main.findViewById(R.id.home_imageview7);
        // Pictures load separately from the names; this waits until slot 7's picture has arrived
        // before tapping.
        waitUntil(() -> picture.getDrawable() != null);

        tap(main.findViewById(R.id.home_item7));
        Intent recipe = shadowOf(main).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), recipe.getComponent().getClassName());
        // Item 7 is the third of the second group, so its extras carry NAMES[6] and that item's id
        // and content.
        assertEquals("320200003", recipe.getStringExtra("id"));
        assertEquals("猪肉白菜饺子", recipe.getStringExtra("name"));
        assertEquals("北方人过年必包的经典馅", recipe.getStringExtra("content"));
    }

    @Test
    public void unreachableServerShowsTheNetworkToastForEachGroup() throws Exception {
        // The default ProxySelector applies to the whole JVM, so it is saved and restored in
        // finally, letting later tests reach the servers again.
        ProxySelector saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {   // nothing listens on port 1
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // One failure toast per group request, so three in all.
            waitUntil(() -> ShadowToast.shownToastCount() == 3);
            assertEquals("数据获取失败，请检查网络连接", ShadowToast.getTextOfLatestToast());
            assertEquals("", slot(main, 1).getText().toString());
            // The loading dialog must be dismissed even when every request fails.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            for (int item : new int[]{R.id.home_item1, R.id.home_item5, R.id.home_item9}) {
                tap(main.findViewById(item));   // no list: nothing opens
            }
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            ProxySelector.setDefault(saved);
        }
    }

    @Test
    public void repliesThatComeAfterTheHomeScreenIsGoneEndQuietly() throws Exception {
        // From here on, exceptions that end any thread, such as a network callback's, are
        // collected instead of being lost.
        List<Throwable> crashes = watchCrashes();
        try {
            // Held requests stay unanswered, so the activity can be destroyed before any reply
            // reaches it.
            StandIns.mode("hold");
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            StandIns.mode("drop");   // the three requests fail
            idleWhileAnswersCome();
            StandIns.mode("hold");
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            // Resets the toast count so that the wait below counts only the second activity's
            // three toasts.
            ShadowToast.reset();
            StandIns.mode("error");   // the three requests get an error page
            // Stops early on a crash, so that the final assertion reports it instead of timing
            // out.
            waitUntil(() -> ShadowToast.shownToastCount() == 3 || !crashes.isEmpty());
            assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores normal answers for later tests, even if an assertion above failed.
            StandIns.mode("answer");
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void modeOneOpensOnceThenAsksUntilTheMarketIsOpened() throws Exception {
        // With mode "1", the first tap opens the item; later taps ask for a rating until the user
        // accepts.
        MainActivity main = homeWithGate("1");
        View item = main.findViewById(R.id.home_item2);
        tap(item);
        assertOpened(main, "320100002");

        // The second tap shows the rating dialog instead of opening the item.
        tap(item);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CommomDialog && ask.isShowing());
        assertEquals("喜欢这个应用吗?去应用市场给我们打个好评吧!",
                ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        // Cancel closes the dialog and starts nothing; the next tap asks again with a new dialog.
        tap(ask.findViewById(R.id.dialog_cancel));
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(item);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        // Submitting starts the market view intent and closes the dialog; from then on taps open
        // the item directly, and no new dialog appears, as the assertSame below shows.
        tap(again.findViewById(R.id.dialog_submit));
        assertFalse(again.isShowing());
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.wurenxiangwo.douwei", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());

        tap(item);
        assertOpened(main, "320100002");
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void modeTwoOpensThePingAddressOnceOnTheFirstTapWithFlagZero() throws Exception {
        MainActivity main = homeWithGate("2");
        tap(main.findViewById(R.id.home_item9));   // GetIdToken reads the unset flag as 1
        assertOpened(main, "320300001");

        tap(main.findViewById(R.id.home_reliang));
        // Builds SelectorActivity from the intent that the tap on home_reliang started.
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 2; i++) {
            tap(selector.findViewById(R.id.nai));   // GetUid reads the same unset flag as 0
            if (i == 0) {   // the latest start comes first
                Intent ping = shadowOf(selector).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, ping.getAction());
                assertEquals("http://share.example/app", ping.getDataString());
            }
            // Both taps open DetailsActivity with the same index extra; only the first also opened
            // the ping address.
            Intent details = shadowOf(selector).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("奶", details.getStringExtra("index"));
            assertNull(shadowOf(selector).getNextStartedActivity());
        }

        // After the selector's taps, the home item still opens directly in mode "2".
        tap(main.findViewById(R.id.home_item9));
        assertOpened(main, "320300001");
    }

    @Test
    public void modeZeroIgnoresTheFlagAndAPingIdWithoutMarketNameAsksNothing() throws Exception {
        MainActivity main = homeWithGate("1");
        View item = main.findViewById(R.id.home_item12);
        tap(item);
        assertOpened(main, "320300004");   // the flag is now 0
        // With OPEN "0", the tap opens the item whatever the flag is.
        Share.OPEN = "0";
        tap(item);
        assertOpened(main, "320300004");

        List<PingInfo> saved = Share.PINGLIST;
        // A single PingInfo with id 2 and no market name field; with OPEN "1", the tap then shows
        // no dialog and starts nothing.
        Share.PINGLIST = Collections.singletonList(new Gson().fromJson(
                "{\"id\": 2, \"msg2\": \"去评价\", \"url\": \"http://share.example/app\"}", PingInfo.class));
        Share.OPEN = "1";
        Dialog before = ShadowDialog.getLatestDialog();
        tap(item);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
        // PINGLIST is static; it is put back so later tests see the list Share loaded.
        Share.PINGLIST = saved;
    }
}
