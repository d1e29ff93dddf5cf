/*
 * Lists the foods of one category. The category text arrives in the "index" extra and serves both
 * as the title and as a LIKE filter on the food table in food.db. initSql copies every column of
 * each matching row into a ShipuInfo and closes the cursor and the database before returning.
 * getListling hands the result to a PoetryAdapter, and tapping a row opens DataActivity with that
 * row's entry.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.adapter.PoetryAdapter;
import com.jalnelor.chatdemo.db.DBhelper;
import com.jalnelor.chatdemo.utils.ShipuInfo;

import java.util.ArrayList;

public class DetailsActivity extends Activity {
    /**
     * Replaced by each query. The item click listener indexes into it by position, so it must be
     * the same list the adapter shows.
     */
    private  ArrayList<ShipuInfo> shipuInfoList;
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.details_lv)
    ListView detailsLv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        //按分类加载食物数据
        Intent intent = getIntent();
        // A missing extra gives null. getListling then puts the text "null" into the pattern, and
        // the title shows nothing.
        String index = intent.getStringExtra("index");
        getListling(index);
        detailsTitle.setText(intent.getStringExtra("index"));
    }

    /**
     * 数据库查找数据
     */
    private ArrayList<ShipuInfo> initSql(String sql) {
        // The field and the return value point to the same new list, so getListling's assignment
        // stores the same list again.
        shipuInfoList = new ArrayList<>();
        //1.获取对象
        SQLiteDatabase localLiteDatabase = DBhelper.getLocaLiteDatabase(DetailsActivity.this, "food.db");
        //2.查询数据
        // No arguments are bound, so the caller must escape anything it puts into sql.
        Cursor cursor = localLiteDatabase.rawQuery(sql, null);
        //获取数据
        while (cursor.moveToNext()) {
            // Columns are looked up by name on every row, so the query must return all thirteen of
            // them. With select * on food it returns the whole table's columns.
            ShipuInfo shipuInfo = new ShipuInfo();
            int fid = cursor.getInt(cursor.getColumnIndex("fid"));
            shipuInfo.setId(fid);
            String fname = cursor.getString(cursor.getColumnIndex("fname"));
            shipuInfo.setFname(fname);
            int fquantity = cursor.getInt(cursor.getColumnIndex("fquantity"));
            shipuInfo.setFquantity(fquantity);
            String fcomment = cursor.getString(cursor.getColumnIndex("fcomment"));
            shipuInfo.setFcomment(fcomment);
            String fimg = cursor.getString(cursor.getColumnIndex("fimg"));
            shipuInfo.setFimg(fimg);
            String fredgreen = cursor.getString(cursor.getColumnIndex("fredgreen"));
            shipuInfo.setFredgreen(fredgreen);
            String nutritionkey = cursor.getString(cursor.getColumnIndex("nutrition_key"));
            shipuInfo.setNutrition_key(nutritionkey);
            String nutritionvalue = cursor.getString(cursor.getColumnIndex("nutrition_value"));
            shipuInfo.setNutrition_value(nutritionvalue);
            String measurekey = cursor.getString(cursor.getColumnIndex("measure_key"));
            shipuInfo.setMeasure_key(measurekey);
            String measurevalue = cursor.getString(cursor.getColumnIndex("measure_value"));
            shipuInfo.setMeasure_value(measurevalue);
            String relatefoodname = cursor.getString(cursor.getColumnIndex("relate_food_name"));
            shipuInfo.setRelate_food_name(relatefoodname);
            String relatefoodimg = cursor.getString(cursor.getColumnIndex("relate_food_img"));
            shipuInfo.setRelate_food_img(relatefoodimg);
            String ftype = cursor.getString(cursor.getColumnIndex("ftype"));
            shipuInfo.setFtype(ftype);
            shipuInfoList.add(shipuInfo);
        }
        // Both are closed before returning, so the list holds only values already read out and no
        // cursor outlives the call.
        cursor.close();
        localLiteDatabase.close();
        return shipuInfoList;
    }

    /**
     * Only the back view is bound, and it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Rebuilds the list, the adapter and the item click listener on every call. Doubled quotes
     * keep the category inside the quoted pattern, so ab"c becomes ftype LIKE "%ab""c%". Percent
     * and underscore are left as they are and still act as wildcards.
     */
    public void getListling(String category) {
        //转义双引号,避免拼接出错误的SQL
        String keyword = category == null ? null : category.replace("\"", "\"\"");
        //初始化食谱数据
        shipuInfoList = initSql("select * from food WHERE ftype LIKE \"%" + keyword + "%\"");
        //初始化适配器
        PoetryAdapter adapter = new PoetryAdapter(shipuInfoList, this);
        // The adapter and the click listener share shipuInfoList, so a row's position maps
        // straight to its entry.
        detailsLv.setAdapter(adapter);
        //实现ListView点击事件
        detailsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's ShipuInfo goes under "SERIALIZABLE", the key DataActivity
                // reads.
                startActivity(new Intent(DetailsActivity.this, DataActivity.class)
                        .putExtra("SERIALIZABLE", shipuInfoList.get(position)));
            }
        });
    }

}
