/*
 * Signs a user in with a mobile number and password. Clicks on four controls arrive at
 * onViewClicked. The login button runs initInfo, which validates the input and posts the
 * credentials as a form on OkHttp's background thread while a progress dialog is shown. The
 * response's status field decides the outcome: 0 shows the server message, and 1 hands the token
 * pair and uid to GetToken and GetUid, then sends message 1 to handler. The handler dismisses the
 * dialog and closes the page. Network errors and JSON parse errors dismiss the dialog and show a
 * toast.
 */
package com.jalnelor.chatdemo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.GetToken;
import com.jalnelor.chatdemo.utils.GetUid;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SigninActivity extends AppCompatActivity {

    @BindView(R.id.usermame_et)
    EditText usermameEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    private Intent intent;
    private String username;
    private String password;
    /**
     * Written on OkHttp's callback thread and read later by runnables on the UI thread. Each login
     * attempt overwrites it, together with status and msg.
     */
    private JSONObject jsonObject;
    private int status;
    private String msg;
    private int uid;
    private String oauth_token;
    private String oauth_token_secret;
    private GetToken getToken;
    private TextView forget_tv;

    private int x = 0;
    /**
     * Null until the first login request. initInfo creates it before enqueueing, and the success
     * handler, the status-0 runnable and onFailure dismiss it.
     */
    private ProgressDialog progressDialog = null;
    SharedPreferences preferences=null;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);

        preferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
        editor=preferences.edit();


    }

    /**
     * The field initializer runs while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread and may touch the dialog. Only message 1, sent from the
     * network callback, does anything.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                progressDialog.dismiss();
                finish();
            }
        };
    };//登录成功后关闭本页

    //读取输入的账号密码并登录
    private void initInfo() throws IOException {
        username = usermameEt.getText().toString();
           password = passwordEt.getText().toString();
        // The username is checked before the password, so at most one validation toast appears per
        // tap.
        if (username.isEmpty()){
            Toast.makeText(this,"账号不能为空",Toast.LENGTH_SHORT).show();
        }else if (password.isEmpty()) {
            Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
        }else {
            // No request is made unless the username passes isMobile.
            if (isMobile(username)){
                // The password goes in the body of an https POST, not in the address.
                String requestUrl = "https://auth.example/api/v1/Oauth/authorize";
                FormBody body = new FormBody.Builder().add("login", username).add("password", password).build();
                // A connect or read that takes longer than 10 seconds ends in onFailure.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build();//创建okhttpclient对象
                // Shown before the call is enqueued, so the dialog already exists when any
                // callback dismisses it.
                progressDialog = ProgressDialog.show(SigninActivity.this, "请稍等", "正在获取数据中...", true);
                Request request = new Request.Builder().url(requestUrl).post(body).build();//新建一次请求
                Call call = client.newCall(request);//创建调用
                // enqueue runs the request off the UI thread and calls back on a background
                // thread, which is why every UI change below goes through runOnUiThread or the
                // handler.
                call.enqueue(new Callback() {
                    //下面是接口回调方法
                    @Override
                    public void onFailure(Call call, IOException e) {
                        SigninActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                SigninActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SigninActivity.this, "登陆失败,请检查网络", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body can be read only once, so it is kept as a string before
                            // parsing.
                            String s = response.body().string();
                            jsonObject = new JSONObject(s);

                            // The cast requires status to be a JSON integer. Values other than 0
                            // and 1 take neither branch.
                            status = (int) jsonObject.get("status");
                            if (status == 0) {
                                SigninActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            msg = (String) jsonObject.get("msg");
                                            Toast.makeText(SigninActivity.this, msg + "或没有注册", Toast.LENGTH_SHORT).show();
                                            progressDialog.dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else if (status == 1) {
                                // The token pair and uid are passed to GetToken.setFirst and
                                // GetUid.setFirst before message 1 is sent, so those calls finish
                                // before the page closes.
                                getToken = new GetToken();
                                oauth_token = (String) jsonObject.get("oauth_token");
                                oauth_token_secret = (String) jsonObject.get("oauth_token_secret");
                                GetToken.setFirst(SigninActivity.this, oauth_token, oauth_token_secret);
                                uid = (int) jsonObject.get("uid");
                                GetUid.setFirst(SigninActivity.this,uid);
                                handler.sendEmptyMessage(1);

                            }
                        } catch (JSONException e) {
                            // Parse errors and wrong key types take the same path as a network
                            // failure, so the dialog is dismissed and the network toast is shown.
                            onFailure(call, new IOException(e));
                        }
                    }
                });

            }else {
                Toast.makeText(this,"账号格式不正确",Toast.LENGTH_SHORT).show();
            }



        }

    }

    /**
     * matches needs the whole string to fit: 11 digits, a leading 1, and a second digit of 3, 4,
     * 5, 7 or 8. For example, "13812345678" passes, while "16812345678" and the 10-digit
     * "1381234567" fail.
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches("[1][34578]\\d{9}");
    }

    /**
     * A single handler serves all four ids and picks the action from the clicked view's id.
     */
    @OnClick({R.id.main_back, R.id.forget_tv, R.id.landing,R.id.registered_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.forget_tv:
                intent =new Intent(this,ForGetActivity.class);
                startActivity(intent);
                break;
            case R.id.landing:
                // initInfo declares IOException, but request errors arrive through the callback,
                // so this catch only prints.
                try {
                    initInfo();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.registered_rl:
                intent =new Intent(this,RegisteredActivity.class);
                startActivity(intent);
                break;
        }
    }
}
