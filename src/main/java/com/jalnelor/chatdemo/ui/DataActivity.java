/*
 * Shows one food entry that arrives as a Serializable ShipuInfo: its image, name, energy,
 * carbohydrate, fat and protein amounts, a rating image and a comment text. nutrition_value is
 * split on underscores and its first four pieces are read by position. The kilocalorie and
 * kilojoule tabs toggle which of two layouts is visible and rewrite the energy line in that unit.
 * "More" opens ShipuDetailsActivity with the same entry, while back and the title both close the
 * screen.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.ShipuInfo;

public class DataActivity extends Activity {
    /**
     * Set once in onCreate from the "SERIALIZABLE" extra and read again by the click handler.
     */
    private ShipuInfo shipuInfo;
    @BindView(R.id.data_head_image)
    RoundedImageView dataHeadImage;
    @BindView(R.id.fname)
    TextView fname;
    @BindView(R.id.fname_reliang)
    TextView fnameReliang;
    @BindView(R.id.qianka_ll)
    LinearLayout qiankaLl;
    @BindView(R.id.qianjiao_ll)
    LinearLayout qianjiaoLl;
    @BindView(R.id.reliang_hanliang)
    TextView reliangHanliang;
    @BindView(R.id.tanshui_hanliang)
    TextView tanshuiHanliang;
    @BindView(R.id.zhifang_hanliang)
    TextView zhifangHanliang;
    @BindView(R.id.danbaizhi_hanliang)
    TextView danbaizhiHanliang;
    @BindView(R.id.dengji_image)
    ImageView dengjiImage;
    @BindView(R.id.dengji_data)
    TextView dengjiData;
    @BindView(R.id.title_fname)
    TextView titleFname;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);
        ButterKnife.bind(this);

        // The extra must be present, because every line below dereferences shipuInfo.
        shipuInfo = (ShipuInfo) getIntent().getSerializableExtra("SERIALIZABLE");
        Glide.with(this).load(shipuInfo.getFimg()).into(dataHeadImage);//头像
        fname.setText(shipuInfo.getFname());//食物名
        titleFname.setText(shipuInfo.getFname());//标题
        //切割营养成分
        String nutritionValue = shipuInfo.getNutrition_value();
        // Pieces 0 to 3 are energy, carbohydrate, fat and protein, so the value needs at least
        // four parts. For example, "100_20_5_3" shows 100千卡, 20(克), 5(克) and 3(克).
        String[] split = nutritionValue.split("_");
        fnameReliang.setText(split[0] + "千卡");//热量大卡

        reliangHanliang.setText(split[0] + "(大卡)");//热量

        tanshuiHanliang.setText(split[1] + "(克)");//碳水化合物
        zhifangHanliang.setText(split[2] + "(克)");//脂肪
        danbaizhiHanliang.setText(split[3] + "(克)");//蛋白质

        //登记
        Glide.with(this).load(shipuInfo.getFredgreen()).into(dengjiImage);//登计图片

        // Drops the first two and the last two characters, so fcomment must be at least four
        // characters long. For example, "12345678" shows "3456", and a four-character value shows
        // an empty string.
        dengjiData.setText(shipuInfo.getFcomment().substring(2, shipuInfo.getFcomment().length()-2));//登计文字
    }


    /**
     * The title text is bound as a click target too and closes the screen just like back.
     */
    @OnClick({R.id.back, R.id.qianka, R.id.qianjiao, R.id.gengduo, R.id.title_fname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.qianka:
                // Showing one of the two tab layouts always hides the other.
                qiankaLl.setVisibility(View.VISIBLE);
                qianjiaoLl.setVisibility(View.GONE);
                // The kilocalorie text is rebuilt from the stored value, not from what is
                // displayed, so it undoes any earlier kilojoule conversion.
                String nutritionValue = shipuInfo.getNutrition_value();
                String[] split = nutritionValue.split("_");
                fnameReliang.setText(split[0] + "千卡");//热量大卡
                break;
            case R.id.qianjiao:
                qiankaLl.setVisibility(View.GONE);
                qianjiaoLl.setVisibility(View.VISIBLE);
                String nutritionValue2 = shipuInfo.getNutrition_value();
                String[] split2 = nutritionValue2.split("_");
                // Energy must parse as a float; "100" shows "418.4千焦" (1 kcal = 4.184 kJ).
                float kil = Float.parseFloat(split2[0]);
                fnameReliang.setText(kil * 4.184f + "千焦");//热量千焦
                break;
            case R.id.gengduo:
                // ShipuDetailsActivity receives the same entry under the key "shipu", not
                // "SERIALIZABLE".
                startActivity(new Intent(this,ShipuDetailsActivity.class).putExtra("shipu",shipuInfo));
                break;
            case R.id.title_fname:
                finish();
                break;
        }
    }
}
