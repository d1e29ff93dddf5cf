/*
 * Resets a forgotten password by phone in two steps. sendSMS asks the account service to text a
 * code to the entered number, and on success swaps the send area for a 60-second countdown.
 * initInfo then validates the form and posts the number, code and new password. Both requests use
 * OkHttp's asynchronous callbacks, and the jsonObject, status and message fields are written on
 * the worker thread and read by the UI runnables posted from it. Network errors and unreadable
 * replies both end in showFailure's toast.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;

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

public class ForGetActivity extends Activity {

    @BindView(R.id.forget_et1)
    EditText forgetEt1;
    @BindView(R.id.forget_et2)
    EditText forgetEt2;
    @BindView(R.id.forget_rl)
    RelativeLayout forgetRl;
    @BindView(R.id.forget_et3)
    EditText forgetEt3;
    @BindView(R.id.forget_et4)
    EditText forgetEt4;
    @BindView(R.id.forget_tv)
    TextView forgetTv;
    @BindView(R.id.forget_rl1)
    RelativeLayout forgetRl1;
    /**
     * Copied from the inputs on each click; they are not kept in step with typing.
     */
    private String phone;
    private String yanzheng;
    private OkHttpClient okHttpClient;
    private JSONObject jsonObject;
    /**
     * Last parsed reply and its status, shared between the network callbacks and the runnables
     * they post.
     */
    private int status;
    private String message;
    private String password1;
    private String password2;
    /**
     * Seconds left on the resend countdown; sendSMS sets it to 60 and handler counts it down.
     */
    private int recLen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
    }

    private void initInfo() throws InterruptedException, IOException {
        phone = forgetEt1.getText().toString();
        yanzheng = forgetEt2.getText().toString();
        password1 = forgetEt3.getText().toString();
        password2 = forgetEt4.getText().toString();
        // Checks run in a fixed order and only the first failure is reported: phone, code,
        // password, repeat, match, then length. The phone format is checked last, once every other
        // check has passed.
        if (phone.isEmpty()){//判断是否符合要求

            Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();

        }else if(yanzheng.isEmpty()){

            Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
        }else if (password1.isEmpty()){

            Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
        }else if (password2.isEmpty()){

            Toast.makeText(this,"请再次输入密码",Toast.LENGTH_SHORT).show();
        }else if(!password1.equals(password2)){

            Toast.makeText(this,"两次密码输入的不一致",Toast.LENGTH_SHORT).show();
        }else if(phone.isEmpty()&&yanzheng.isEmpty()&&password1.isEmpty()&&password2.isEmpty()){

            Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
        }else if (password1.length()<6||password2.length()<6){

            // Both passwords are already equal here, so this demands at least six characters:
            // abc12 fails with length 5, while abc123 passes.
            Toast.makeText(this,"密码长度过短",Toast.LENGTH_SHORT).show();
        }else{

            boolean mobile = isMobile(phone);
            if (mobile){

                // The code and the new password go in the body of an https POST, not in the address.
                FormBody body = new FormBody.Builder()
                        .add("login", phone)
                        .add("code", yanzheng)
                        .add("password", password1)
                        .build();

                okHttpClient = new OkHttpClient();
                Request request = new Request.Builder().url("https://account.example/api/v1/Oauth/saveUserPasswordByPhone").post(body).build();

                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showFailure();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String string = response.body().string();
                            jsonObject = new JSONObject(string);
                            // Status 1 means the password was saved, so the reply's message is
                            // shown and the screen closes. Any other status shows its msg field
                            // and leaves the form open for another try.
                            status = (int) jsonObject.get("status");

                            if(status ==1){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            message = (String) jsonObject.get("message");
                                            Toast.makeText(ForGetActivity.this,message,Toast.LENGTH_SHORT).show();
                                            finish();

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            message = (String) jsonObject.get("msg");
                                            Toast.makeText(ForGetActivity.this,message,Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON, or that has no status, is passed to
                            // onFailure, so the user sees the failure toast.
                            onFailure(call, new IOException(e));
                        }
                    }
                });
            }else{

                Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Resets the countdown to 60 before the number is checked, then asks for a code with the phone
     * as a query parameter; no format check is made on the number here.
     */
    public void sendSMS() throws InterruptedException {

        recLen = 60;
        phone = forgetEt1.getText().toString();
        if (phone.isEmpty()){
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
        }else {
            phone = forgetEt1.getText().toString();
            HttpUrl url = HttpUrl.parse("http://account.example/api/v1/Oauth/sendCodeByPhone").newBuilder()
                    .addQueryParameter("login", phone)
                    .build();
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showFailure();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        jsonObject = new JSONObject(string);
                        status = (int) jsonObject.get("status");

                        // Status 0 is a refusal whose msg is shown, and status 1 starts the
                        // countdown; any other status changes nothing on screen.
                        if(status ==0){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String msg = (String) jsonObject.get("msg");
                                        Toast.makeText(ForGetActivity.this,msg,Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else if(status ==1){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The send area forgetRl1 is hidden and forgetRl is shown in
                                    // its place until the countdown ends, so no new code can be
                                    // requested meanwhile.
                                    forgetRl1.setVisibility(View.GONE);
                                    forgetRl.setVisibility(View.VISIBLE);
                                }
                            });

                            // This is called from the network thread, but handler was created on
                            // the main thread along with the activity, so handleMessage runs there
                            // and may touch views. The first tick comes at once, so the display
                            // starts at 59.
                            handler.sendEmptyMessage(1);

                        }

                    } catch (JSONException e) {
                        onFailure(call, new IOException(e));
                    }

                }
            });
        }


    }


    /** The toast for a request that failed or whose reply could not be read. */
    private void showFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ForGetActivity.this, "请求失败,请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //验证码倒计时
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick lowers recLen by one, shows it and schedules the next tick a second later;
            // at zero the send area comes back. Starting from 60, the display runs from 59 down to
            // 0, about 59 seconds after the first immediate tick.
            if (msg.what == 1) {
                recLen--;
                forgetTv.setText(recLen+"");
                if (recLen >0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }else{
                    forgetRl.setVisibility(View.GONE);
                    forgetRl1.setVisibility(View.VISIBLE);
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

    /**
     * 13812345678 matches, while 12812345678 fails on its second digit; matches needs the whole
     * string to fit, so a 10-digit number or one with spaces also fails.
     */
    public static boolean isMobile(String number) {
        String num = "[1][34578]\\d{9}";//第1位为1，第2位为3、4、5、7或8，后面9位数字，共11位
        return number.matches(num);
    }

    @OnClick({R.id.forget_image1, R.id.forget_rl1,R.id.forget_rl2,R.id.forget_tv2})
    public void onViewClicked(View view) {
        // forget_rl1 requests a code, while forget_rl2 and forget_tv2 both submit the reset.
        switch (view.getId()) {
            case R.id.forget_image1:
                finish();
                break;
            case R.id.forget_rl1:
                try {
                    sendSMS();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.forget_rl2:
                try {
                    initInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.forget_tv2:
                try {
                    initInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
