/*
 * Shows a recipe whose name and text come from intent extras, while the rest is loaded from a web
 * API by the "id" extra. initInfo shows a progress dialog, fetches JSON with OkHttp and parses it
 * with Gson into ParticularsInfo. On the UI thread it loads the banner from the first recipe, then
 * appends one TextView per material to particularsLl1 and an image plus a text per step to
 * particularsLl2. Network errors and unusable replies dismiss the dialog and show a toast.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.jalnelor.chatdemo.info.ParticularsInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ParticularsActivity extends Activity {

    @BindView(R.id.particulars_banner)
    ImageView particularsBanner;
    @BindView(R.id.particulars_name)
    TextView particularsName;
    @BindView(R.id.cai_content)
    TextView caiContent;
    @BindView(R.id.particulars_ll1)
    LinearLayout particularsLl1;
    @BindView(R.id.particulars_ll2)
    LinearLayout particularsLl2;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particulars);
        ButterKnife.bind(this);

        String name = getIntent().getStringExtra("name");
        particularsName.setText(name);
        String content = getIntent().getStringExtra("content");
        caiContent.setText(content);
        // A missing id is null, which string concatenation in initInfo turns into the text "null"
        // in the query.
        String id = getIntent().getStringExtra("id");
        initInfo(id);
    }

    private void initInfo(String id) {


        //解析网络数据
        final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍等", "正在获取数据中...", true);
        // The id goes unencoded after ids=, so an id of 123 ends the address with ids=123.
        String path = "https://api.ecook.cn/public/getRecipeListByIds.shtml?machine=YOUR_MACHINE_ID&appid=YOUR_APP_ID&ids="
                + id;
        // Connect and read timeouts are both 10 seconds; exceeding either reaches onFailure with
        // an IOException.
        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(path)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ParticularsActivity.this, "获取数据失败,请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String json = response.body().string();

                ParticularsInfo particularsInfo;
                try {
                    // fromJson gives null for an empty body, and a JsonSyntaxException is turned
                    // into null, so both reach the check below.
                    particularsInfo = new Gson().fromJson(json, ParticularsInfo.class);
                } catch (JsonSyntaxException e) {
                    particularsInfo = null;
                }
                // An error page, an empty body or no recipe for the id fails as the network does.
                if (particularsInfo == null || particularsInfo.getList() == null || particularsInfo.getList().isEmpty()) {
                    // Calling onFailure directly reuses its dismiss-and-toast path, and return
                    // stops before any view is touched.
                    onFailure(call, new IOException("no recipe in the reply"));
                    return;
                }
                final List<ParticularsInfo.ListBean> list = particularsInfo.getList();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //绑定菜单标题图片
                        Glide.with(ParticularsActivity.this).load("http://pic.ecook.cn/web/"
                                +list.get(0).getImageid() + ".jpg!s7").into(particularsBanner);

                        // Views are only appended, never removed, so each recipe's materials and
                        // steps follow those of the one before.
                        for(int i = 0;i < list.size();i++){
                            //绑定领料信息
                            List<ParticularsInfo.ListBean.MaterialListBean> materialList = list.get(i).getMaterialList();
                            for(int j = 0;j < materialList.size();j++){
                                TextView tv = new TextView(ParticularsActivity.this);
                                tv.setTextColor(getResources().getColor(R.color.light_gray_21));
                                tv.setTextSize(18.0f);
                                tv.setGravity(Gravity.CENTER);
                                tv.setPadding(0,10,0,0);
                                // For a first material named Egg with dosage 2 the row reads
                                // "0.Egg:   2"; numbering starts at 0 and restarts for each
                                // recipe.
                                if(materialList.get(j).getDosage() != null && materialList.get(j).getDosage() != "" && !TextUtils.isEmpty(materialList.get(j).getDosage())){
                                    // The pattern is a backslash-escaped newline, so replaceAll
                                    // strips newline characters from the name.
                                    tv.setText(j+"."+materialList.get(j).getName().replaceAll("\\\n","")+":   "+materialList.get(j).getDosage());
                                }else {
                                    tv.setText(j+"."+materialList.get(j).getName().replaceAll("\\\n",""));
                                }
                                particularsLl1.addView(tv);
                            }
                            //绑定每一步骤列表中的图片
                            List<ParticularsInfo.ListBean.StepListBean> stepList = list.get(i).getStepList();
                            // Each step adds its image and then its text, so particularsLl2
                            // alternates image and text.
                            for(int j = 0;j < stepList.size();j++){
                                RoundedImageView iv = new RoundedImageView(ParticularsActivity.this);
                                iv.setCornerRadius(20.0f);
                                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                // setPadding takes pixels, not density-independent units.
                                iv.setPadding(30,25,30,0);
                                Glide.with(ParticularsActivity.this).load("http://pic.ecook.cn/web/" +
                                        stepList.get(j).getImageid()+".jpg!s7").into(iv);
                                particularsLl2.addView(iv);
                                TextView tv = new TextView(ParticularsActivity.this);
                                tv.setTextSize(16.0f);
                                tv.setTextColor(getResources().getColor(R.color.light_gray_21));
                                tv.setText(stepList.get(j).getDetails());
                                tv.setGravity(Gravity.CENTER);
                                tv.setPadding(30,25,30,0);
                                particularsLl2.addView(tv);
                            }
                        }
                        // The dialog closes only after all views are added.
                        progressDialog.dismiss();
                    }
                });

            }
        });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
