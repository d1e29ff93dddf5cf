/*
 * Loads two lists of items from a web service and shows each in its own grid, and tapping an item
 * usually opens EveryDayDetailActivity with that item's id and title. onCreateView starts the
 * request, binds the grids and sets one click listener per grid. The response is parsed on
 * OkHttp's worker thread into two new lists, which the UI thread then stores in the list fields
 * and wraps in adapters. Both click listeners read Share.OPEN, Share.PINGLIST and a stored number
 * from GetIdToken.getFirst. These decide whether a tap opens the detail screen, a dialog, an
 * external link or nothing, and some taps write a new number with setFirst.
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

public class WancanFragment extends Fragment {
    @BindView(R.id.all_gridall1)
    GridView allGridall1;
    @BindView(R.id.all_gridall2)
    GridView allGridall2;
    Unbinder unbinder;
    private View view;
    /**
     * Both lists start empty and are replaced, never appended to, when the response arrives. The
     * click listeners index them by grid position, which lines up because each adapter is built
     * from the same list.
     */
    private ArrayList<JsonInfo> jsonInfoslist1 = new ArrayList<>();
    private ArrayList<JsonInfo> jsonInfoslist2 = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all, container, false);
        // The request starts before binding. The call is asynchronous, so its UI-thread callback
        // runs after bind, and that callback checks the grids for null in case the view was
        // destroyed first.
        initInfo();
        unbinder = ButterKnife.bind(this, view);
        // Routing for a tap, traced for Share.OPEN "1": stored value 1 opens the detail and stores
        // 0. The next tap, at 0, shows the dialog instead. Confirming stores 2, after which every
        // tap takes the final else and opens the detail directly.
        allGridall1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // TextUtils.isEmpty treats null as empty, so a null, empty or "0" OPEN goes
                // straight to the detail screen in the outer else.
                if (!TextUtils.isEmpty(Share.OPEN) && !Share.OPEN.equals("0")){
                    if (Share.OPEN.equals("1")){
                        if (GetIdToken.getFirst(getActivity())==1){
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                            GetIdToken.setFirst(getActivity(),0);
                        }else if(GetIdToken.getFirst(getActivity())==0){
                            // The dialog needs a non-null name from PropertiesUtils for the id of
                            // the first PINGLIST entry. Without one the tap does nothing, and in
                            // this branch the detail screen is never opened.
                            if (PropertiesUtils.getMarkeyName(getActivity(),Share.PINGLIST.get(0).getId()+"")!=null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(),
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                // Confirming stores 2 before opening the store page
                                                // through MarketUtils with the looked-up name, so
                                                // later taps bypass the dialog.
                                                if (confirm) {
                                                    GetIdToken.setFirst(getActivity(),2);
                                                    MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(),Share.PINGLIST.get(0).getId() + ""));
                                                    dialog.dismiss();
                                                } else {
                                                    // Cancel keeps the stored value at 0, so the next
                                                    // tap shows the dialog again.
                                                    GetIdToken.setFirst(getActivity(),0);
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setTitle("提示").show();
                            }
                        }else {
                            // Any stored value other than 0 or 1, such as the 2 written after
                            // confirming, opens the detail directly.
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        }
                    }else if (Share.OPEN.equals("2")){
                        if (GetIdToken.getFirst(getActivity())==1){
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        }else if(GetIdToken.getFirst(getActivity())==0){
                            // Storing 2 first means this pairing of detail screen and external
                            // link happens once per stored 0; later taps open only the detail.
                            GetIdToken.setFirst(getActivity(),2);
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                            // A VIEW intent for the first PINGLIST entry's URL, started after the
                            // detail activity.
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                            startActivity(i);
                        }else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        }
                    }
                }else {
                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist1.get(position).getId()).putExtra("title", jsonInfoslist1.get(position).getTitle()));
                }
            }
        });

        // Same routing as the first grid, but reading jsonInfoslist2.
        allGridall2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (!TextUtils.isEmpty(Share.OPEN) && !Share.OPEN.equals("0")){
                    if (Share.OPEN.equals("1")){
                        if (GetIdToken.getFirst(getActivity())==1){
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));
                            GetIdToken.setFirst(getActivity(),0);
                        }else if(GetIdToken.getFirst(getActivity())==0){
                            if (PropertiesUtils.getMarkeyName(getActivity(),Share.PINGLIST.get(0).getId()+"")!=null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(),
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    GetIdToken.setFirst(getActivity(),2);
                                                    MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(),Share.PINGLIST.get(0).getId() + ""));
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
                        }else if(GetIdToken.getFirst(getActivity())==0){
                            GetIdToken.setFirst(getActivity(),2);
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                            startActivity(i);
                        }else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));
                        }
                    }
                }else {
                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class).putExtra("id", jsonInfoslist2.get(position).getId()).putExtra("title", jsonInfoslist2.get(position).getTitle()));
                }
            }
        });
        return view;
    }

    private void initInfo() {
        // A new client is built per call, with 10-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // The request posts one form field, type=1.
        FormBody formBody = new FormBody.Builder()
                .add("type", "1")
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("https://newapi.meishi.cc/index/sancanlist_day/?format=json&source=android&format=json&fc=msjandroid&lat=22.725271&lon=114.250424&token=")
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it.
                String responseStr = response.body().string();
                final ArrayList<JsonInfo> list1 = new ArrayList<>();
                final ArrayList<JsonInfo> list2 = new ArrayList<>();
                JSONArray jsonArray1;
                JSONArray jsonArray2;
                try {
                    // Expects data.items to hold at least two groups, each with its own items
                    // array. The first group fills list1 and the second fills list2; any further
                    // groups are ignored.
                    JSONObject jsonObject = new JSONObject(responseStr);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray items = data.getJSONArray("items");
                    JSONObject jsonObject1 = items.getJSONObject(0);
                    JSONObject jsonObject2 = items.getJSONObject(1);
                    jsonArray1 = jsonObject1.getJSONArray("items");
                    jsonArray2 = jsonObject2.getJSONArray("items");
                    System.out.println("jsonArray1==" + jsonArray1.length());
                    System.out.println("jsonArray2==" + jsonArray2.length());
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JsonInfo jsonInfo = new JsonInfo();
                        // get(...) + "" turns any JSON value into text, so a numeric id 42 is
                        // stored as "42".
                        jsonInfo.setId(jsonArray1.getJSONObject(i).get("id") + "");
                        jsonInfo.setImg(jsonArray1.getJSONObject(i).get("img") + "");
                        jsonInfo.setTitle(jsonArray1.getJSONObject(i).get("title") + "");
                        // A new list, written on the worker thread; the UI thread puts it in place.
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
                FragmentActivity activity = getActivity();
                // getActivity() is null once the fragment is detached; the parsed lists are then
                // dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The grids are null after onDestroyView unbinds them, so a response that
                        // arrives after the view is gone is dropped here.
                        if (allGridall1 == null || allGridall2 == null) {
                            return;
                        }
                        jsonInfoslist1 = list1;
                        jsonInfoslist2 = list2;
                        // Each adapter gets the application context from MyApplication rather than
                        // the activity.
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
        // unbind nulls both grid fields, which the network callback relies on to detect a
        // destroyed view.
        unbinder.unbind();
    }
}
