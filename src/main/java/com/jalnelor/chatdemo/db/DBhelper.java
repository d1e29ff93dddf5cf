package com.jalnelor.chatdemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the app's local databases (food.db, shiwu.db). A database is made on first use from the
 * asset of the same name ending in .sql, one statement a line, and opened as it is afterwards.
 */
public class DBhelper {

    public static SQLiteDatabase getLocaLiteDatabase(Context context, String name) {
        File file = context.getDatabasePath(name);
        if (file.exists()) {
            return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        }
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.beginTransaction();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(name.replace(".db", ".sql")), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
            reader.close();
            db.setTransactionSuccessful();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
        return db;
    }
}
