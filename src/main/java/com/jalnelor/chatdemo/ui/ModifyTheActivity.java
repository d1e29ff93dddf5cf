/*
 * Lets the user edit a name and send it to a server, returning the new name to the calling
 * activity on success. onCreate fills the text field from the "username" extra, and a click on
 * modifythe_rl2 runs initInfos, which posts the name with two token strings. The reply arrives on
 * an OkHttp worker thread, so each toast and the finish are moved onto the UI thread. The fields
 * uname and jsonObject carry the sent name and the parsed reply from that callback into those UI
 * runnables.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.GetToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyTheActivity extends Activity {


    @BindView(R.id.modifythe_ev)
    EditText modifytheEv;
    private JSONObject jsonObject;
    private String uname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifythe);
        ButterKnife.bind(this);
        String uname = getIntent().getStringExtra("username");
        modifytheEv.setText(uname);
    }


    /**
     * One handler serves both bound views; the switch on the view id picks between closing the
     * screen and sending the change.
     */
    @OnClick({R.id.modifythe_image, R.id.modifythe_rl2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modifythe_image:
                finish();
                break;
            case R.id.modifythe_rl2:
                try {
                    initInfos();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void initInfos() throws UnsupportedEncodingException {
        // Kept in a field so the success runnable returns exactly the text that was sent, even if
        // the edit text changes meanwhile.
        uname = modifytheEv.getText().toString();

        // Only the first two entries are read: index 0 as oauth_token and index 1 as
        // oauth_token_secret.
        String[] tokens = GetToken.getFirst(this);

        // The name and the token go in the body of an https POST, not in the address.
        String urls = "https://app-server.example/api/v1/User/save_user_info";
        FormBody body = new FormBody.Builder().add("uname", uname).add("oauth_token", tokens[0])
                .add("oauth_token_secret", tokens[1]).build();

        // This byte round trip through UTF-8 is why initInfos declares
        // UnsupportedEncodingException.
        String url1 = new String(urls.getBytes(), "UTF-8");

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url1)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; the callbacks below run on a worker thread, not the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ModifyTheActivity.this, "修改失败,请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = null;
                try {
                    json = response.body().string();
                    jsonObject = new JSONObject(json);

                    // The cast expects status as a JSON integer; 1 means success, and any other
                    // value shows the server's msg and keeps the screen open.
                    final int status = (int) jsonObject.get("status");

                    if (status == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String msg = (String) jsonObject.get("msg");
                                    Toast.makeText(ModifyTheActivity.this, msg, Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent();
                                    intent.putExtra("uname", uname);
                                    // Result code 1 with the "uname" extra is what the caller
                                    // receives as this screen closes.
                                    setResult(1, intent);
                                    finish();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String msg = (String) jsonObject.get("msg");
                                    Toast.makeText(ModifyTheActivity.this, msg, Toast.LENGTH_SHORT).show();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                } catch (JSONException e) {
                    // A body that does not parse, or has no status, ends in the same toast as a
                    // network failure.
                    onFailure(call, new IOException(e));
                }

            }
        });
    }
}
