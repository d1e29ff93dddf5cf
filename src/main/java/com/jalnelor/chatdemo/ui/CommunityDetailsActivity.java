/*
 * Shows the comments of one feed item in a list and lets the user post a new comment on it.
 * onCreate binds the views and reads the feed id. setAdapters then POSTs the token pair to the
 * comments endpoint and, on the UI thread, puts a new DetailAdapter into the ListView. The send
 * click goes to postWeibo, which reuses the newest client from setAdapters; on a non-zero reply
 * status it clears the input and calls setAdapters again to reload the list. OkHttp callbacks run
 * off the main thread, so every Toast and view change is posted back through runOnUiThread.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.adapter.DetailAdapter;
import com.jalnelor.chatdemo.utils.GetToken;
import com.jalnelor.chatdemo.utils.Weibo;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityDetailsActivity extends Activity {
    @BindView(R.id.detail_lv)
    ListView detailLv;
    @BindView(R.id.edtail_et)
    EditText edtailEt;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    private ArrayList<Weibo> weiboList;//微博评论列表,网络请求后在主线程赋值
    private Call call;//网络请求对象
    private OkHttpClient okHttpClient;//okhttp对象
    private Request request;//okhtpp请求对象
    /**
     * Comes from the "feedid" intent extra and defaults to 0 when the extra is absent. Both
     * request URLs append it as a query parameter.
     */
    private int feedid;
    private Intent intent;
    private DetailAdapter detailAdapter;//定义微博详情的adapter
    /**
     * Holds the parsed reply of the latest comment post. It is written on the network thread and
     * read again for "msg" inside the UI-thread runnables.
     */
    private JSONObject jsonObject2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commuunitydetail);
        ButterKnife.bind(this);
        // Must run before any send click: setAdapters creates okHttpClient, which postWeibo
        // reuses.
        initInfos();
    }

    /**
     * feedid has to be read before setAdapters runs, since the comments URL is built from it.
     */
    private void initInfos() {
        //获取intent 并拿到意图传过来的值
        intent = getIntent();
        feedid = intent.getIntExtra("feedid", 0);
        //设置adapter
        setAdapters();
    }

    /**
     * Starts one asynchronous load of the comment list. Each call builds a new OkHttpClient and
     * overwrites request and call, so a later postWeibo uses the client from the most recent load.
     * GetToken.getFirst must return at least two entries: index 0 is sent as the token and index 1
     * as the secret.
     */
    private void setAdapters() {
        //获取Token
        String[] strings = GetToken.getFirst(this);//token封装在工具类里
        //创建网络请求路径
        // The token goes in the body of an https POST, not in the address.
        String request_url = "https://app.example/api/v1/Weibo/weibo_comments?feed_id=" + feedid;
        //创建okhttp对象
        okHttpClient = new OkHttpClient();
        //创建请求对象
        request = new Request.Builder()
                .url(request_url)
                .post(new FormBody.Builder().add("oauth_token", strings[0]).add("oauth_token_secret", strings[1]).build())
                .build();
        //创建网路请求通道
        call = okHttpClient.newCall(request);
        //异步执行请求
        call.enqueue(new Callback() {
            // Also reached from onResponse when the body is not valid JSON, so a malformed reply
            // shows the same failure Toast as a lost connection.
            @Override
            public void onFailure(Call call, IOException e) {
                //网络出错时的状态,例如断网,或请求路径错误
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CommunityDetailsActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //这个方法是返回数据时的状态
                // Each load parses into its own list, so two loads in flight never share one.
                final ArrayList<Weibo> weiboList = new ArrayList<Weibo>();//实例化列表
                // string() reads the whole body at once on the OkHttp worker thread. This is why
                // onResponse is allowed to throw IOException.
                String string = response.body().string();//获取Json数据
                //数据若为null或 数据是空
                if (string == null || string == "" || TextUtils.isEmpty(string) || string.equals("[]")) {
                    // Reached for a null, empty or "[]" body. Only a Toast is shown and the
                    // adapter is left as it was, so any comments from an earlier load stay on
                    // screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CommunityDetailsActivity.this, "暂无评论", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {//有数据则走else
                    // Each array element needs a string "content", plus a "user_info" object
                    // holding a string "uname" and an "avatar" object with a string
                    // "avatar_middle". A missing key makes get throw JSONException, which the
                    // catch below hands to onFailure.
                    try {
                        //数据解析,将字符串转换成对象拿出我们需要的数据
                        JSONArray jsonArray = new JSONArray(string);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //实例化微博对象
                            Weibo weibo = new Weibo();

                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            //解析文字
                            String content = (String) jsonObject.get("content");
                            //将我们想要的数据封装到微博对象里
                            weibo.setContent(content);

                            //解析用户信息
                            JSONObject userInfo = jsonObject.getJSONObject("user_info");
                            //解析昵称
                            String uname = (String) userInfo.get("uname");
                            weibo.setUname(uname);
                            //解析头像
                            JSONObject avatar = userInfo.getJSONObject("avatar");
                            String avatar_middle = (String) avatar.get("avatar_middle");
                            weibo.setAvatar_middle(avatar_middle);
                            //拿到后封装到微博列表里
                            weiboList.add(weibo);
                        }
                        //将值赋给adapter
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The field, the adapter and the ListView are replaced together on
                                // the UI thread, so the list view only ever sees a fully built
                                // list.
                                CommunityDetailsActivity.this.weiboList = weiboList;
                                detailAdapter = new DetailAdapter(CommunityDetailsActivity.this, weiboList);
                                detailLv.setAdapter(detailAdapter);
                            }
                        });
                    } catch (JSONException e) {
                        // Wrapping the parse error in an IOException lets it reuse the failure
                        // Toast path.
                        onFailure(call, new IOException(e));
                    }
                }
            }
        });

    }

    /**
     * Both the send text view and the back image are routed here by the generated binding, and
     * view.getId() tells them apart.
     */
    @OnClick({R.id.detail_tv, R.id.detail_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_tv:
                //发送按钮
                if(!TextUtils.isEmpty(edtailEt.getText().toString())) {
                    // Runs for any text of non-zero length, including text made only of spaces.
                    // TextUtils.isEmpty checks length only.
                    postWeibo();
                }else{
                    Toast.makeText(this, "请输入评论", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.detail_image:
                //返回按钮
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the typed comment as the content query parameter. Uri.encode keeps spaces and
     * ampersands inside that parameter, so "a b&c" becomes "a%20b%26c". The token pair goes in the
     * form body, and GetToken.getFirst is called once for each of the two entries.
     */
    private void postWeibo() {
        //拿到控件里的值
        String string = edtailEt.getText().toString();
        //拼接请求地址
        String request_url = "https://app.example/api/v1/Weibo/comment_weibo?feed_id=" + feedid + "&content=" + Uri.encode(string) + "" + "&from=2";
        //创建请求对象,以及请求通道; the token goes in the body of the https POST
        request = new Request.Builder().url(request_url).post(new FormBody.Builder().add("oauth_token", GetToken.getFirst(this)[0])
                .add("oauth_token_secret", GetToken.getFirst(this)[1]).build()).build();
        // Reuses the client built in setAdapters rather than making a new one.
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CommunityDetailsActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();

                try {
                    jsonObject2 = new JSONObject(str);

                    //解析数据
                    int status = (int) jsonObject2.get("status");
                    // The (int) cast unboxes an Integer, so status must arrive as a JSON integer
                    // that fits in an int. Status 0 only shows the server's msg. Any other value
                    // shows msg, clears the input and reloads the list.
                    if (status == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String message = (String) jsonObject2.get("msg");
                                    Toast.makeText(CommunityDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String message = (String) jsonObject2.get("msg");
                                    Toast.makeText(CommunityDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                                    edtailEt.setText("");
                                    // Reloading builds a new client, request and adapter, so the
                                    // new comment appears once the second request has returned.
                                    setAdapters();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object, or that lacks "status", ends in the same
                    // Toast as a network failure.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

}
