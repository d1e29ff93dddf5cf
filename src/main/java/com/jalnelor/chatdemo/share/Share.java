package com.jalnelor.chatdemo.share;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The promotion settings. OPEN picks the gate every tap of the home, group, meal and category
 * screens goes through: empty or "0" opens directly, "1" asks to rate the app, "2" opens the
 * first PINGLIST address. Both stay empty until getData has an answer, or when it fails.
 */
public class Share {
    public static String OPEN = "";
    public static List<PingInfo> PINGLIST = new ArrayList<>();

    /**
     * Asks the promotion settings server for OPEN and PINGLIST, on OkHttp's worker thread.
     */
    public static void getData() {
        Request request = new Request.Builder().url("http://share.example/api/settings").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Settings settings = new Gson().fromJson(response.body().string(), Settings.class);
                PINGLIST = settings.PINGLIST;
                OPEN = settings.OPEN;
            }
        });
    }

    private static class Settings {
        String OPEN;
        List<PingInfo> PINGLIST;
    }
}
