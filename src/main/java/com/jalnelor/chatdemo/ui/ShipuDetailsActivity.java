/*
 * Shows the nutrition values of one item passed in through the intent extra "shipu". onCreate
 * inflates the layout, lets ButterKnife fill the TextView fields, then splits the item's
 * underscore-separated nutrition string. Each position goes into one fixed TextView with a unit
 * suffix, so the field order in that string is the contract: index 0 goes to reliang in 大卡 and
 * index 22 goes to xi in 微克. The back control only finishes the activity.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.ShipuInfo;

public class ShipuDetailsActivity extends Activity {
    /**
     * These TextView fields, and the ones declared after onCreate, are assigned by the generated
     * ShipuDetailsActivity_ViewBinding during ButterKnife.bind and are null before that call.
     */
    @BindView(R.id.reliang)
    TextView reliang;
    @BindView(R.id.tanshui)
    TextView tanshui;
    @BindView(R.id.zhifang)
    TextView zhifang;
    @BindView(R.id.danbaizhi)
    TextView danbaizhi;
    @BindView(R.id.xianweisu)
    TextView xianweisu;
    @BindView(R.id.weia)
    TextView weia;
    @BindView(R.id.weic)
    TextView weic;
    @BindView(R.id.weie)
    TextView weie;
    @BindView(R.id.huluobo)
    TextView huluobo;
    @BindView(R.id.liuansu)
    TextView liuansu;
    @BindView(R.id.hehuangsu)
    TextView hehuangsu;
    @BindView(R.id.yansuan)
    TextView yansuan;
    @BindView(R.id.danguchun)
    TextView danguchun;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipudetail);
        // Must follow setContentView, because the binding looks the ids up in the inflated window
        // content.
        ButterKnife.bind(this);

        // The launching intent has to carry a ShipuInfo under the key "shipu"; the cast and the
        // call on the next line rely on it.
        ShipuInfo shipuInfo = (ShipuInfo) getIntent().getSerializableExtra("shipu");
        // String.split drops trailing empty strings, so "120_15_3" gives three entries and "120__"
        // gives just one. Any views without a matching entry keep their layout text.
        String[] split = shipuInfo.getNutrition_value().split("_");
        for (int i = 0; i < split.length; i++) {
            // Only a field that is exactly "-" becomes "0", so it shows as "0(克)". Values that
            // merely contain a dash elsewhere are left unchanged.
            if (split[i].equals("-")){
                split[i] = split[i].replace("-","0");
            }
        }
        // Each guard checks the length before indexing. A string with fewer than 23 fields fills
        // only the leading views, and any fields past index 22 are ignored.
        if (split.length>0){
            reliang.setText(split[0]+"(大卡)");
        }if (split.length>1){
            tanshui.setText(split[1]+"(克)");
        }if (split.length>2){
            zhifang.setText(split[2]+"(克)");
        }if (split.length>3){
            danbaizhi.setText(split[3]+"(克)");
        }if (split.length>4){
            xianweisu.setText(split[4]+"(克)");
        }if (split.length>5){
            weia.setText(split[5]+"(微克)");
        }if (split.length>6){
            weic.setText(split[6]+"(毫克)");
        }if (split.length>7){
            weie.setText(split[7]+"(毫克)");
        }if (split.length>8){
            huluobo.setText(split[8]+"(微克)");
        }if (split.length>9){
            liuansu.setText(split[9]+"(毫克)");
        }if (split.length>10){
            hehuangsu.setText(split[10]+"(毫克)");
        }if (split.length>11){
            yansuan.setText(split[11]+"(毫克)");
        }if (split.length>12){
            danguchun.setText(split[12]+"(毫克)");
        }if (split.length>13){
            mei.setText(split[13]+"(毫克)");
        }if (split.length>14){
            gai.setText(split[14]+"(毫克)");
        }if (split.length>15){
            tie.setText(split[15]+"(毫克)");
        }if (split.length>16){
            xin.setText(split[16]+"(毫克)");
        }if (split.length>17){
            tong.setText(split[17]+"(毫克)");
        }if (split.length>18){
            meng.setText(split[18]+"(毫克)");
        }if (split.length>19){
            jia.setText(split[19]+"(毫克)");
        }if (split.length>20){
            lin.setText(split[20]+"(毫克)");
        }if (split.length>21){
            na.setText(split[21]+"(毫克)");
        }if (split.length>22){
            xi.setText(split[22]+"(微克)");
        }
    }


    /**
     * These fields are declared after onCreate but are bound in the same ButterKnife.bind call as
     * those above.
     */
    @BindView(R.id.mei)
    TextView mei;
    @BindView(R.id.gai)
    TextView gai;
    @BindView(R.id.tie)
    TextView tie;
    @BindView(R.id.xin)
    TextView xin;
    @BindView(R.id.tong)
    TextView tong;
    @BindView(R.id.meng)
    TextView meng;
    @BindView(R.id.jia)
    TextView jia;
    @BindView(R.id.lin)
    TextView lin;
    @BindView(R.id.na)
    TextView na;
    @BindView(R.id.xi)
    TextView xi;

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
