/*
 * Shows one recipe's details. It posts the recipe id from the launching intent to a recipe detail
 * service and parses the JSON reply into TimeInfo with Gson. Back on the main thread, it fills the
 * title and banner and adds one new view for each ingredient and cooking step. A failed call, an
 * unreadable reply and a reply without data all end in the same network-failure toast.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.info.TimeInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//每日详细食谱
public class EveryDayDetailActivity extends Activity {

    @BindView(R.id.particulars_banner)
    ImageView particularsBanner;
    @BindView(R.id.particulars_name)
    TextView particularsName;
    @BindView(R.id.particulars_ll1)
    LinearLayout particularsLl1;
    @BindView(R.id.particulars_ll2)
    LinearLayout particularsLl2;
    @BindView(R.id.cai_content)
    TextView caiContent;

    /**
     * Running number printed before each ingredient row; both ingredient loops share it, so the
     * secondary list continues the count where the main list stopped.
     */
    private int ingredientNumber = 0;//记材料编号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particulars);
        ButterKnife.bind(this);

        // The id extra is sent unchanged as the only form field of the request.
        String id  = getIntent().getStringExtra("id");
        initInfo(id);

    }
    private void initInfo(String id) {
        // A fresh client is built for this single request; hitting either 10-second limit ends in
        // onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        FormBody formBody = new FormBody.Builder()
                .add("id",id).build();

        // The recipe id is not part of this address; it travels in the form body.
        String url = "https://newapi.meishi.cc/recipe/detail/?source=android&format=json&fc=msjandroid&lat=22.7253&lon=114.250353&token=";

        Request request = new Request.Builder()
                .post(formBody)
                .url(url)
                .build();

        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, which is why
        // every view change below is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                //联网失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EveryDayDetailActivity.this, "获取数据失败,请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //联网数据成功

                String json = response.body().string();
                Gson gson = new Gson();
                TimeInfo timeInfo;
                // Malformed JSON becomes null so it takes the same path as a reply that parsed but
                // carried no data.
                try {
                    timeInfo = gson.fromJson(json,TimeInfo.class);
                } catch (JsonSyntaxException e) {
                    timeInfo = null;
                }
                if (timeInfo == null || timeInfo.getData() == null) {
                    // Handing this case to onFailure reuses its toast; the IOException only
                    // carries a reason and is never thrown.
                    onFailure(call, new IOException("no recipe in the reply"));
                    return;
                }
                //拿到data的数据
                final TimeInfo.DataBean data = timeInfo.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {//运行在主线程
                        // The reply can arrive after the user has already left the screen; in that
                        // case no views are touched and no Glide load is started.
                        if (isDestroyed()) {
                            return;
                        }
                        particularsName.setText(data.getTitle());
                        //加载顶部图片
                        Glide.with(EveryDayDetailActivity.this).load(data.getCover_img().getBig()).into(particularsBanner);

                        // Each list may be absent from the reply, so each block is guarded on its
                        // own; a missing list simply adds no rows.
                        if(data.getMain_ingredient() != null){
                            //拿到主要材料
                            List<TimeInfo.DataBean.MainIngredientBean> mainIngredient = data.getMain_ingredient();
                            for(int i = 0;i<mainIngredient.size();i++){
                                // The number is raised before the title is checked and lowered
                                // again when the item is skipped, so rows stay consecutive. For
                                // main titles salt, empty and pepper, the rows read 1.salt and
                                // 2.pepper, and the secondary list starts at 3.
                                ingredientNumber++;
                                TextView textView = new TextView(EveryDayDetailActivity.this);
                                textView.setTextColor(getResources().getColor(R.color.light_gray_21));
                                textView.setTextSize(18);
                                textView.setGravity(Gravity.CENTER);
                                textView.setPadding(0,10,0,0);

                                // A null or empty title drops the item entirely, and no view is
                                // added for it.
                                if(mainIngredient.get(i).getTitle() == null || mainIngredient.get(i).getTitle()=="" || TextUtils.isEmpty(mainIngredient.get(i).getTitle())){
                                    ingredientNumber--;
                                    continue;
                                }else {
                                    if(mainIngredient.get(i).getAmount() == null||mainIngredient.get(i).getAmount() == "" || TextUtils.isEmpty(mainIngredient.get(i).getAmount())){
                                        // Without an amount, only the number and the title show,
                                        // and line breaks are removed from the title.
                                        textView.setText(ingredientNumber+"."+mainIngredient.get(i).getTitle().replaceAll("\\\n",""));
                                    }else{
                                        // With an amount, the row reads number, dot, title, colon,
                                        // three spaces and amount, for example 2.Sugar:   10g.
                                        textView.setText(ingredientNumber+"."+mainIngredient.get(i).getTitle()+":"+"   "+mainIngredient.get(i).getAmount());
                                    }
                                }

                                // All ingredient rows go into the first container in list order,
                                // main items before secondary ones.
                                particularsLl1.addView(textView);
                            }
                        }

                        if(data.getSecondary_ingredient() != null){
                            //拿到附属材料
                            List<TimeInfo.DataBean.SecondaryIngredientBean> secondaryIngredient = data.getSecondary_ingredient();
                            // Same numbering, skipping and formatting rules as the main list; only
                            // the item type differs.
                            for(int i = 0;i<secondaryIngredient.size();i++){
                                ingredientNumber++;
                                TextView textView = new TextView(EveryDayDetailActivity.this);
                                textView.setTextColor(getResources().getColor(R.color.light_gray_21));
                                textView.setTextSize(18);
                                textView.setGravity(Gravity.CENTER);
                                textView.setPadding(0,10,0,0);
                                if(secondaryIngredient.get(i).getTitle() == null || secondaryIngredient.get(i).getTitle()=="" || TextUtils.isEmpty(secondaryIngredient.get(i).getTitle())){
                                    ingredientNumber--;
                                    continue;
                                }else {
                                    if(secondaryIngredient.get(i).getAmount() == null || secondaryIngredient.get(i).getAmount() =="" || TextUtils.isEmpty(secondaryIngredient.get(i).getAmount())){
                                        textView.setText(ingredientNumber+"."+ secondaryIngredient.get(i).getTitle().replaceAll("\\\n",""));
                                    }else {
                                        textView.setText(ingredientNumber+"."+ secondaryIngredient.get(i).getTitle()+":"+"   "+secondaryIngredient.get(i).getAmount());
                                    }
                                }

                                particularsLl1.addView(textView);
                            }
                        }

                        if(data.getCook_steps() != null){
                            //拿到做菜程序
                            List<TimeInfo.DataBean.CookStepsBean> cookSteps = data.getCook_steps();
                            // Each step adds its optional picture and then its text, so a step's
                            // image sits directly above its description in the second container.
                            for(int i = 0;i<cookSteps.size();i++){
                                RoundedImageView roundedImageView = new RoundedImageView(EveryDayDetailActivity.this);
                                roundedImageView.setCornerRadius(20);
                                roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                roundedImageView.setPadding(30,25,30,0);

                                // Only the first picture of a step is shown, at its big size; a
                                // step without pictures gets no image view at all.
                                if(cookSteps.get(i).getPic_urls() != null && !cookSteps.get(i).getPic_urls().isEmpty()){
                                    Glide.with(EveryDayDetailActivity.this).load(cookSteps.get(i).getPic_urls().get(0).getBig()).into(roundedImageView);
                                    particularsLl2.addView(roundedImageView);
                                }

                                TextView textView = new TextView(EveryDayDetailActivity.this);
                                textView.setTextSize(16);
                                textView.setPadding(30,25,30,0);
                                textView.setTextColor(getResources().getColor(R.color.light_gray_21));
                                // Step text is the title, a colon, two spaces and the content.
                                textView.setText(cookSteps.get(i).getTitle()+":  "+cookSteps.get(i).getContent());

                                textView.setGravity(Gravity.CENTER);

                                particularsLl2.addView(textView);
                            }
                        }
                    }
                });


            }
        });

    }

    /**
     * Closing the screen here also makes a reply still in flight end at the isDestroyed check.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
