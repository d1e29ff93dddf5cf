/*
 * Checks the feed comment screen in two cases. In the first, it lists a feed's comments, sends one
 * and sees the list reload. In the second, it shows the toasts for a feed with no comments, an
 * empty comment and a send without sign-in. setUp resets StandIns and Share.OPEN and starts
 * ImageLoader afresh. open builds the screen for a feed id passed as the int extra "feedid", and
 * text reads one TextView of a row.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static com.jalnelor.chatdemo.ui.RegisteredActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CommunityDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.reset();
        Share.OPEN = "";
        // As SplashActivity leaves it at the app's start.
        if (ImageLoader.getInstance().isInited()) {
            // ImageLoader is a singleton, and init on an initialised instance keeps its old
            // configuration, so it is destroyed first and each test gets the default one.
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void listsTheFeedsCommentsThenSendsOneAndReloads() throws Exception {
        // signIn comes from RegisteredActivityTest; sending here needs it, while the second test
        // stays signed out.
        signIn("13800001234", "secret1");
        CommunityDetailsActivity screen = open(1);
        ListView list = screen.findViewById(R.id.detail_lv);
        // The comments arrive after setup, so the adapter is absent until then; feed 1 has two
        // comments.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("爱吃的小王", text(row, R.id.detail_tv1));
        assertEquals("照着做了一次,家里人都说好吃", text(row, R.id.detail_tv2));
        ImageView avatar = row.findViewById(R.id.detail_cir);
        Drawable placeholder = screen.getDrawable(R.mipmap.img_default);
        // The avatar starts as the img_default placeholder; a different constant state means the
        // loaded picture has replaced it.
        waitUntil(() -> avatar.getDrawable().getConstantState() != placeholder.getConstantState());

        EditText field = screen.findViewById(R.id.edtail_et);
        field.setText("我也试试");
        tap(screen.findViewById(R.id.detail_tv));
        // After the send the screen reloads the list; the count going from 2 to 3 marks the
        // reload, and the new comment is row index 2.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        row = list.getAdapter().getView(2, null, list);
        // The new row's name ends with 1234, the last four digits of the phone number used to sign
        // in.
        assertEquals("用户1234", text(row, R.id.detail_tv1));
        assertEquals("我也试试", text(row, R.id.detail_tv2));
        assertEquals("POST https /api/v1/Weibo/weibo_comments?feed_id=1", StandIns.seen("/api/v1/Weibo/weibo_comments"));
        // The typed comment travels percent-encoded in the content parameter, next to feed_id=1.
        assertEquals("POST https /api/v1/Weibo/comment_weibo?feed_id=1&content=%E6%88%91%E4%B9%9F%E8%AF%95%E8%AF%95&from=2",
                StandIns.seen("/api/v1/Weibo/comment_weibo"));
    }

    @Test
    public void noCommentsAnEmptyCommentAndASendWithoutSignIn() throws Exception {
        CommunityDetailsActivity screen = open(2);
        // Feed 2 has no comments, so the screen toasts and never sets an adapter.
        waitUntil(() -> "暂无评论".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((ListView) screen.findViewById(R.id.detail_lv)).getAdapter());
        tap(screen.findViewById(R.id.detail_tv));
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        EditText field = screen.findViewById(R.id.edtail_et);
        field.setText("好吃");
        tap(screen.findViewById(R.id.detail_tv));
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused send keeps the typed text, unlike a successful send, which clears the field.
        assertEquals("好吃", field.getText().toString());
    }

    private static CommunityDetailsActivity open(int feed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailsActivity.class)
                .putExtra("feedid", feed);
        return Robolectric.buildActivity(CommunityDetailsActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
