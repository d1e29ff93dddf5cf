/*
 * Shows one ShiwuInfo passed in the intent under the "shiwuinfo" extra. Glide loads its image into
 * the rounded image view, and its fenlei, wenti, content and gongxiao texts fill four TextViews.
 * The back view finishes the activity.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.ShiwuInfo;

public class GongxiaoDetailActivity extends Activity {

    @BindView(R.id.gongxiaodetail_round)
    RoundedImageView gongxiaodetailRound;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_content)
    TextView detailContent;
    @BindView(R.id.fenlei)
    TextView fenlei;
    @BindView(R.id.detail_gongxiao)
    TextView detailGongxiao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongxiaodetail);
        ButterKnife.bind(this);
        // The caller must put a Serializable ShiwuInfo under this exact key.
        ShiwuInfo info = (ShiwuInfo) getIntent().getSerializableExtra("shiwuinfo");
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(info.getImage()).into(gongxiaodetailRound);
        fenlei.setText(info.getFenlei());
        detailTitle.setText(info.getWenti());
        detailContent.setText(info.getContent());
        detailGongxiao.setText(info.getGongxiao());
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
