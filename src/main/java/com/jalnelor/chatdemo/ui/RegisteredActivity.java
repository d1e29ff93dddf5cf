/*
 * Runs a two-step registration form. The code button sends a GET with the phone number. The submit
 * view checks four fields and POSTs phone, code and password. Both requests go through send, which
 * parses the JSON answer on OkHttp's thread and applies the result on the UI thread. A successful
 * code request swaps the code button for the countdown and starts a handler loop. The loop lowers
 * recLen once a second and swaps the views back at zero. onDestroy drops any message still
 * pending.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.GlobalVariable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration, opened from SigninActivity: gets a code for the phone (with ForGetActivity's 60 s
 * countdown), then registers phone, code and password on the account server.
 */
public class RegisteredActivity extends Activity implements View.OnClickListener {
    /**
     * Endpoint names from GlobalVariable are appended to this unchanged, so it has to end with a
     * slash.
     */
    private static final String URL = "https://auth.example/api/";

    /**
     * Read in order as phone, code, password and repeated password by register; sendSMS reads only
     * the phone.
     */
    private EditText registeredEt1;
    private EditText registeredEt2;
    private EditText registeredEt3;
    private EditText registeredEt4;
    /**
     * Shown while the countdown runs. registeredRl1, the code button, is hidden then; the code
     * always switches the two together.
     */
    private RelativeLayout registeredRl;
    private RelativeLayout registeredRl1;
    private TextView registeredTv;
    /**
     * Seconds left on the countdown. It is written only on the UI thread, from runOnUiThread and
     * from handleMessage.
     */
    private int recLen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        registeredEt1 = findViewById(R.id.registered_et1);
        registeredEt2 = findViewById(R.id.registered_et2);
        registeredEt3 = findViewById(R.id.registered_et3);
        registeredEt4 = findViewById(R.id.registered_et4);
        registeredRl = findViewById(R.id.registered_rl);
        registeredRl1 = findViewById(R.id.registered_rl1);
        registeredTv = findViewById(R.id.registered_tv);
        registeredRl1.setOnClickListener(this);
        findViewById(R.id.registered_image1).setOnClickListener(this);
        findViewById(R.id.registered_rl2).setOnClickListener(this);
    }

    /**
     * The checks run in a fixed order and only the first failure is shown. For example, phone and
     * code filled in with passwords "abc12" and "abc12" pass the match check and then fail the
     * length check (5 < 6). The phone format is never checked for that input.
     */
    private void register() {
        String phone = registeredEt1.getText().toString();
        String code = registeredEt2.getText().toString();
        String password1 = registeredEt3.getText().toString();
        String password2 = registeredEt4.getText().toString();
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (code.isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (password1.isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (password2.isEmpty()) {
            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
        } else if (!password1.equals(password2)) {
            Toast.makeText(this, "两次密码输入的不一致", Toast.LENGTH_SHORT).show();
        } else if (password1.length() < 6) {
            Toast.makeText(this, "密码长度过短", Toast.LENGTH_SHORT).show();
        } else if (!ForGetActivity.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first password is sent; the second one only serves the match check.
            FormBody body = new FormBody.Builder()
                    .add("login", phone)
                    .add("code", code)
                    .add("password", password1)
                    .build();
            // true marks this as a registration, so a status of 1 closes the screen.
            send(new Request.Builder().url(URL + GlobalVariable.REGISTERED).post(body).build(), true);
        }
    }

    /**
     * Only rejects an empty phone number. HttpUrl adds it as the login query parameter and encodes
     * it.
     */
    private void sendSMS() {
        String phone = registeredEt1.getText().toString();
        if (phone.isEmpty()) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            HttpUrl url = HttpUrl.parse(URL + GlobalVariable.SENDSMS).newBuilder()
                    .addQueryParameter("login", phone)
                    .build();
            // false means a status of 1 starts the countdown instead of closing the screen.
            send(new Request.Builder().url(url).build(), false);
        }
    }

    /**
     * Sends the request; the answer's status decides: 1 closes the screen after registering, or
     * starts the countdown after a code was sent; otherwise its msg is shown.
     */
    private void send(Request request, final boolean registering) {
        // A new client is made for each call. Callbacks arrive on OkHttp's thread, so every UI
        // change goes through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RegisteredActivity.this, "获取数据失败,请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // getInt throws when "status" is missing or not a number, which lands in the
                    // catch below. optString returns "" when "msg" is absent, so the toast can be
                    // empty.
                    final int status = jsonObject.getInt("status");
                    final String msg = jsonObject.optString("msg");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a successful code request starts the countdown. Every other
                            // answer shows msg, and a successful registration then finishes the
                            // screen.
                            if (status == 1 && !registering) {
                                registeredRl1.setVisibility(View.GONE);
                                registeredRl.setVisibility(View.VISIBLE);
                                // The first message is handled at once and shows 59, then one step
                                // follows each second. The button returns about 59 s after the
                                // code was sent: 60→59 at 0 s, 1→0 at 59 s.
                                recLen = 60;
                                handler.sendEmptyMessage(1);
                            } else {
                                Toast.makeText(RegisteredActivity.this, msg, Toast.LENGTH_SHORT).show();
                                if (status == 1) {
                                    finish();
                                }
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A malformed answer shows the same network toast as a failed call.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    //验证码倒计时
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1 is the only message this handler acts on.
            if (msg.what == 1) {
                recLen--;
                registeredTv.setText(recLen + "");
                // Reschedules itself while time is left. At zero it stops and brings the code
                // button back, so a new code can be requested.
                if (recLen > 0) {
                    handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
                } else {
                    registeredRl.setVisibility(View.GONE);
                    registeredRl1.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registered_image1:
                finish();
                break;
            // Hidden during the countdown, so no second code can be requested until the countdown
            // ends.
            case R.id.registered_rl1:
                sendSMS();
                break;
            case R.id.registered_rl2:
                register();
                break;
        }
    }
}
