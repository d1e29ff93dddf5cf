/*
 * Shows two grids of items loaded by one web request and decides what a tap on an item opens.
 * onCreateView inflates the layout, starts the asynchronous load, binds the grid fields and
 * attaches one tap handler per grid, with the same logic in both. The load posts a form, parses
 * the first two groups of the JSON data.items array into two lists on the OkHttp worker thread,
 * then swaps them in and sets adapters on the UI thread. Tap handling reads the global Share.OPEN
 * mode and a stored flag from GetIdToken, and some branches also change that flag.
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

public class WucanFragment extends Fragment {

    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbind, which is why the UI
     * update checks them for null.
     */
    @BindView(R.id.all_gridall1)
    GridView allGridall1;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.all_gridall2)
    GridView allGridall2;


    private View view;
    /**
     * Each answer fills new lists on the OkHttp worker thread, which replace these on the UI
     * thread, so each new view whose load succeeds shows the items once.
     */
    private ArrayList<JsonInfo> jsonInfoslist1 = new ArrayList<>();
    private ArrayList<JsonInfo> jsonInfoslist2 = new ArrayList<>();

    /**
     * 初始化
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all, container, false);
        //调用加载列表数据方法
        initInfo();
        // Binding after initInfo still works because the parsed data is only applied in a task
        // posted to the UI thread, which cannot run before this method returns; the listeners
        // below need the bound grids, so binding must come first.
        unbinder = ButterKnife.bind(this, view);

        // A tap's position indexes jsonInfoslist1, the same list this grid's adapter was given, so
        // position and item match.
        allGridall1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no mode set or mode "0", every tap opens the detail screen with the item's
                // id and title.
                if (TextUtils.isEmpty(Share.OPEN) || Share.OPEN.equals("0")) {
                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                            .putExtra("id", jsonInfoslist1.get(position).getId())
                            .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                } else {
                    // Any mode other than empty, "0", "1" or "2" falls through every branch and
                    // the tap does nothing.
                    if (Share.OPEN.equals("1")) {
                        // In mode "1" with flag 1, details open once and the flag drops to 0, so
                        // the next tap goes to the prompt branch.
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist1.get(position).getId())
                                    .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                            GetIdToken.setFirst(getActivity(), 0);
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            // With flag 0 the prompt shows only if PropertiesUtils returns a name
                            // for the first PINGLIST entry's id; if it returns null the tap does
                            // nothing, and PINGLIST needs at least one entry or get(0) throws.
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {

                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // Confirming sets the flag to 2, so later taps in this
                                        // mode take the last branch and open details directly;
                                        // cancelling keeps it at 0, so the next tap shows the
                                        // prompt again.
                                        if (confirm) {
                                            GetIdToken.setFirst(getActivity(), 2);
                                            // The name looked up above is passed along with a
                                            // fixed package name to MarketUtils.
                                            MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            GetIdToken.setFirst(getActivity(), 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            // Any other flag value, for example 2 after a confirmed prompt, opens
                            // details without asking.
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist1.get(position).getId())
                                    .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        }
                    } else {
                        if (Share.OPEN.equals("2")) {
                            // In mode "2", flag 1 opens details and leaves the flag unchanged.
                            if (GetIdToken.getFirst(getActivity()) == 1) {
                                startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                        .putExtra("id", jsonInfoslist1.get(position).getId())
                                        .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                            } else if (GetIdToken.getFirst(getActivity()) == 0) {
                                //状态为0时改为2，并打开链接
                                GetIdToken.setFirst(getActivity(), 2);
                                // Details are started first and then a view intent for the first
                                // PINGLIST entry's URL; since the flag is now 2, later taps only
                                // open details.
                                startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                        .putExtra("id", jsonInfoslist1.get(position).getId())
                                        .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                                startActivity(intent);
                            } else {
                                // Flags other than 0 and 1 open details directly.
                                startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                        .putExtra("id", jsonInfoslist1.get(position).getId())
                                        .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                            }
                        }

                    }

                }
            }
        });

        // Same decision tree as the first grid but indexing jsonInfoslist2; a change to one
        // handler has to be repeated in the other.
        allGridall2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(Share.OPEN) || Share.OPEN.equals("0")) {
                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                            .putExtra("id", jsonInfoslist2.get(position).getId())
                            .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                } else {
                    if (Share.OPEN.equals("1")) {
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist2.get(position).getId())
                                    .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                            GetIdToken.setFirst(getActivity(), 0);
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {

                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            GetIdToken.setFirst(getActivity(), 2);
                                            MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            GetIdToken.setFirst(getActivity(), 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist2.get(position).getId())
                                    .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                        }
                    } else {
                        if (Share.OPEN.equals("2")) {
                            if (GetIdToken.getFirst(getActivity()) == 1) {
                                startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                        .putExtra("id", jsonInfoslist2.get(position).getId())
                                        .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                            } else if (GetIdToken.getFirst(getActivity()) == 0) {
                                //状态为0时改为2，并打开链接
                                GetIdToken.setFirst(getActivity(), 2);
                                startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                        .putExtra("id", jsonInfoslist2.get(position).getId())
                                        .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                                startActivity(intent);

                            } else {
                                startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                        .putExtra("id", jsonInfoslist2.get(position).getId())
                                        .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                            }
                        }

                    }

                }
            }
        });
        return view;
    }

    /**
     * 加载列表数据
     */
    private void initInfo() {

        // A new client is built for each load, with 10-second connect and read timeouts; a timeout
        // is delivered to onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        // The request is a form POST carrying the single field type=3.
        FormBody requestBody = new FormBody.Builder()
                .add("type", "3")
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url("https://newapi.meishi.cc/index/sancanlist_day/?format=json&source=android&format=json&fc=msjandroid&lat=22.725271&lon=114.250424&token=")
                .build();

        // enqueue returns at once and runs the callback on an OkHttp worker thread, so no views
        // may be touched inside it directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            // A failed request is ignored: the grids keep no adapter and the lists stay empty.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whole without checking the HTTP status, so an error page that
                // is not JSON ends in the JSONException handler.
                final String responseText = response.body().string();
                final ArrayList<JsonInfo> list1 = new ArrayList<>();
                final ArrayList<JsonInfo> list2 = new ArrayList<>();
                try {

                    JSONObject jsonObject = new JSONObject(responseText);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray items = data.getJSONArray("items");//获取data的数组
                    // data.items must hold at least two objects; with only one, getJSONObject(1)
                    // throws before either loop runs and both lists stay empty.
                    JSONObject itemsobj1 = items.getJSONObject(0);
                    JSONObject itemsobj2 = items.getJSONObject(1);
                    JSONArray itemsList1 = itemsobj1.getJSONArray("items");//获取items1的数组
                    JSONArray itemsList2 = itemsobj2.getJSONArray("items");//获取items2的数组
                    System.out.println("jsonArray1==" + itemsList1.length());
                    System.out.println("jsonArray2==" + itemsList2.length());

                    for (int i = 0; i < itemsList1.length(); i++) {
                        JsonInfo info = new JsonInfo();
                        // Concatenating with an empty string turns any JSON value into text, so a
                        // numeric id 123 becomes "123"; a missing key throws and stops parsing,
                        // keeping the items added so far.
                        info.setId("" + itemsList1.getJSONObject(i).get("id"));
                        info.setImg("" + itemsList1.getJSONObject(i).get("img"));
                        info.setTitle("" + itemsList1.getJSONObject(i).get("title"));
                        list1.add(info);
                    }
                    for (int i = 0; i < itemsList2.length(); i++) {
                        JsonInfo info = new JsonInfo();
                        info.setId("" + itemsList2.getJSONObject(i).get("id"));
                        info.setImg("" + itemsList2.getJSONObject(i).get("img"));
                        info.setTitle("" + itemsList2.getJSONObject(i).get("title"));
                        list2.add(info);
                    }

                } catch (JSONException e) {
                    // Parse errors are only printed; the code below still runs and shows whatever
                    // made it into the lists.
                    e.printStackTrace();
                }
                // 页面已离开时不再刷新
                FragmentActivity activity = getActivity();
                // getActivity returns null once the fragment is detached, so the result is dropped
                // instead of posting to a missing activity.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response can arrive after onDestroyView has unbound the grids,
                        // leaving these fields null.
                        if (allGridall1 == null || allGridall2 == null) {
                            return;
                        }
                        // The lists are replaced only here on the UI thread, where the tap
                        // handlers also run, so a handler never sees a list that differs from its
                        // grid's adapter.
                        jsonInfoslist1 = list1;
                        jsonInfoslist2 = list2;
                        // The application context is handed to each adapter, so they do not hold a
                        // reference to the activity.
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
        // Sets both grid fields to null; calling this a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
