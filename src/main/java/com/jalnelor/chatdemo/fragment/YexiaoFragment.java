/*
 * Shows two grids of items loaded from one form POST, and sends item taps to a detail screen,
 * sometimes after a prompt or an external link. initInfo runs the request on an OkHttp background
 * thread and parses the first two groups of data.items into two lists. It then swaps those lists
 * into the fields and adapters on the UI thread. Each tap handler reads the shared mode in
 * Share.OPEN and a stored state from GetIdToken. From these it decides whether to open the detail
 * screen, show a dialog or also open a URL, and it may change the state so later taps take another
 * branch.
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

public class YexiaoFragment extends Fragment {
    private View view;

    @BindView(R.id.all_gridall1)
    GridView allGridall1;
    @BindView(R.id.all_gridall2)
    GridView allGridall2;

    /**
     * Replaced on the UI thread by new lists filled on the OkHttp worker thread, as they are
     * handed to adapters, so grid positions index straight into these lists.
     */
    private ArrayList<JsonInfo> jsonInfoslist1 = new ArrayList<>();
    private ArrayList<JsonInfo> jsonInfoslist2 = new ArrayList<>();

    /**
     * Set in onCreateView and released in onDestroyView, which also nulls both grid fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all, container, false);
        // The request starts before binding, but its results reach the grids only through
        // runOnUiThread. That cannot run until this UI-thread method returns, so the grids are
        // bound by then.
        initInfo();
        unbinder = ButterKnife.bind(this, view);

        // The branch depends on the mode string Share.OPEN and on the integer state from
        // GetIdToken.getFirst. Each path that opens the detail screen passes the tapped item's id
        // and title.
        allGridall1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A null, empty or "0" mode skips all checks and opens the detail directly in the
                // final else.
                if (!TextUtils.isEmpty(Share.OPEN) && !Share.OPEN.equals("0")) {
                    if (Share.OPEN.equals("1")) {
                        // State 1 allows one direct opening, then resets the state to 0, so the
                        // next tap in mode "1" goes to the prompt branch.
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(i).getId()).putExtra("title", jsonInfoslist1.get(i).getTitle()));
                            GetIdToken.setFirst(getActivity(), 0);
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            // In state 0 no detail screen opens. The dialog appears only when a
                            // stored market name exists for the first PINGLIST entry's id;
                            // otherwise the tap does nothing.
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // Confirming sets state 2, so later taps fall to the else
                                        // branch and open details directly. Cancelling writes 0,
                                        // so the prompt returns on the next tap.
                                        if (confirm) {
                                            GetIdToken.setFirst(getActivity(), 2);
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            GetIdToken.setFirst(getActivity(), 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示");
                                dialog.show();
                            }
                        } else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(i).getId()).putExtra("title", jsonInfoslist1.get(i).getTitle()));
                        }

                    } else if (Share.OPEN.equals("2")) {
                        // In mode "2", state 1 opens the detail without changing the state.
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(i).getId()).putExtra("title", jsonInfoslist1.get(i).getTitle()));
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            // The state is set to 2 first, so only this one tap also opens the
                            // first PINGLIST URL. The detail screen is started first and the VIEW
                            // intent after it.
                            GetIdToken.setFirst(getActivity(), 2);
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(i).getId()).putExtra("title", jsonInfoslist1.get(i).getTitle()));
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(i).getId()).putExtra("title", jsonInfoslist1.get(i).getTitle()));
                        }
                    }

                } else {
                    // Reached when the mode is null, empty or "0".
                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(i).getId()).putExtra("title", jsonInfoslist1.get(i).getTitle()));
                }
            }
        });


        // Mirrors the first grid's handler branch for branch, but reads from jsonInfoslist2.
        allGridall2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!TextUtils.isEmpty(Share.OPEN) && !Share.OPEN.equals("0")) {
                    if (Share.OPEN.equals("1")) {
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(i).getId()).putExtra("title", jsonInfoslist2.get(i).getTitle()));
                            GetIdToken.setFirst(getActivity(), 0);
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            GetIdToken.setFirst(getActivity(), 2);
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            GetIdToken.setFirst(getActivity(), 0);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示");
                                dialog.show();
                            }
                        } else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(i).getId()).putExtra("title", jsonInfoslist2.get(i).getTitle()));
                        }

                    } else if (Share.OPEN.equals("2")) {
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(i).getId()).putExtra("title", jsonInfoslist2.get(i).getTitle()));
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            GetIdToken.setFirst(getActivity(), 2);
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(i).getId()).putExtra("title", jsonInfoslist2.get(i).getTitle()));
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(i).getId()).putExtra("title", jsonInfoslist2.get(i).getTitle()));
                        }
                    }

                } else {
                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(i).getId()).putExtra("title", jsonInfoslist2.get(i).getTitle()));
                }
            }
        });

        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Nulls allGridall1 and allGridall2, which is why the UI-thread update checks them before
        // touching the grids.
        unbinder.unbind();
    }

    private void initInfo() {
        // Each request builds its own client with 10-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        //设置type参数
        FormBody requestBody = new FormBody.Builder()
                .add("type", "4")
                .build();
        //获得Request对象
        Request request = new Request.Builder()
                .post(requestBody)//通过post方式发送
                .url("https://newapi.meishi.cc/index/sancanlist_day/?format=json&source=android&format=json&fc=msjandroid&lat=22.725271&lon=114.250424&token=")//添加url
                .build();

        // enqueue returns at once, and both callbacks run on an OkHttp background thread, not the
        // UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full here on the background thread, before any parsing.
                String responseText = response.body().string();
                final ArrayList<JsonInfo> list1 = new ArrayList<>();
                final ArrayList<JsonInfo> list2 = new ArrayList<>();
                JSONObject jsonObject = null;
                try {
                    // Expects an object whose data.items array holds groups, each with its own
                    // items array of id, img and title entries.
                    jsonObject = new JSONObject(responseText);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = jsonObject1.getJSONArray("items");
                    // Index 0 feeds the first grid and index 1 the second. If there are fewer than
                    // two groups, getJSONObject throws JSONException and both lists stay empty.
                    JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                    JSONObject jsonObject3 = jsonArray.getJSONObject(1);
                    JSONArray jsonArray1 = jsonObject2.getJSONArray("items");
                    JSONArray jsonArray2 = jsonObject3.getJSONArray("items");
                    System.out.println("jsonArray1==" + jsonArray1.length());
                    System.out.println("jsonArray2==" + jsonArray2.length());
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JsonInfo jsonInfo = new JsonInfo();
                        // Appending "" turns any JSON value into text, so the number 123 becomes
                        // "123". A missing key throws JSONException, which ends parsing with only
                        // the items added so far.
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
                    e.printStackTrace();
                }
                // getActivity returns null once the fragment is detached, and then the results are
                // dropped.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // These fields are null after unbind, so results arriving after the view
                        // is destroyed are ignored.
                        if (allGridall1 == null || allGridall2 == null) {
                            return;
                        }
                        // The same list objects are given to the adapters and kept in the fields,
                        // so position i in a tap handler is the adapter's item i.
                        jsonInfoslist1 = list1;
                        jsonInfoslist2 = list2;
                        allGridall1.setAdapter(new AllAdapter(MyApplication.getContext(), jsonInfoslist1));
                        allGridall2.setAdapter(new AllAdapter(MyApplication.getContext(), jsonInfoslist2));
                    }
                });
            }
        });
    }
}
