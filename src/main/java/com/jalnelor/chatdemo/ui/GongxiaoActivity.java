/*
 * Shows every row of the shipu table from the local shiwu.db database in a vertical list. onCreate
 * binds the views, reads all rows synchronously through initSql into ShiwuInfo objects, and hands
 * that list to GongxiaoAdapter. The back view finishes the activity.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.adapter.GongxiaoAdapter;
import com.jalnelor.chatdemo.db.DBhelper;
import com.jalnelor.chatdemo.utils.ShiwuInfo;

import java.util.ArrayList;

public class GongxiaoActivity extends Activity {

    @BindView(R.id.gongxiao_recycler)
    RecyclerView gongxiaoRecycler;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongxiao);
        ButterKnife.bind(this);
        // The query runs on the main thread during onCreate, so the list appears only after every
        // row has been read.
        ArrayList<ShiwuInfo> shiwuInfos = initSql("SELECT * FROM shipu");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        gongxiaoRecycler.setLayoutManager(manager);
        GongxiaoAdapter gongxiaoAdapter=new GongxiaoAdapter(this,shiwuInfos);
        gongxiaoRecycler.setAdapter(gongxiaoAdapter);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Runs sql against shiwu.db and maps each row to one ShiwuInfo by column name: id, classify,
     * timu, daan, gongxiao, image, shiwu and content. The query must therefore return all eight
     * columns. An empty result gives an empty list and so an empty RecyclerView. The cursor and
     * the database are both closed before the list is returned.
     */
    private ArrayList<ShiwuInfo> initSql(String sql) {
        ArrayList<ShiwuInfo> infos = new ArrayList<>();
        SQLiteDatabase db = DBhelper.getLocaLiteDatabase(this, "shiwu.db");
        Cursor cursor = db.rawQuery(
                sql, null);
        while (cursor.moveToNext()) {
            ShiwuInfo shiwuInfo = new ShiwuInfo();
            shiwuInfo.setId(cursor.getInt(cursor
                    .getColumnIndex("id")));
            shiwuInfo.setFenlei(cursor.getString(cursor.getColumnIndex("classify")));
            shiwuInfo.setWenti(cursor.getString(cursor.getColumnIndex("timu")));
            shiwuInfo.setDaan(cursor.getString(cursor.getColumnIndex("daan")));
            shiwuInfo.setGongxiao(cursor.getString(cursor.getColumnIndex("gongxiao")));
            shiwuInfo.setImage(cursor.getString(cursor.getColumnIndex("image")));
            shiwuInfo.setShiwu(cursor.getString(cursor.getColumnIndex("shiwu")));
            shiwuInfo.setContent(cursor.getString(cursor.getColumnIndex("content")));
            infos.add(shiwuInfo);
        }
        cursor.close();
        db.close();
        return infos;
    }
}
