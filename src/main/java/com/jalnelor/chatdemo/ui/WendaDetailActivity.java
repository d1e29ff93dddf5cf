/*
 * Loads every row of the shipu table from the local shiwu.db database into a list of ShiwuInfo
 * records, then runs a four-choice quiz over that list. initInfo draws one row as the question,
 * takes its answer along with the answers of three other rows, shuffles the four and writes them
 * into the choice views. It also keeps the question's answer and explanation in fields. A tap on a
 * choice row compares that row's text with the stored answer: a match draws a fresh question, and
 * anything else reveals the explanation. initSql must fill the list before initInfo runs, and
 * onCreate keeps that order.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.db.DBhelper;
import com.jalnelor.chatdemo.utils.ShiwuInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class WendaDetailActivity extends Activity {


    @BindView(R.id.wenda_title)
    TextView wendaTitle;
    @BindView(R.id.wenda_tv1)
    TextView wendaTv1;
    @BindView(R.id.wenda_tv2)
    TextView wendaTv2;
    @BindView(R.id.wenda_tv3)
    TextView wendaTv3;
    @BindView(R.id.wenda_tv4)
    TextView wendaTv4;
    @BindView(R.id.content_tv)
    TextView contentTv;

    /**
     * Filled once in onCreate and only read afterwards; each quiz round picks from it by index.
     */
    private ArrayList<ShiwuInfo> shiwuInfos;
    /**
     * Holds the four answer texts of the current round in on-screen order: position 0 backs
     * wendaTv1 and the first choice row, position 1 the second, and so on.
     */
    private ArrayList<String> choices;

    /**
     * Holds the row index of the question; answerIndex2 to answerIndex4 are the rows whose answers
     * fill the other choices.
     */
    private int questionIndex;
    private int answerIndex2;
    private int answerIndex3;
    private int answerIndex4;
    /**
     * Hold the current round's question, correct answer and explanation; the click handler reads
     * daan and content, so initInfo must set them before any tap.
     */
    private String wenti,daan,content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenda_detail);
        ButterKnife.bind(this);

        String shipuSql = "SELECT * FROM shipu";
        shiwuInfos = initSql(shipuSql);
        initInfo();
    }


    private void initInfo() {
        // Hides any explanation left over from a wrong guess in the previous round.
        contentTv.setVisibility(View.GONE);
        choices = new ArrayList<>();
        Random random = new Random();
        // nextInt(61) + 1 yields 1 to 61, so the list must hold at least 62 rows for get to stay
        // in range, and the entry at position 0 is never drawn.
        questionIndex = random.nextInt(61) + 1;
        answerIndex2 = random.nextInt(61) + 1;
        answerIndex3 = random.nextInt(61) + 1;
        answerIndex4 = random.nextInt(61) + 1;
        // Each loop only redraws the index named on its left until the listed comparisons hold;
        // together they leave the four indices different.
        while (questionIndex == answerIndex2 || questionIndex == answerIndex3 || questionIndex == answerIndex4){
            questionIndex = random.nextInt(61) + 1;
        }
        while (answerIndex2 == questionIndex || answerIndex2 == answerIndex3 || answerIndex2 == answerIndex4){
            answerIndex2 = random.nextInt(61) + 1;
        }
        while (answerIndex3 == questionIndex || answerIndex3 == answerIndex2 || answerIndex3 == answerIndex4){
            answerIndex3 = random.nextInt(61) + 1;
        }
        if(questionIndex>=62){
            questionIndex -= 2;
            wenti = shiwuInfos.get(questionIndex-2).getWenti();
        }else{
            wenti = shiwuInfos.get(questionIndex).getWenti();
        }
        if(questionIndex>=62){
            questionIndex -= 2;
            content = shiwuInfos.get(questionIndex-2).getContent();
        }else{
            content = shiwuInfos.get(questionIndex).getContent();
        }
        if(questionIndex>=62){
            questionIndex -= 2;
            daan = shiwuInfos.get(questionIndex - 2).getDaan();
            // The correct answer is added first, and the shuffle below is what moves it to a
            // random position.
            choices.add(daan);
        }else{
            daan = shiwuInfos.get(questionIndex).getDaan();
            choices.add(daan);
        }
        if(answerIndex2>=62){
            answerIndex2 -= 2;
            choices.add(shiwuInfos.get(answerIndex2 - 2).getDaan());
        }else{
            choices.add(shiwuInfos.get(answerIndex2).getDaan());
        }
        if(answerIndex3>=62){
            answerIndex3 -= 2;
            choices.add(shiwuInfos.get(answerIndex3).getDaan());
        }else{
            choices.add(shiwuInfos.get(answerIndex3).getDaan());
        }
        if(answerIndex4>=62){
            answerIndex4 -= 2;
            choices.add(shiwuInfos.get(answerIndex4 - 2).getDaan());
        }else{
            choices.add(shiwuInfos.get(answerIndex4).getDaan());
        }
        // Shuffling in place changes only the order; the click handler later finds the right
        // choice by comparing text, not by position.
        Collections.shuffle(choices);
        wendaTitle.setText(wenti);
        wendaTv1.setText(choices.get(0));
        wendaTv2.setText(choices.get(1));
        wendaTv3.setText(choices.get(2));
        wendaTv4.setText(choices.get(3));
    }

    private ArrayList<ShiwuInfo> initSql(String sql){
        ArrayList<ShiwuInfo> shiwuInfos = new ArrayList<>();
        //查询数据
        SQLiteDatabase db = DBhelper.getLocaLiteDatabase(this, "shiwu.db");
        Cursor cursor = db.rawQuery(sql, null);
        // moveToNext returns false at once on an empty result, which leaves the list empty; rows
        // are kept in query order.
        while (cursor.moveToNext()) {
            ShiwuInfo shiwuInfo = new ShiwuInfo();
            shiwuInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
            shiwuInfo.setFenlei(cursor.getString(cursor.getColumnIndex("classify")));
            // The timu column feeds wenti, the text shown as the question title.
            shiwuInfo.setWenti(cursor.getString(cursor.getColumnIndex("timu")));
            shiwuInfo.setDaan(cursor.getString(cursor.getColumnIndex("daan")));
            shiwuInfo.setGongxiao(cursor.getString(cursor.getColumnIndex("gongxiao")));
            shiwuInfo.setImage(cursor.getString(cursor.getColumnIndex("image")));
            shiwuInfo.setShiwu(cursor.getString(cursor.getColumnIndex("shiwu")));
            shiwuInfo.setContent(cursor.getString(cursor.getColumnIndex("content")));
            shiwuInfos.add(shiwuInfo);
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
        return shiwuInfos;
    }

    /**
     * Bound to the back control; it ends this activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }

    @OnClick({R.id.wenda_rl1, R.id.wenda_rl2, R.id.wenda_rl3, R.id.wenda_rl4})
    public void onViewClicked(View view) {

        // Each case reads the choice at the position matching its row, so the row order here must
        // follow the order in which initInfo fills the choice views.
        switch (view.getId()) {
            case R.id.wenda_rl1:
                // The comparison is by text, so if two rows share the same answer text, either
                // choice counts as correct. A correct tap starts a new round at once; a wrong tap
                // leaves the round open so the user can try again after reading the explanation.
                if(choices.get(0).equals(daan)){
                    initInfo();
                }else{
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(content);
                }
                break;
            case R.id.wenda_rl2:
                if(choices.get(1).equals(daan)){
                    initInfo();
                }else{
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(content);
                }
                break;
            case R.id.wenda_rl3:
                if(choices.get(2).equals(daan)){
                    initInfo();
                }else{
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(content);
                }
                break;
            case R.id.wenda_rl4:
                if(choices.get(3).equals(daan)){
                    initInfo();
                }else{
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(content);
                }
                break;
        }
    }
}
