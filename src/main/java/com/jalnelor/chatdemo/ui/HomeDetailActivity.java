/*
 * Fetches a list of items for the id received in the intent, shows them in a ListView, and opens
 * ParticularsActivity for a tapped item, with extra steps decided by Share.OPEN and a stored flag
 * from GetIdToken. onCreate sets the title, starts initInfo and installs the item click handler.
 * initInfo posts the id with OkHttp and, on the callback thread, parses the reply with Gson and
 * stores list and detailTitle, then builds the adapter on the UI thread. The click handler reads
 * items from the list filled by that reply.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.adapter.HomeDetailAdapter;
import com.jalnelor.chatdemo.info.HomeImageInfo;
import com.jalnelor.chatdemo.share.CommomDialog;
import com.jalnelor.chatdemo.share.MarketUtils;
import com.jalnelor.chatdemo.share.PropertiesUtils;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.utils.GetIdToken;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeDetailActivity extends Activity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.homedetail_lv)
    ListView homedetailLv;
    /**
     * Shared between the network callback, which writes it, and the click handler, which reads
     * items by position.
     */
    private List<HomeImageInfo.ListBean> list;
    private String detailTitle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homedetails);
        ButterKnife.bind(this);
        // The intent's "title" extra only labels this screen; detailTitle, taken from the reply,
        // is what gets passed on.
        title.setText(getIntent().getStringExtra("title"));
        String id = getIntent().getStringExtra("id");
        initInfo(id);
        // Branches on Share.OPEN. An empty value or "0" opens the details every time, "1" and "2"
        // consult the GetIdToken flag, and any other value does nothing on tap.
        homedetailLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // TextUtils.isEmpty is checked first, so the equals calls below never run on a
                // null OPEN.
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    startActivity(new Intent(HomeDetailActivity.this, ParticularsActivity.class)
                            .putExtra("id", list.get(i).getId())
                            .putExtra("title", detailTitle)
                            .putExtra("content", list.get(i).getDescription())
                            .putExtra("name",list.get(i).getName()));
                }else if (Share.OPEN.equals("1")){
                    // Flag 1 opens the details once and drops the flag to 0, so the next tap takes
                    // the dialog path.
                    if (GetIdToken.getFirst(HomeDetailActivity.this)==1){
                        startActivity(new Intent(HomeDetailActivity.this, ParticularsActivity.class)
                                .putExtra("id", list.get(i).getId())
                                .putExtra("title", detailTitle)
                                .putExtra("content",list.get(i).getDescription())
                                .putExtra("name",list.get(i).getName()));
                        GetIdToken.setFirst(HomeDetailActivity.this,0);
                    }else if (GetIdToken.getFirst(HomeDetailActivity.this)==0){
                       // When PropertiesUtils has a market name for the id of the first PINGLIST
                       // entry, a dialog shows that entry's msg2. On this path the tap opens no
                       // details.
                       if (PropertiesUtils.getMarkeyName(HomeDetailActivity.this, Share.PINGLIST.get(0).getId()+"")==null){
                       }else {
                           new CommomDialog(HomeDetailActivity.this, R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                               @Override
                               public void onClick(Dialog dialog, boolean confirm) {
                                   // Confirm sets the flag to 2, so later taps go straight to
                                   // details, and opens the market page of a fixed package using
                                   // the stored market name. Cancel resets the flag to 0, so the
                                   // next tap shows the dialog again.
                                   if (confirm) {
                                       GetIdToken.setFirst(HomeDetailActivity.this,2);
                                       MarketUtils.launchAppDetail(HomeDetailActivity.this,"com.wurenxiangwo.douwei",PropertiesUtils.getMarkeyName(HomeDetailActivity.this, Share.PINGLIST.get(0).getId()+""));
                                       dialog.dismiss();
                                   } else {
                                       GetIdToken.setFirst(HomeDetailActivity.this,0);
                                       dialog.dismiss();
                                   }
                               }
                           }).setTitle("提示").show();
                       }
                    }else {
                        // Any flag other than 0 or 1, such as 2 after a confirmed dialog, opens
                        // the details directly.
                        startActivity(new Intent(HomeDetailActivity.this, ParticularsActivity.class)
                                .putExtra("id", list.get(i).getId())
                                .putExtra("title", detailTitle)
                                .putExtra("content",list.get(i).getDescription())
                                .putExtra("name",list.get(i).getName()));
                    }
                }else if (Share.OPEN.equals("2")){
                    // Under "2", flag 1 opens the details and leaves the flag unchanged.
                    if (GetIdToken.getFirst(HomeDetailActivity.this)==1){
                        startActivity(new Intent(HomeDetailActivity.this, ParticularsActivity.class)
                                .putExtra("id", list.get(i).getId())
                                .putExtra("title", detailTitle)
                                .putExtra("content",list.get(i).getDescription())
                                .putExtra("name",list.get(i).getName()));
                    }else if (GetIdToken.getFirst(HomeDetailActivity.this)==0){
                        // Flag 0 is moved to 2 first, so this extra step happens once. For
                        // example, a flag of 0 on the first tap opens the details plus the first
                        // PINGLIST entry's URL, and a second tap finds 2 and opens only the
                        // details.
                        GetIdToken.setFirst(HomeDetailActivity.this,2);
                        startActivity(new Intent(HomeDetailActivity.this, ParticularsActivity.class)
                                .putExtra("id", list.get(i).getId())
                                .putExtra("title", detailTitle)
                                .putExtra("content",list.get(i).getDescription())
                                .putExtra("name",list.get(i).getName()));
                        // An implicit VIEW intent lets the system pick the handler for the URL.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(HomeDetailActivity.this, ParticularsActivity.class)
                                .putExtra("id", list.get(i).getId())
                                .putExtra("title", detailTitle)
                                .putExtra("content",list.get(i).getDescription())
                                .putExtra("name",list.get(i).getName()));
                    }
                }
            }
        });
    }
    private void initInfo(String id) {
        // Indeterminate; it stays up until the success or failure path dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍等", "正在获取数据中...", true);
        // The ten-second connect and read timeouts make a stalled connection end in onFailure
        // instead of waiting indefinitely.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // The id from the intent is sent as the single form field of a POST.
        FormBody formBody = new FormBody.Builder().add("id", id).build();
        Request request = new Request.Builder().post(formBody).url("https://api.ecook.cn/public/getContentsBySubClassid.shtml").build();
        Call call = client.newCall(request);
        // enqueue runs the request off the main thread, so both callbacks run on OkHttp's thread
        // and must switch to the UI thread for any view work.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                // A Toast must be shown from the UI thread, hence runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HomeDetailActivity.this, "获取数据失败,请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole reply into memory and can be called only once
                // per response.
                String string = response.body().string();
                Gson gson = new Gson();
                HomeImageInfo info;
                try {
                    info = gson.fromJson(string, HomeImageInfo.class);
                } catch (JsonSyntaxException e) {
                    info = null;
                }
                // An error page, an empty body or a reply without a list fails as the network does.
                if (info == null || info.getList() == null) {
                    // Calls onFailure directly, so this path shows the same toast and dismisses
                    // the same dialog.
                    onFailure(call, new IOException("no list in the reply"));
                    return;
                }
                // list and detailTitle are set here. The click handler reads them and forwards
                // detailTitle as the "title" extra.
                list = info.getList();
                detailTitle = info.getName();
                // Creating the adapter and dismissing the dialog both happen on the UI thread,
                // after list has been set.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HomeDetailAdapter homeDetailAdapter = new HomeDetailAdapter(HomeDetailActivity.this, list);
                        homedetailLv.setAdapter(homeDetailAdapter);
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
