/*
 * Tests LikeActivity against rows written straight into the collect table of collect.db. saveItem
 * lets DBManager open and close the store first, then inserts one row with plain SQLite. One test
 * checks the list and the video intent that a row tap starts. The other checks that an empty store
 * shows only the picture. PlayVideoActivityTest also uses saveItem.
 */
package com.jalnelor.chatdemo.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.utils.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LikeActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    /** Saves an item in the store's table: the app itself has no way to save one. */
    public static void saveItem(Context context, String question, String answer, String address) {
        // Opening and closing through DBManager comes first because OPEN_READWRITE below does not
        // create a missing database file.
        DBManager store = new DBManager(context);
        store.openDB();
        store.closeDB();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("collect.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        ContentValues item = new ContentValues();
        // mquestion and manswer are the two texts the row shows, and mdesc is the address the row
        // later passes to the player.
        item.put("mquestion", question);
        item.put("manswer", answer);
        item.put("mdesc", address);
        db.insert("collect", null, item);
        db.close();
    }

    private static LikeActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(LikeActivity.class, new Intent(app, LikeActivity.class)).setup().get();
    }

    @Test
    public void listsTheSavedItemAndOpensItsVideo() {
        saveItem(RuntimeEnvironment.getApplication(), "番茄炒蛋怎么做", "先炒蛋再炒番茄", "http://pic.ecook.cn/video/fanqie.mp4");

        LikeActivity like = open();
        ListView list = like.findViewById(R.id.collect_lv);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, like.findViewById(R.id.like_image).getVisibility());
        // One saved row gives exactly one laid-out child, since setup() has already laid out the
        // list.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("番茄炒蛋怎么做", ((TextView) row.findViewById(R.id.collect_title)).getText().toString());
        assertEquals("先炒蛋再炒番茄", ((TextView) row.findViewById(R.id.collect_answer)).getText().toString());

        list.performItemClick(row, 0, 0);
        // idle() runs pending main-thread work, so the click's startActivity has happened before
        // the intent is read.
        idle();
        Intent video = shadowOf(like).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        // The address saved in mdesc arrives as "urls" and the question as "videotitle".
        assertEquals("http://pic.ecook.cn/video/fanqie.mp4", video.getStringExtra("urls"));
        assertEquals("番茄炒蛋怎么做", video.getStringExtra("videotitle"));
    }

    @Test
    public void emptyStoreShowsTheEmptyPicture() {
        // Nothing is saved in this test, so the store has no rows and the empty picture replaces
        // the list.
        LikeActivity like = open();
        assertEquals(View.VISIBLE, like.findViewById(R.id.like_image).getVisibility());
        assertEquals(View.GONE, like.findViewById(R.id.collect_lv).getVisibility());
    }
}
