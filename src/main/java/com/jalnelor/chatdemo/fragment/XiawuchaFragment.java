/*
 * Loads two lists of items from a remote JSON service and shows them in two grids, then opens a
 * detail screen when an item is tapped. onCreateView starts the request, binds the grids and sets
 * a click listener on each. initInfo posts the request on a background thread and parses the
 * answer into two new lists, which are put in place on the UI thread. Taps may also show a dialog
 * or open a link, depending on Share.OPEN and the flag read through GetIdToken.getFirst.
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

public class XiawuchaFragment extends Fragment {
    private View view;
    @BindView(R.id.all_gridall1)
    GridView allGridall1;
    @BindView(R.id.all_gridall2)
    GridView allGridall2;
    /**
     * jsonInfoslist1 backs allGridall1 and jsonInfoslist2 backs allGridall2. A grid position is
     * used directly as the list index, so each list must stay the one its adapter was built on.
     * Each answer fills new lists, which replace them on the UI thread.
     */
    private ArrayList<JsonInfo> jsonInfoslist1 = new ArrayList<>();
    private ArrayList<JsonInfo> jsonInfoslist2 = new ArrayList<>();
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container gives the root view its layout params, and attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        view = inflater.inflate(R.layout.fragment_all, container, false);
        // The request starts before binding, but the grids are touched only in the runnable passed
        // to runOnUiThread. That runnable cannot run until the main thread has finished this
        // method, so the bind below has set the fields by then.
        initInfo();
        // The returned Unbinder is kept so onDestroyView can clear the bound grids.
        unbinder = ButterKnife.bind(this, view);
        // Until an answer arrives neither grid has an adapter, so no tap can reach this listener
        // with a position outside jsonInfoslist1.
        allGridall1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // TextUtils.isEmpty is true for both null and "", so null, "" and "0" all go to
                // the final else and open the detail screen directly. A non-empty value other than
                // "0", "1" or "2" matches no branch, and the tap does nothing.
                if (!TextUtils.isEmpty(Share.OPEN) && !Share.OPEN.equals("0")) {
                    if (Share.OPEN.equals("1")) {
                        // With OPEN "1" and a flag of 1, the first tap opens the detail screen and
                        // sets the flag to 0. The next tap takes the branch below and shows the
                        // dialog. Confirming sets the flag to 2, after which every tap falls to
                        // the else and opens the detail screen.
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist1.get(position).getId())
                                    .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                            GetIdToken.setFirst(getActivity(), 0);
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            // When getMarkeyName returns null for the id of the first PINGLIST
                            // entry, no dialog is shown and the tap does nothing. PINGLIST must
                            // hold at least one entry, or get(0) throws.
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // Only a confirm moves the flag to 2. A cancel writes 0
                                        // again, so the dialog comes back on the next tap.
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
                            // Any flag value other than 0 or 1 lands here.
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist1.get(position).getId())
                                    .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        }
                    } else if (Share.OPEN.equals("2")) {
                        // Under OPEN "2" the flag is changed without asking the user. Only a flag
                        // of 0 gets the extra link, and it is then set to 2, so the link is opened
                        // only once.
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist1.get(position).getId())
                                    .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            // The flag is written before either activity starts. Both activities
                            // are started from this one tap: first the detail screen, then an
                            // ACTION_VIEW intent for the URL of the first PINGLIST entry.
                            GetIdToken.setFirst(getActivity(), 2);
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist1.get(position).getId())
                                    .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                            Intent data = new Intent();
                            data.setAction("android.intent.action.VIEW");
                            data.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                            startActivity(data);
                        } else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist1.get(position).getId())
                                    .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                            .putExtra("id", jsonInfoslist1.get(position).getId())
                            .putExtra("title", jsonInfoslist1.get(position).getTitle()));
                }
            }
        });
        // The same rules as the first grid apply here, reading jsonInfoslist2 instead. A change to
        // one listener has to be made in the other as well.
        allGridall2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(Share.OPEN) && !Share.OPEN.equals("0")) {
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
                    } else if (Share.OPEN.equals("2")) {
                        if (GetIdToken.getFirst(getActivity()) == 1) {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist2.get(position).getId())
                                    .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                        } else if (GetIdToken.getFirst(getActivity()) == 0) {
                            GetIdToken.setFirst(getActivity(), 2);
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist2.get(position).getId())
                                    .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                            Intent data = new Intent();
                            data.setAction("android.intent.action.VIEW");
                            data.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                            startActivity(data);
                        } else {
                            startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                                    .putExtra("id", jsonInfoslist2.get(position).getId())
                                    .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), EveryDayDetailActivity.class)
                            .putExtra("id", jsonInfoslist2.get(position).getId())
                            .putExtra("title", jsonInfoslist2.get(position).getTitle()));
                }
            }
        });
        return view;
    }

    private void initInfo() {
        // A new client with ten-second connect and read timeouts is built for each call.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        FormBody formBody = new FormBody.Builder()
                .add("type", "2")
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("https://newapi.meishi.cc/index/sancanlist_day/?format=json&source=android&format=json&fc=msjandroid&lat=22.725271&lon=114.250424&token=")
                .build();
        // enqueue runs the call on an OkHttp worker thread, so both callbacks run off the main
        // thread. That is why the grids are only touched inside runOnUiThread below.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once.
                String responseText = response.body().string();
                // Both lists are final so the runnable below can capture them. They are filled
                // here off the UI thread and are never touched by the grids until they are handed
                // over.
                final ArrayList<JsonInfo> list1 = new ArrayList<>();
                final ArrayList<JsonInfo> list2 = new ArrayList<>();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseText);
                    // The answer must hold data.items as an array with at least two objects, each
                    // with its own items array. The first fills list1 for allGridall1, the second
                    // fills list2 for allGridall2. A missing key or a shorter array throws
                    // JSONException.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = jsonObject1.getJSONArray("items");
                    JSONObject object1 = jsonArray.getJSONObject(0);
                    JSONObject object2 = jsonArray.getJSONObject(1);
                    JSONArray jsonArray1 = object1.getJSONArray("items");
                    JSONArray jsonArray2 = object2.getJSONArray("items");
                    System.out.println("jsonArray1==" + jsonArray1.length());
                    System.out.println("jsonArray2==" + jsonArray2.length());
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JsonInfo jsonInfo = new JsonInfo();
                        // get(...) + "" turns any JSON value into a string: a number 123 becomes
                        // "123" and a JSON null becomes "null". A missing key throws.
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
                // The fragment may have been detached while the request was running
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (allGridall1 == null || allGridall2 == null) {
                            return;
                        }
                        // The fields are replaced before the adapters are set, so a grid position
                        // always indexes the same list its adapter shows.
                        jsonInfoslist1 = list1;
                        jsonInfoslist2 = list2;
                        // The adapters get the application context rather than the activity.
                        allGridall1.setAdapter(new AllAdapter(MyApplication.getContext(), jsonInfoslist1));
                        allGridall2.setAdapter(new AllAdapter(MyApplication.getContext(), jsonInfoslist2));
                    }
                });
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Unbinding here sets both grid fields to null.
        super.onDestroyView();
        // This sets both grid fields to null. A request finishing after this point finds null
        // grids in its runnable and stops there.
        unbinder.unbind();
    }


}
