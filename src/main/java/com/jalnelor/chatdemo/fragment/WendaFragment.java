/*
 * Shows three rows of the shipu table from the local shiwu.db database in a list, and tapping a
 * row opens GongxiaoDetailActivity with that row's object. Two other views open
 * WendaDetailActivity and GongxiaoActivity. Each onCreateView reuses the view inflated the first
 * time, binds it, runs the query again and installs a new adapter and listener. onDestroyView
 * unbinds so the next onCreateView can bind again.
 */
package com.jalnelor.chatdemo.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.adapter.WendaAdapter;
import com.jalnelor.chatdemo.db.DBhelper;
import com.jalnelor.chatdemo.ui.GongxiaoActivity;
import com.jalnelor.chatdemo.ui.GongxiaoDetailActivity;
import com.jalnelor.chatdemo.ui.WendaDetailActivity;
import com.jalnelor.chatdemo.utils.ShiwuInfo;
import com.jalnelor.chatdemo.widget.MyListView;

import java.util.ArrayList;

public class WendaFragment extends Fragment {
    private View view;
    @BindView(R.id.wenda_listview)
    MyListView wendaListview;
    Unbinder unbinder;
    private ArrayList<ShiwuInfo> shiwuInfoArrayList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens once per fragment instance. A recreated view reuses these widgets,
        // which still hold the previous adapter until it is replaced below.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_wenda, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // The query runs on the main thread. Without ORDER BY, SQLite returns the rows in its own
        // order, not the order 11, 31, 21 written in the IN list.
        final ArrayList<ShiwuInfo> shiwuInfos = initSql("SELECT * FROM shipu WHERE id in (11,31,21) ");
        final WendaAdapter wendaAdapter = new WendaAdapter(getActivity(), shiwuInfos);
        wendaListview.setAdapter(wendaAdapter);
        wendaListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the list built in this call.
                startActivity(new Intent(getActivity(), GongxiaoDetailActivity.class).putExtra("shiwuinfo", shiwuInfos.get(position)));
            }
        });
        return view;
    }

    /**
     * Maps each row to a ShiwuInfo by column name, closes the cursor and then the database, and
     * returns the list. The list is also left in shiwuInfoArrayList; no matching rows gives an
     * empty list.
     */
    private ArrayList<ShiwuInfo> initSql(String sql) {
        shiwuInfoArrayList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DBhelper.getLocaLiteDatabase(getActivity(), "shiwu.db");
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ShiwuInfo shiwuInfo = new ShiwuInfo();
            shiwuInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
            shiwuInfo.setFenlei(cursor.getString(cursor.getColumnIndex("classify")));
            shiwuInfo.setWenti(cursor.getString(cursor.getColumnIndex("timu")));
            shiwuInfo.setDaan(cursor.getString(cursor.getColumnIndex("daan")));
            shiwuInfo.setGongxiao(cursor.getString(cursor.getColumnIndex("gongxiao")));
            shiwuInfo.setImage(cursor.getString(cursor.getColumnIndex("image")));
            shiwuInfo.setShiwu(cursor.getString(cursor.getColumnIndex("shiwu")));
            shiwuInfo.setContent(cursor.getString(cursor.getColumnIndex("content")));
            shiwuInfoArrayList.add(shiwuInfo);
        }
        cursor.close();
        sqLiteDatabase.close();
        return shiwuInfoArrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the list view field; the cached view itself is kept for the next onCreateView.
        unbinder.unbind();
    }


    /**
     * One handler serves both bound views, chosen by view id.
     */
    @OnClick({R.id.wenda_image, R.id.gengduo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wenda_image:
                startActivity(new Intent(getActivity(), WendaDetailActivity.class));
                break;
            case R.id.gengduo:
                startActivity(new Intent(getActivity(), GongxiaoActivity.class));
                break;
        }
    }
}
