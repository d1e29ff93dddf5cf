package com.jalnelor.chatdemo.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.ui.PlayVideoActivity;
import com.jalnelor.chatdemo.utils.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.idle;
import static com.jalnelor.chatdemo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LikeFragmentTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void saveItem() {
        DBManager store = new DBManager(host);
        store.openDB();
        store.closeDB();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(host.getDatabasePath("collect.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        ContentValues item = new ContentValues();
        item.put("mquestion", "馒头怎么发面");
        item.put("manswer", "温水和面");
        item.put("mdesc", "http://pic.ecook.cn/video/mantou.mp4");
        db.insert("collect", null, item);
        db.close();
    }

    private View showFragment() {
        LikeFragment fragment = new LikeFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    @Test
    public void listsTheSavedItemAndOpensItsVideo() {
        saveItem();
        View view = showFragment();
        ListView list = view.findViewById(R.id.collect_lv);
        assertEquals(View.GONE, view.findViewById(R.id.like_image).getVisibility());
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("馒头怎么发面", ((TextView) row.findViewById(R.id.collect_title)).getText().toString());
        assertEquals("温水和面", ((TextView) row.findViewById(R.id.collect_answer)).getText().toString());

        list.performItemClick(row, 0, 0);
        idle();
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://pic.ecook.cn/video/mantou.mp4", video.getStringExtra("urls"));
        assertEquals("馒头怎么发面", video.getStringExtra("videotitle"));
    }

    @Test
    public void clearEmptiesTheStoreOnceThenHasNothingToClear() {
        saveItem();
        View view = showFragment();
        tap(view.findViewById(R.id.button));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view.findViewById(R.id.like_image).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.collect_lv).getVisibility());
        tap(view.findViewById(R.id.button));
        assertEquals("清除失败,没有数据可以清除", ShadowToast.getTextOfLatestToast());

        View empty = showFragment();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.like_image).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.collect_lv).getVisibility());
    }
}
