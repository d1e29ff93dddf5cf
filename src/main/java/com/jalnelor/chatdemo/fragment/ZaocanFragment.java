/*
 * Shows two grids of items fetched by one form POST and opens EveryDayDetailActivity with the
 * tapped item's id and title. onCreateView inflates the layout, binds the grids, starts initInfo
 * and attaches the two tap listeners. The network callback parses the response on OkHttp's thread
 * into two new lists, then hands them to the UI thread, which stores them in the fields and builds
 * the adapters. Before the detail page opens, a tap may show a confirm dialog or start a browser
 * intent. Which of these happens depends on Share.OPEN and the integer flag read and written
 * through GetIdToken.
 */
package com.jalnelor.chatdemo.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.adapter.AllAdapter;
import com.jalnelor.chatdemo.app.MyApplication;
import com.jalnelor.chatdemo.info.JsonInfo;
import com.jalnelor.chatdemo.share.CommomDialog;
import com.jalnelor.chatdemo.share.MarketUtils;
import com.jalnelor.chatdemo.share.PropertiesUtils;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.ui.EveryDayDetailActivity;
import com.jalnelor.chatdemo.utils.GetIdToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZaocanFragment extends Fragment {
    @BindView(R.id.all_gridall1)
    GridView allGridall1;
    @BindView(R.id.all_gridall2)
    GridView allGridall2;
    /**
     * Assigned in onCreateView and released in onDestroyView; its unbind sets both grid fields
     * back to null.
     */
    Unbinder unbinder;
    private View view;
    /**
     * Tap positions index into these lists, so each list must be the same object as the one given
     * to its grid's adapter. They start empty and are replaced whole, never edited in place.
     */
    private ArrayList<JsonInfo> jsonInfoslist1 = new ArrayList<>();
    private ArrayList<JsonInfo> jsonInfoslist2 = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all, container, false);
        // Binding must come first: the listeners below and the network callback both use the grid
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // The request is enqueued and this call returns at once; the grids get adapters later,
        // when the response arrives.
        initInfo();
        // Share.OPEN selects an extra step before the detail page; GetIdToken's "first" flag tracks whether it has run
        allGridall1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty or "0" value goes straight to the detail page. Any value other than
                // empty, "0", "1" or "2" makes a tap do nothing.
                if (TextUtils.isEmpty(Share.OPEN) || Share.OPEN.equals("0")) {

                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                } else if (Share.OPEN.equals("1")) {
                    // Under "1", flag 1 opens the detail page and sets the flag to 0. The next tap
                    // then sees 0 and shows the dialog instead. After a confirm the flag is 2, so
                    // later taps fall to the final else and open the page directly.
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // If no name is stored for the first PINGLIST entry's id, this tap opens
                        // nothing and the flag stays 0.
                        if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId()+"")!=null) {
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Confirm sets the flag to 2 before launching the market page,
                                    // so later taps skip this dialog. Cancel writes 0, so the next
                                    // tap shows the dialog again.
                                    if (confirm) {
                                        GetIdToken.setFirst(getActivity(),2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId()+""));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(),0);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("提示").show();
                        }
                    }else {
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                    }

                } else if (Share.OPEN.equals("2")) {
                    // Under "2", flag 1 opens the detail page and leaves the flag as it is, so
                    // every tap behaves the same way.
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Writing 2 first limits the extra URL launch to this one tap. The detail
                        // activity is started before the VIEW intent for the first PINGLIST
                        // entry's URL.
                        GetIdToken.setFirst(getActivity(),2);
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                    }
                }
            }
        });

        // Same branching as the first grid's listener, except that items come from jsonInfoslist2.
        allGridall2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    startActivity(new Intent(getActivity(),EveryDayDetailActivity.class).putExtra("id",jsonInfoslist2.get(position).getId()).putExtra("title",jsonInfoslist2.get(position).getTitle()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId()+"")!=null) {
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        GetIdToken.setFirst(getActivity(),2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId()+""));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(),0);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("提示").show();
                        }
                    }else {
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));
                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        GetIdToken.setFirst(getActivity(),2);
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                    else {
                        startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));
                    }

                }
            }
        });

        return view;
    }


    /**
     * Fetches both grids' data with one asynchronous POST. Connecting and reading each time out
     * after 10 seconds.
     */
    private void initInfo() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        FormBody formBody = new FormBody.Builder()
                .add("type", "0")
                .build();

        okHttpClient.newCall(
                new Request.Builder().post(formBody).url("https://newapi.meishi.cc/index/sancanlist_day/?format=json&source=android&format=json&fc=msjandroid&lat=22.725271&lon=114.250424&token=").build())
                .enqueue(new Callback() {
                    // A failed request is ignored and not retried; the grids keep whatever adapter
                    // they had, or none.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // This callback runs on an OkHttp background thread. New lists are filled
                        // here; the UI thread below puts them in the fields and the adapters.
                        String s = response.body().string();
                        // The parsed items go into local lists, not the fields, so the UI thread
                        // only sees them after the handoff below.
                        final ArrayList<JsonInfo> list1 = new ArrayList<>();
                        final ArrayList<JsonInfo> list2 = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("items");

                            // The response must hold at least two entries under data.items. Entry
                            // 0 feeds the first grid and entry 1 feeds the second.
                            JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                            JSONObject jsonObject3 = jsonArray.getJSONObject(1);


                            JSONArray jsonArray1 = jsonObject2.getJSONArray("items");
                            JSONArray jsonArray2 = jsonObject3.getJSONArray("items");

                            System.out.println("jsonArray1==" + jsonArray1.length());
                            System.out.println("jsonArray2==" + jsonArray2.length());
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JsonInfo jsonInfo = new JsonInfo();
                                // Appending "" turns any JSON value into text, so a number 123
                                // becomes "123". A missing key makes get throw JSONException.
                                jsonInfo.setId(jsonArray1.getJSONObject(i).get("id") + "");
                                jsonInfo.setImg(jsonArray1.getJSONObject(i).get("img") + "");
                                jsonInfo.setTitle(jsonArray1.getJSONObject(i).get("title") + "");

                                list1.add(jsonInfo);
                            }
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                JsonInfo jsonInfo = new JsonInfo();
                                jsonInfo.setId(jsonArray2.getJSONObject(i).get("id") + "");
                                jsonInfo.setImg(jsonArray2.getJSONObject(i).get("img") + "");
                                jsonInfo.setTitle(jsonArray2.getJSONObject(i).get("title") + "");
                                list2.add(jsonInfo);
                            }

                        } catch (JSONException e) {
                            // After a parse error the lists keep the items added before it and are
                            // still shown below. For example, a failure in the first loop leaves
                            // list2 empty.
                            e.printStackTrace();
                        }
                        FragmentActivity activity = getActivity();
                        // getActivity returns null once the fragment is detached; the result is
                        // then dropped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After onDestroyView the unbinder has set these fields to null,
                                // so a late response must not touch them.
                                if (allGridall1 == null || allGridall2 == null) {
                                    return;
                                }
                                // The fields are replaced at the same moment as the adapters, so
                                // tap positions and shown items always refer to the same list.
                                jsonInfoslist1 = list1;
                                jsonInfoslist2 = list2;
                                allGridall1.setAdapter(new AllAdapter(MyApplication.getContext(), jsonInfoslist1));
                                allGridall2.setAdapter(new AllAdapter(MyApplication.getContext(), jsonInfoslist2));
                            }
                        });

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the grid fields to null, which the null check in the response callback depends on.
        // A second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
