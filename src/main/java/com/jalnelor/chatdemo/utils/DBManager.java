/*
 * Opens collect.db through a SQLiteOpenHelper and reads or empties its collect table. openDB must
 * come before queryAllData or deleteAllData, because both use the db field, which stays null until
 * then. closeDB ends that use, and a new openDB is needed before further calls. The table is
 * created on first open at schema version 1.
 */
package com.jalnelor.chatdemo.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved-items store: its own SQLite table of ErrorQuestionInfo rows, read by LikeActivity and
 * LikeFragment.
 */
public class DBManager {
    /**
     * One table name shared by the CREATE statement, the query and the delete.
     */
    private static final String TABLE = "collect";
    private SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public DBManager(Context context) {
        // Nothing is opened here; the file is created and onCreate runs only on the first
        // getWritableDatabase call in openDB.
        helper = new SQLiteOpenHelper(context, "collect.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // These column names must match the strings passed to getColumnIndex in
                // queryAllData, or getColumnIndex returns -1 there.
                db.execSQL("CREATE TABLE " + TABLE + " (pid INTEGER PRIMARY KEY AUTOINCREMENT, chaodai TEXT, indexid TEXT,"
                        + " urls TEXT, chapter_id INTEGER, imageurl TEXT, manswer TEXT, mdesc TEXT, mquestion TEXT,"
                        + " serial INTEGER, mtype TEXT)");
            }

            // Empty, so raising the version above 1 would keep the old table unchanged.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void openDB() {
        // On the first call this creates collect.db and runs onCreate; if the database cannot be
        // opened, SQLiteOpenHelper throws here.
        db = helper.getWritableDatabase();
    }

    public void closeDB() {
        db.close();
    }

    /**
     * The saved rows, or null when there are none.
     */
    public ErrorQuestionInfo[] queryAllData() {
        // All columns of all rows, with no order requested.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, null);
        // An empty table gives null, not a zero-length array, so callers must check for null
        // before reading the result.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        ErrorQuestionInfo[] infos = new ErrorQuestionInfo[cursor.getCount()];
        // The array was sized from getCount, and i advances once per moveToNext, so index i fills
        // rows 0 to count-1 exactly.
        for (int i = 0; cursor.moveToNext(); i++) {
            ErrorQuestionInfo info = new ErrorQuestionInfo();
            info.pid = cursor.getInt(cursor.getColumnIndex("pid"));
            info.chaodai = cursor.getString(cursor.getColumnIndex("chaodai"));
            info.indexid = cursor.getString(cursor.getColumnIndex("indexid"));
            info.urls = cursor.getString(cursor.getColumnIndex("urls"));
            info.chapter_id = cursor.getInt(cursor.getColumnIndex("chapter_id"));
            info.imageurl = cursor.getString(cursor.getColumnIndex("imageurl"));
            info.manswer = cursor.getString(cursor.getColumnIndex("manswer"));
            info.mdesc = cursor.getString(cursor.getColumnIndex("mdesc"));
            info.mquestion = cursor.getString(cursor.getColumnIndex("mquestion"));
            info.serial = cursor.getInt(cursor.getColumnIndex("serial"));
            info.mtype = cursor.getString(cursor.getColumnIndex("mtype"));
            infos[i] = info;
        }
        cursor.close();
        return infos;
    }

    /**
     * Removes every saved row and returns how many there were.
     */
    public int deleteAllData() {
        // A where clause of "1" matches every row and makes SQLite report how many were deleted;
        // an empty table gives 0.
        return db.delete(TABLE, "1", null);
    }
}
