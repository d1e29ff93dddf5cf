/*
 * Fills a home screen with three groups of four tiles, each tile an image and a caption taken from
 * a list that one POST request fetches for one category id, and routes taps on tiles and links to
 * other screens. onCreateView starts the three requests at once. Each OkHttp callback parses the
 * JSON with Gson on a worker thread, stores the list in its own field and posts it to the handler
 * with what 1, 2 or 3; the handler fills that group's views on the main thread. The three list
 * fields are the state shared by the callbacks and onViewClicked: a field is null from the start
 * of its request until a parsed list arrives, and taps on that group's tiles do nothing in the
 * meantime. A tile tap reads the static Share.OPEN value and a flag read through GetIdToken to
 * decide whether to open the detail screen at once, show a prompt dialog instead, or also open an
 * outside URL.
 */
package com.jalnelor.chatdemo.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.app.MyApplication;
import com.jalnelor.chatdemo.info.HomeImageInfo;
import com.jalnelor.chatdemo.share.CommomDialog;
import com.jalnelor.chatdemo.share.MarketUtils;
import com.jalnelor.chatdemo.share.PropertiesUtils;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.ui.EveryDayActivity;
import com.jalnelor.chatdemo.ui.HomeDetailActivity;
import com.jalnelor.chatdemo.ui.ParticularsActivity;
import com.jalnelor.chatdemo.ui.SelectorActivity;
import com.jalnelor.chatdemo.utils.GetIdToken;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each instance owns its cached root view, the bound tile views, three list fields and one
 * handler. The only outside state its taps read is the static Share.OPEN and Share.PINGLIST and
 * the flag behind GetIdToken.
 */
public class HomeFragment extends Fragment {

    /**
     * Replaced by the new binding on every onCreateView and released in onDestroyView. Because
     * unbind() clears the bound fields, the handler falls back to findViewById when it finds one
     * of them null.
     */
    Unbinder unbinder;
    /**
     * Root view, inflated only the first time onCreateView runs for this instance and returned
     * again after that. The handler also looks tiles up through it once the bound fields have been
     * cleared.
     */
    private View view;

    /**
     * Tiles 1 to 4 with captions 1 to 4 form the first group. The handler fills them from entries
     * 0 to 3 of the list that arrives with what == 1, and taps on home_item1 to home_item4 open
     * those same entries.
     */
    @BindView(R.id.home_imageview1)
    RoundedImageView homeImageview1;
    @BindView(R.id.home_imageview2)
    RoundedImageView homeImageview2;
    @BindView(R.id.home_imageview3)
    RoundedImageView homeImageview3;
    @BindView(R.id.home_imageview4)
    RoundedImageView homeImageview4;
    @BindView(R.id.home_textview1)
    TextView homeTextview1;
    @BindView(R.id.home_textview2)
    TextView homeTextview2;
    @BindView(R.id.home_textview3)
    TextView homeTextview3;
    @BindView(R.id.home_textview4)
    TextView homeTextview4;
    /**
     * Second group: tiles 5 to 8 with captions 5 to 8, filled from entries 0 to 3 of the what == 2
     * list and opened by home_item5 to home_item8.
     */
    @BindView(R.id.home_imageview5)
    RoundedImageView homeImageview5;
    @BindView(R.id.home_imageview6)
    RoundedImageView homeImageview6;
    @BindView(R.id.home_imageview7)
    RoundedImageView homeImageview7;
    @BindView(R.id.home_imageview8)
    RoundedImageView homeImageview8;
    @BindView(R.id.home_textview5)
    TextView homeTextview5;
    @BindView(R.id.home_textview6)
    TextView homeTextview6;
    @BindView(R.id.home_textview7)
    TextView homeTextview7;
    @BindView(R.id.home_textview8)
    TextView homeTextview8;
    /**
     * Third group: tiles 9 to 12 with captions 9 to 12, filled from the what == 3 list and opened
     * by home_item9 to home_item12.
     */
    @BindView(R.id.home_imageview9)
    RoundedImageView homeImageview9;
    @BindView(R.id.home_imageview10)
    RoundedImageView homeImageview10;

    /**
     * Field 12 is declared before field 11. This changes nothing, because each field is bound by
     * its own id and not by its position.
     */
    @BindView(R.id.home_imageview12)
    RoundedImageView homeImageview12;
    @BindView(R.id.home_imageview11)
    RoundedImageView homeImageview11;


    @BindView(R.id.home_textview9)
    TextView homeTextview9;
    @BindView(R.id.home_textview10)
    TextView homeTextview10;
    @BindView(R.id.home_textview11)
    TextView homeTextview11;
    @BindView(R.id.home_textview12)
    TextView homeTextview12;

    /**
     * Entries from the request sent by GetJiachangImage. The field is null from the moment that
     * request starts until a list is parsed. Entry k backs tile k + 1, so entry 0 feeds tile 1 and
     * home_item1.
     */
    private List<HomeImageInfo.ListBean> list1;
    /**
     * Entries from GetMianshiImage's request, backing tiles 5 to 8 in the same way: entry 0 feeds
     * tile 5 and home_item5, and entry 3 feeds tile 8.
     */
    private List<HomeImageInfo.ListBean> list2;
    /**
     * Entries from GetHongbeiImage's request, backing tiles 9 to 12: entry 0 feeds tile 9, and
     * entry 3 feeds tile 12 and home_item12.
     */
    private List<HomeImageInfo.ListBean> list3;

    /**
     * One Gson instance shared by the three response callbacks, which may run at the same time on
     * OkHttp worker threads. A Gson instance can be shared across threads.
     */
    private Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when no root exists lets a fragment that comes back from the back stack
        // reuse its old view, with the images and captions it last showed. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
        }
        // Binds again on every call, even when the root is reused, so the fields and click
        // listeners cleared by the last onDestroyView are set again.
        unbinder = ButterKnife.bind(this, view);
        // The three requests run in parallel and may finish in any order. Each shows its own
        // progress dialog and posts its list under its own what code, so the handler never mixes
        // groups. All three lists are fetched again each time the view is created.
        GetJiachangImage();
        GetMianshiImage();
        GetHongbeiImage();
        return view;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment,
     * which is the main thread in normal use. So handleMessage runs where views may be changed,
     * even though the messages are sent from OkHttp threads.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // what picks the group: 1 for tiles 1 to 4, 2 for tiles 5 to 8, 3 for tiles 9 to 12.
            // Any other value matches no case and is ignored.
            switch (msg.what){
                case 1:
                    // obj is the list the matching callback stored, or null. The cast is
                    // unchecked, so only lists of HomeImageInfo.ListBean may be sent with these
                    // codes.
                    final List<HomeImageInfo.ListBean> imageInfo1 = (List<HomeImageInfo.ListBean>) msg.obj;

                    // A null list reaches here when the response carries no list or is no JSON.
                    // The views keep whatever they showed before.
                    if (imageInfo1==null){
                        // The toast's context comes from MyApplication.getContext() and not from
                        // getActivity(), so this path does not depend on the fragment still being
                        // attached.
                        Toast.makeText(MyApplication.getContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    /**
                     * 家常菜
                     */
                    if (homeImageview1 == null) {
                        // Reached when the bound field is null, as after unbind() in
                        // onDestroyView. The tile is found again through the cached root, so a
                        // response that arrives after unbinding still updates the view, and the
                        // field keeps that reference from then on.
                        homeImageview1 = view.findViewById(R.id.home_imageview1);
                        // The image address is a fixed prefix, then the entry's imageid, then a
                        // fixed suffix. Glide only starts an asynchronous load here. This group
                        // reads entries 0 to 3 in turn, so the list it receives is expected to
                        // hold at least four entries.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo1.get(0).getImageid() + ".jpg!s7").into(homeImageview1);
                    } else {
                        // The usual case while the view is attached: the field is still bound, and
                        // the same address for entry 0 is loaded into it.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo1.get(0).getImageid() + ".jpg!s7").into(homeImageview1);
                    }
                    if (homeImageview2 == null) {
                        homeImageview2 = view.findViewById(R.id.home_imageview2);
                        // Entry 1 feeds tile 2. In every group the list index is the tile's
                        // position in the group minus one.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo1.get(1).getImageid() + ".jpg!s7").into(homeImageview2);
                    } else {
                       Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo1.get(1).getImageid() + ".jpg!s7").into(homeImageview2);
                    }
                    if (homeImageview3 == null) {
                        homeImageview3 = view.findViewById(R.id.home_imageview3);
                        // Entry 2 feeds tile 3, recovered through the root in the same way if
                        // unbinding cleared it.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo1.get(2).getImageid() + ".jpg!s7").into(homeImageview3);
                    } else {
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo1.get(2).getImageid() + ".jpg!s7").into(homeImageview3);
                    }
                    if (homeImageview4 == null) {
                        homeImageview4 = view.findViewById(R.id.home_imageview4);
                        // Entry 3 feeds tile 4, the last image of the first group. Captions are
                        // set only after all four images have been started.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo1.get(3).getImageid() + ".jpg!s7").into(homeImageview4);
                    } else {
                       Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo1.get(3).getImageid() + ".jpg!s7").into(homeImageview4);
                    }
                    if (homeTextview1 == null) {
                        // Caption 1 uses the same fallback as the images: it is looked up through
                        // the cached root when unbinding cleared the field.
                        homeTextview1 = view.findViewById(R.id.home_textview1);
                        // TextUtils.isEmpty is true for both a null name and a zero-length name,
                        // and either case shows the fixed placeholder text instead of a blank
                        // caption. A name made of one space counts as non-empty and is shown as it
                        // is.
                        if (TextUtils.isEmpty(imageInfo1.get(0).getName()))
                            homeTextview1.setText("正在获取数据");
                        else
                            homeTextview1.setText(imageInfo1.get(0).getName());
                    } else {
                        // Bound-field path with the same placeholder rule. Both branches of every
                        // caption block set the same text, and differ only in how the view is
                        // found.
                        if (TextUtils.isEmpty(imageInfo1.get(0).getName()))
                            homeTextview1.setText("正在获取数据");
                        else
                            homeTextview1.setText(imageInfo1.get(0).getName());
                    }
                    if (homeTextview2 == null) {
                        homeTextview2 = view.findViewById(R.id.home_textview2);
                        // Caption 2 shows entry 1's name, or the placeholder when that name is
                        // null or empty.
                        if (TextUtils.isEmpty(imageInfo1.get(1).getName()))
                            homeTextview2.setText("正在获取数据");
                        else
                            homeTextview2.setText(imageInfo1.get(1).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo1.get(1).getName()))
                            homeTextview2.setText("正在获取数据");
                        else
                            homeTextview2.setText(imageInfo1.get(1).getName());
                    }
                    if (homeTextview3 == null) {
                        homeTextview3 = view.findViewById(R.id.home_textview3);
                        if (TextUtils.isEmpty(imageInfo1.get(2).getName()))
                            homeTextview3.setText("正在获取数据");
                        else
                            homeTextview3.setText(imageInfo1.get(2).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo1.get(2).getName()))
                            homeTextview3.setText("正在获取数据");
                        else
                            homeTextview3.setText(imageInfo1.get(2).getName());
                    }
                    // Caption 4 shows entry 3's name; after it, the first group has been fully
                    // refreshed from the new list.
                    if (homeTextview4 == null) {
                        homeTextview4 = view.findViewById(R.id.home_textview4);
                        if (TextUtils.isEmpty(imageInfo1.get(3).getName()))
                            homeTextview4.setText("正在获取数据");
                        else
                            homeTextview4.setText(imageInfo1.get(3).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo1.get(3).getName()))
                            homeTextview4.setText("正在获取数据");
                        else
                            homeTextview4.setText(imageInfo1.get(3).getName());
                    }
                    // Ends group one. Groups two and three change only when their own messages
                    // arrive.
                    break;
                case 2:
                    // Second group: the list posted by GetMianshiImage's callback, applied to
                    // tiles 5 to 8.
                    final List<HomeImageInfo.ListBean> imageInfo2 = (List<HomeImageInfo.ListBean>) msg.obj;

                    // A null list returns before any entry is read, so tiles 5 to 8 keep what they
                    // showed. The other two groups are not affected.
                    if (imageInfo2==null){
                        Toast.makeText(MyApplication.getContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    /**
                     * 面食
                     */
                    if (homeImageview5 == null) {
                        // Same recovery through the cached root as in group one. Entry 0 feeds
                        // tile 5; the index restarts at 0 for each group instead of running on to
                        // 4.
                        homeImageview5 = view.findViewById(R.id.home_imageview5);
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo2.get(0).getImageid() + ".jpg!s7").into(homeImageview5);
                    } else {
                       Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo2.get(0).getImageid() + ".jpg!s7").into(homeImageview5);
                    }
                    if (homeImageview6 == null) {
                        homeImageview6 = view.findViewById(R.id.home_imageview6);
                        // Entry 1 feeds tile 6.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo2.get(1).getImageid() + ".jpg!s7").into(homeImageview6);
                    } else {
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo2.get(1).getImageid() + ".jpg!s7").into(homeImageview6);
                    }
                    if (homeImageview7 == null) {
                        homeImageview7 = view.findViewById(R.id.home_imageview7);
                        // Entry 2 feeds tile 7.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo2.get(2).getImageid() + ".jpg!s7").into(homeImageview7);
                    } else {
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo2.get(2).getImageid() + ".jpg!s7").into(homeImageview7);
                    }
                    if (homeImageview8 == null) {
                        homeImageview8 = view.findViewById(R.id.home_imageview8);
                        // Entry 3 feeds tile 8, the last image of the second group.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo2.get(3).getImageid() + ".jpg!s7").into(homeImageview8);
                    } else {
                       Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo2.get(3).getImageid() + ".jpg!s7").into(homeImageview8);
                    }
                    if (homeTextview5 == null) {
                        // Caption 5 is the name of entry 0, under the same empty-name placeholder
                        // rule.
                        homeTextview5 = view.findViewById(R.id.home_textview5);
                        if (TextUtils.isEmpty(imageInfo2.get(0).getName()))
                            homeTextview5.setText("正在获取数据");
                        else
                            homeTextview5.setText(imageInfo2.get(0).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo2.get(0).getName()))
                            homeTextview5.setText("正在获取数据");
                        else
                            homeTextview5.setText(imageInfo2.get(0).getName());
                    }
                    // Caption 6 follows entry 1, and caption 7 and caption 8 below follow entries
                    // 2 and 3.
                    if (homeTextview6 == null) {
                        homeTextview6 = view.findViewById(R.id.home_textview6);
                        if (TextUtils.isEmpty(imageInfo2.get(1).getName()))
                            homeTextview6.setText("正在获取数据");
                        else
                            homeTextview6.setText(imageInfo2.get(1).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo2.get(1).getName()))
                            homeTextview6.setText("正在获取数据");
                        else
                            homeTextview6.setText(imageInfo2.get(1).getName());
                    }
                    if (homeTextview7 == null) {
                        homeTextview7 = view.findViewById(R.id.home_textview7);
                        if (TextUtils.isEmpty(imageInfo2.get(2).getName()))
                            homeTextview7.setText("正在获取数据");
                        else
                            homeTextview7.setText(imageInfo2.get(2).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo2.get(2).getName()))
                            homeTextview7.setText("正在获取数据");
                        else
                            homeTextview7.setText(imageInfo2.get(2).getName());
                    }
                    if (homeTextview8 == null) {
                        homeTextview8 = view.findViewById(R.id.home_textview8);
                        if (TextUtils.isEmpty(imageInfo2.get(3).getName()))
                            homeTextview8.setText("正在获取数据");
                        else
                            homeTextview8.setText(imageInfo2.get(3).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo2.get(3).getName()))
                            homeTextview8.setText("正在获取数据");
                        else
                            homeTextview8.setText(imageInfo2.get(3).getName());
                    }

                    // Ends group two; nothing else in the message is read.
                    break;
                case 3:
                    // Third group: the list posted by GetHongbeiImage's callback, applied to tiles
                    // 9 to 12.
                    final List<HomeImageInfo.ListBean> imageInfo3 = (List<HomeImageInfo.ListBean>) msg.obj;

                    // A missing list leaves tiles 9 to 12 unchanged and returns before any entry
                    // is read.
                    if (imageInfo3==null){
                        Toast.makeText(MyApplication.getContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    /**
                     * 烘焙
                     */
                    if (homeImageview9 == null) {
                        // Entry 0 feeds tile 9, recovered through the root when unbinding cleared
                        // the field.
                        homeImageview9 = view.findViewById(R.id.home_imageview9);
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo3.get(0).getImageid() + ".jpg!s7").into(homeImageview9);
                    } else {
                       Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo3.get(0).getImageid() + ".jpg!s7").into(homeImageview9);
                    }
                    if (homeImageview10 == null) {
                        // Entry 1 feeds tile 10.
                        homeImageview10 = view.findViewById(R.id.home_imageview10);
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo3.get(1).getImageid() + ".jpg!s7").into(homeImageview10);
                    } else {
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo3.get(1).getImageid() + ".jpg!s7").into(homeImageview10);
                    }
                    if (homeImageview11 == null) {
                        homeImageview11 = view.findViewById(R.id.home_imageview11);
                        // Entry 2 feeds tile 11, even though its field is declared after tile
                        // 12's.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo3.get(2).getImageid() + ".jpg!s7").into(homeImageview11);
                    } else {
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo3.get(2).getImageid() + ".jpg!s7").into(homeImageview11);
                    }
                    if (homeImageview12 == null) {
                        homeImageview12 = view.findViewById(R.id.home_imageview12);
                        // Entry 3 feeds tile 12.
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo3.get(3).getImageid() + ".jpg!s7").into(homeImageview12);
                    } else {
                        Glide.with(MyApplication.getContext()).load("http://pic.ecook.cn/web/"+imageInfo3.get(3).getImageid() + ".jpg!s7").into(homeImageview12);
                    }
                    if (homeTextview9 == null) {
                        // Caption 9 for entry 0, under the same placeholder rule as the other
                        // groups.
                        homeTextview9 = view.findViewById(R.id.home_textview9);
                        if (TextUtils.isEmpty(imageInfo3.get(0).getName()))
                            homeTextview9.setText("正在获取数据");
                        else
                            homeTextview9.setText(imageInfo3.get(0).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo3.get(0).getName()))
                            homeTextview9.setText("正在获取数据");
                        else
                            homeTextview9.setText(imageInfo3.get(0).getName());
                    }
                    if (homeTextview10 == null) {
                        homeTextview10 = view.findViewById(R.id.home_textview10);
                        if (TextUtils.isEmpty(imageInfo3.get(1).getName()))
                            homeTextview10.setText("正在获取数据");
                        else
                            homeTextview10.setText(imageInfo3.get(1).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo3.get(1).getName()))
                            homeTextview10.setText("正在获取数据");
                        else
                            homeTextview10.setText(imageInfo3.get(1).getName());
                    }
                    if (homeTextview11 == null) {
                        // Caption 11 is entry 2's name; caption 12 below is entry 3's.
                        homeTextview11 = view.findViewById(R.id.home_textview11);
                        if (TextUtils.isEmpty(imageInfo3.get(2).getName()))
                            homeTextview11.setText("正在获取数据");
                        else
                            homeTextview11.setText(imageInfo3.get(2).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo3.get(2).getName()))
                            homeTextview11.setText("正在获取数据");
                        else
                            homeTextview11.setText(imageInfo3.get(2).getName());
                    }
                    if (homeTextview12 == null) {
                        homeTextview12 = view.findViewById(R.id.home_textview12);
                        if (TextUtils.isEmpty(imageInfo3.get(3).getName()))
                            homeTextview12.setText("正在获取数据");
                        else
                            homeTextview12.setText(imageInfo3.get(3).getName());
                    } else {
                        if (TextUtils.isEmpty(imageInfo3.get(3).getName()))
                            homeTextview12.setText("正在获取数据");
                        else
                            homeTextview12.setText(imageInfo3.get(3).getName());
                    }

                    // Ends group three.
                    break;
            }
        }
    };

    /**
     * 二级分类
     */
    private void GetHongbeiImage() {
        // Cleared before the request is sent, so taps on tiles 9 to 12 are ignored until this
        // request's list arrives, instead of opening entries from the previous fetch.
        list3=null;
        // Shows an indeterminate dialog; the four-argument show makes it one the user cannot
        // cancel. Only this request's callbacks dismiss it. getActivity() is non-null here because
        // the call comes from onCreateView.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "请稍等", "正在获取数据中...", true);
        // A new client for each request, with 5-second connect and read timeouts. A server that
        // sends nothing for 5 seconds ends in onFailure with an IOException.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // The form carries one field, id, naming the category. hongbei_gengduo in onViewClicked
        // passes the same id string to HomeDetailActivity.
        RequestBody requestBody = new FormBody.Builder()
                .add("id", "7136493")
                .build();
        // POST to the same endpoint as the other two fetches. The three methods differ only in
        // this id, the list field they write and the what code they send.
        Request request = new Request.Builder()
                .post(requestBody)
                .url("https://api.ecook.cn/public/getContentsBySubClassid.shtml")
                .build();
        // enqueue returns at once. Both callbacks run later on an OkHttp worker thread, which is
        // why results reach the views through the handler and through runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getActivity() is read when the failure arrives; once the fragment is detached
                // it is null and nothing is shown.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The dialog and the toast are handled on the main thread. progressDialog is the
                // one captured when this request started.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes only this request's dialog; the other two fetches close their
                        // own.
                        progressDialog.dismiss();
                        Toast.makeText(activity, "数据获取失败，请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body into memory. Responses with any HTTP status arrive here and
                // not in onFailure, and their body goes through the same parse.
                String data = response.body().string();
                HomeImageInfo imageInfo;
                try {
                    // fromJson maps the JSON onto HomeImageInfo. Malformed text throws
                    // JsonSyntaxException, which is caught and treated like a missing list.
                    imageInfo = gson.fromJson(data, HomeImageInfo.class);
                } catch (JsonSyntaxException e) {
                    imageInfo = null;
                }
                // Written on the worker thread and read later by onViewClicked on the main thread.
                // An error page or an empty body gives no list either; the handler shows the toast.
                list3 = imageInfo == null ? null : imageInfo.getList();
                // The list goes in obj and the group code in what.
                Message message=new Message();
                message.obj=list3;
                message.what=3;
                // Queues the message for handleMessage on the main thread, so the views are filled
                // after this callback has returned.
                handler.sendMessage(message);
                // Called after the message is queued. The dialog closes whether or not the list
                // parsed.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 二级分类
     */
    private void GetMianshiImage() {
        // Reset so taps on tiles 5 to 8 wait for this request's list.
        list2=null;
        // The second of the three dialogs opened by onCreateView. The dialogs stack, and each
        // callback dismisses only its own.
        final ProgressDialog progressDialog= ProgressDialog.show(getActivity(), "请稍等", "正在获取数据中...", true);
        // Same 5-second connect and read limits as the other two fetches.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // Category id for the second group. mianshi_gengduo passes the same id string to
        // HomeDetailActivity.
        RequestBody requestBody = new FormBody.Builder()
                .add("id", "234457618")
                .build();
        // Same endpoint and method as the other fetches. Only the form's id sets which list comes
        // back.
        Request request = new Request.Builder()
                .post(requestBody)
                .url("https://api.ecook.cn/public/getContentsBySubClassid.shtml")
                .build();
        // Callbacks arrive on a worker thread. The failure path moves to the main thread itself,
        // and the success path goes through the handler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Shows nothing once the fragment is detached.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Runs the dismiss and the toast on the main thread, through the activity that was
                // read just above.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the dialog created at the start of this fetch, before the network
                        // error toast is shown.
                        progressDialog.dismiss();
                        Toast.makeText(activity, "数据获取失败，请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status also lands here. A body that does not parse as the expected
                // object ends as a null list, and the handler then shows its own failure toast.
                String data = response.body().string();
                HomeImageInfo imageInfo;
                try {
                    // Uses the shared Gson instance, which may be parsing another group's response
                    // at the same moment.
                    imageInfo = gson.fromJson(data, HomeImageInfo.class);
                } catch (JsonSyntaxException e) {
                    imageInfo = null;
                }
                // Written on the worker thread and read by onViewClicked on the main thread.
                // An error page or an empty body gives no list either; the handler shows the toast.
                list2 = imageInfo == null ? null : imageInfo.getList();
                // obj is list2 itself, so the handler and later taps see the same list object.
                Message message=new Message();
                message.obj=list2;
                message.what=2;
                // what 2 routes the list to tiles 5 to 8 and to no other group.
                handler.sendMessage(message);

                // The dialog is closed whether the parse succeeded or not.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetch for the first group, the first one started by onCreateView. It takes the same steps as
     * the other two, with id 7136536, field list1 and what code 1.
     */
    private void GetJiachangImage() {
        // Reset so home_item1 to home_item4 stay inactive until this request's list arrives.
        list1=null;
        // Dialog for this fetch, captured by both callbacks so that whichever one runs closes it.
        final ProgressDialog progressDialog= ProgressDialog.show(getActivity(), "请稍等", "正在获取数据中...", true);
        // Same 5-second limits; a timeout ends in onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // jiachang_gengduo in onViewClicked sends the same id string to HomeDetailActivity.
        RequestBody requestBody = new FormBody.Builder()
                .add("id", "7136536")
                .build();
        // POST with the form body to the endpoint shared by all three fetches.
        Request request = new Request.Builder()
                .post(requestBody)
                .url("https://api.ecook.cn/public/getContentsBySubClassid.shtml")
                .build();
        // The callbacks run off the main thread; see the handler for how the list reaches the
        // views.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Shows nothing once the fragment is detached, when getActivity() is null.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Switches to the main thread for the dialog and the toast, using the activity
                // read once just above.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(activity, "数据获取失败，请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the full body; every HTTP status is handled the same way.
                String data = response.body().string();
                HomeImageInfo imageInfo;
                try {
                    // A JsonSyntaxException from malformed text is caught below and becomes a null
                    // list.
                    imageInfo = gson.fromJson(data, HomeImageInfo.class);
                } catch (JsonSyntaxException e) {
                    imageInfo = null;
                }
                // Written on the worker thread and read by onViewClicked on the main thread.
                // An error page or an empty body gives no list either; the handler shows the toast.
                list1 = imageInfo == null ? null : imageInfo.getList();
                // Carries list1 to the handler, which fills tiles 1 to 4.
                Message message=new Message();
                message.obj=list1;
                message.what=1;
                // what 1 selects the first group in handleMessage.
                handler.sendMessage(message);

                // Closes this fetch's dialog after the message is queued, whatever the result.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The root view and the handler outlive this call. A response that arrives later still reaches
     * handleMessage, which finds the tiles again through the cached root.
     */
    @Override
    public void onDestroyView() {
        // The super call comes first, before the binding is released.
        super.onDestroyView();
        // unbind clears the bound fields and removes the click listeners that ButterKnife set, so
        // taps stop arriving until the next bind.
        unbinder.unbind();
    }

    /**
     * ButterKnife attaches this one listener to every listed id when bind runs. Items 1 to 12 are
     * tiles; the three gengduo ids open a category list; everyday_meishi and home_reliang open
     * other screens.
     */
    @OnClick({R.id.home_item1, R.id.hongbei_gengduo,R.id.home_reliang, R.id.jiachang_gengduo, R.id.home_item2, R.id.home_item3, R.id.home_item4, R.id.mianshi_gengduo, R.id.home_item5, R.id.home_item6, R.id.home_item7, R.id.home_item8, R.id.everyday_meishi,  R.id.home_item9, R.id.home_item10, R.id.home_item11, R.id.home_item12})
    public void onViewClicked(View view) {
        // An item does nothing until its group's list has arrived; the list is null while the
        // request is pending or after it failed.
        int id = view.getId();
        // && binds tighter than ||, so each line tests one group. Example: with list2 still
        // pending, a tap on home_item6 returns here, while home_item1 goes on if list1 has
        // arrived. Ids that are not tiles pass whatever the state of the lists.
        if (list1 == null && (id == R.id.home_item1 || id == R.id.home_item2 || id == R.id.home_item3 || id == R.id.home_item4)
                || list2 == null && (id == R.id.home_item5 || id == R.id.home_item6 || id == R.id.home_item7 || id == R.id.home_item8)
                || list3 == null && (id == R.id.home_item9 || id == R.id.home_item10 || id == R.id.home_item11 || id == R.id.home_item12)) {
            // Ignoring the tap is the only effect; no message is shown.
            return;
        }
        // Each tile case passes the entry's id, its description under the key content, and its
        // name to ParticularsActivity. What happens before that depends on Share.OPEN and the flag
        // from GetIdToken.getFirst.
        switch (view.getId()) {
            case R.id.everyday_meishi:
                // Needs neither list, so it works before any fetch completes.
                startActivity(new Intent(getActivity(), EveryDayActivity.class));
                break;
            case R.id.home_reliang:
                // Also independent of the fetched lists.
                startActivity(new Intent(getActivity(), SelectorActivity.class));
                break;
            case R.id.jiachang_gengduo:
                // Opens the full list for the first group's category. The id extra is the same
                // string GetJiachangImage posts, and title is the heading text.
                startActivity(new Intent(getActivity(), HomeDetailActivity.class).putExtra("id", "7136536").putExtra("title", "家常菜"));
                break;
            case R.id.mianshi_gengduo:
                // Category list for the second group, using the id that GetMianshiImage posts.
                startActivity(new Intent(getActivity(), HomeDetailActivity.class).putExtra("id", "234457618").putExtra("title", "面食"));
                break;
            case R.id.hongbei_gengduo:
                // Category list for the third group, using the id that GetHongbeiImage posts.
                startActivity(new Intent(getActivity(), HomeDetailActivity.class).putExtra("id", "7136493").putExtra("title", "烘焙"));
                break;
            // Entry 0 of list1, shown on tile 1. There are three modes, chosen by Share.OPEN.
            // Null, empty or "0" opens the entry at once. "1" opens it and sets the flag to 0 when
            // the flag is 1, shows a prompt instead when the flag is 0, and opens it for any other
            // flag. "2" with flag 0 stores 2 and opens both the entry and a URL; any other flag
            // only opens the entry. Any other OPEN value makes the tap do nothing.
            case R.id.home_item1:
                // isEmpty is tested first, so a null Share.OPEN never reaches the equals calls
                // below.
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(0).getId()).putExtra("content", list1.get(0).getDescription()).putExtra("name", list1.get(0).getName()));
                }else  if (Share.OPEN.equals("1")){
                    // Example with OPEN "1" and a stored flag of 1: this tap opens the entry and
                    // writes 0, so the next tile tap shows the prompt.
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(0).getId()).putExtra("content", list1.get(0).getDescription()).putExtra("name", list1.get(0).getName()));
                        // The flag is written after startActivity, once the entry screen has been
                        // requested.
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // The saved value is looked up with the id of the first Share.PINGLIST
                        // entry, made into a string, so that list must hold an entry here. A null
                        // result skips the dialog: the tap opens nothing and the flag stays 0.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                // Runs when the prompt closes; confirm tells which of its two
                                // choices the user took. Neither choice opens the tapped entry.
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        // The flag is set to 2 first, so later taps with OPEN "1"
                                        // fall to the final else and open entries directly.
                                        // MarketUtils receives a fixed package name and the saved
                                        // value, read again at this moment.
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        // Declining stores 0 again, so the next tile tap shows the
                                        // prompt once more.
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        // Flags other than 0 and 1, such as 2 after the prompt was accepted, open
                        // the entry with no prompt.
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(0).getId()).putExtra("content", list1.get(0).getDescription()).putExtra("name", list1.get(0).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    // With OPEN "2", flag 1 opens the entry and leaves the flag as it is, unlike
                    // the "1" branch, which resets it to 0.
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(0).getId()).putExtra("content", list1.get(0).getDescription()).putExtra("name", list1.get(0).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // 2 is stored before the two launches, so later taps take the else branch
                        // and open only the entry.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(0).getId()).putExtra("content", list1.get(0).getDescription()).putExtra("name", list1.get(0).getName()));
                        // An implicit VIEW intent, started second, after ParticularsActivity.
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        // The URL is the url of the first Share.PINGLIST entry, the same entry
                        // whose id keys the saved value in the "1" branch.
                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                       startActivity(intent);

                    }
                    else {
                        // Any flag other than 0 or 1 just opens the entry.
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(0).getId()).putExtra("content", list1.get(0).getDescription()).putExtra("name", list1.get(0).getName()));

                    }

                }

                // OPEN values other than null, empty, "0", "1" and "2" reach here having done
                // nothing.
                break;
            // The same three-mode flow as home_item1, with entry 1 of list1, the one shown on tile
            // 2.
            case R.id.home_item2:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(1).getId()).putExtra("content", list1.get(1).getDescription()).putExtra("name", list1.get(1).getName()));
                }else if (Share.OPEN.equals("1")){
                    // Example with OPEN "1" and flag 1: this tap opens list1 entry 1 and writes 0,
                    // so a tap on tile 3 right afterwards shows the prompt instead.
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(1).getId()).putExtra("content", list1.get(1).getDescription()).putExtra("name", list1.get(1).getName()));
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // A null saved value makes this tap do nothing visible: no dialog, no
                        // screen, and the flag unchanged.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                // The dialog's choice writes the flag, but it never opens tile 2's
                                // entry.
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        // getActivity() is read when the choice is made, not when
                                        // the dialog was built.
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        // Storing 0 keeps the prompt on for the next tap.
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        // Flag 2 or any other value besides 0 and 1 goes straight to the entry.
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(1).getId()).putExtra("content", list1.get(1).getDescription()).putExtra("name", list1.get(1).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(1).getId()).putExtra("content", list1.get(1).getDescription()).putExtra("name", list1.get(1).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Example with OPEN "2" and flag 0: this tap stores 2, opens entry 1 and
                        // then the URL; a second tap on tile 2 sees flag 2 and only opens the
                        // entry.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(1).getId()).putExtra("content", list1.get(1).getDescription()).putExtra("name", list1.get(1).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        // The same URL as for every tile, taken from Share.PINGLIST entry 0 and
                        // not from the tapped entry.
                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(1).getId()).putExtra("content", list1.get(1).getDescription()).putExtra("name", list1.get(1).getName()));

                    }

                }

                break;
            // Entry 2 of list1, shown on tile 3, through the same flow.
            case R.id.home_item3:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){

                    // Plain mode: the entry opens with no flag read or written.
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(2).getId()).putExtra("content", list1.get(2).getDescription()).putExtra("name", list1.get(2).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(2).getId()).putExtra("content", list1.get(2).getDescription()).putExtra("name", list1.get(2).getName()));
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Same key as every other tile, so the prompt is tied to the first
                        // Share.PINGLIST entry and not to the tapped one.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        // Accepting records 2 before the launch, so the prompt
                                        // does not return while OPEN stays "1".
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        // The entry opens directly here because the flag was neither 0 nor 1.
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(2).getId()).putExtra("content", list1.get(2).getDescription()).putExtra("name", list1.get(2).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(2).getId()).putExtra("content", list1.get(2).getDescription()).putExtra("name", list1.get(2).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Stores 2 first, so only the first such tap also opens the URL.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(2).getId()).putExtra("content", list1.get(2).getDescription()).putExtra("name", list1.get(2).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        // Started after the entry screen.
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(2).getId()).putExtra("content", list1.get(2).getDescription()).putExtra("name", list1.get(2).getName()));

                    }

                }

                break;
            // Entry 3 of list1, the last of the first group, shown on tile 4.
            case R.id.home_item4:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(3).getId()).putExtra("content", list1.get(3).getDescription()).putExtra("name", list1.get(3).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(3).getId()).putExtra("content", list1.get(3).getDescription()).putExtra("name", list1.get(3).getName()));
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // With flag 0 and a null saved value, nothing follows from this tap.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        // The launch uses the saved value looked up again here,
                                        // which may differ from the one checked before the dialog
                                        // opened.
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        // Taps after the prompt was accepted (flag 2) open entry 3 here.
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(3).getId()).putExtra("content", list1.get(3).getDescription()).putExtra("name", list1.get(3).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(3).getId()).putExtra("content", list1.get(3).getDescription()).putExtra("name", list1.get(3).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // The double launch for tile 4 happens only while the flag is 0.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(3).getId()).putExtra("content", list1.get(3).getDescription()).putExtra("name", list1.get(3).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list1.get(3).getId()).putExtra("content", list1.get(3).getDescription()).putExtra("name", list1.get(3).getName()));

                    }

                }

                break;
            // First tile of the second group: entry 0 of list2. The guard above means list2 is
            // non-null here.
            case R.id.home_item5:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){

                    // The index restarts for each group: tile 5 maps to list2 entry 0, not entry
                    // 4.
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(0).getId()).putExtra("content", list2.get(0).getDescription()).putExtra("name", list2.get(0).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(0).getId()).putExtra("content", list2.get(0).getDescription()).putExtra("name", list2.get(0).getName()));
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // The prompt branch does not depend on which list the tile belongs to; it
                        // only reads Share.PINGLIST.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        // Same market launch as for the first group.
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(0).getId()).putExtra("content", list2.get(0).getDescription()).putExtra("name", list2.get(0).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(0).getId()).putExtra("content", list2.get(0).getDescription()).putExtra("name", list2.get(0).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // With OPEN "2" and flag 0, entry 0 of list2 opens and the URL follows it.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(0).getId()).putExtra("content", list2.get(0).getDescription()).putExtra("name", list2.get(0).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(0).getId()).putExtra("content", list2.get(0).getDescription()).putExtra("name", list2.get(0).getName()));

                    }

                }

                break;
            // Entry 1 of list2, shown on tile 6.
            case R.id.home_item6:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    // Plain mode passes entry 1's id, description and name unchanged.
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(1).getId()).putExtra("content", list2.get(1).getDescription()).putExtra("name", list2.get(1).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(1).getId()).putExtra("content", list2.get(1).getDescription()).putExtra("name", list2.get(1).getName()));
                        // The flag falls back to 0 after a tap with flag 1, so the next tap in any
                        // group reaches the prompt.
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // A null saved value leaves the tap without effect.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        // Declining keeps the flag at 0.
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(1).getId()).putExtra("content", list2.get(1).getDescription()).putExtra("name", list2.get(1).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(1).getId()).putExtra("content", list2.get(1).getDescription()).putExtra("name", list2.get(1).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // The stored flag becomes 2, then the entry and the URL open in that
                        // order.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(1).getId()).putExtra("content", list2.get(1).getDescription()).putExtra("name", list2.get(1).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(1).getId()).putExtra("content", list2.get(1).getDescription()).putExtra("name", list2.get(1).getName()));

                    }

                }

                break;
            // Entry 2 of list2, shown on tile 7.
            case R.id.home_item7:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){

                    // Immediate open when Share.OPEN is null, empty or "0".
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(2).getId()).putExtra("content", list2.get(2).getDescription()).putExtra("name", list2.get(2).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(2).getId()).putExtra("content", list2.get(2).getDescription()).putExtra("name", list2.get(2).getName()));
                        // Written after the launch, switching later taps to the prompt path.
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Looks up the saved value once to decide whether to show the dialog.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(2).getId()).putExtra("content", list2.get(2).getDescription()).putExtra("name", list2.get(2).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(2).getId()).putExtra("content", list2.get(2).getDescription()).putExtra("name", list2.get(2).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // The first tap with flag 0 also opens the URL; later ones do not.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(2).getId()).putExtra("content", list2.get(2).getDescription()).putExtra("name", list2.get(2).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(2).getId()).putExtra("content", list2.get(2).getDescription()).putExtra("name", list2.get(2).getName()));

                    }

                }

                break;
            // Entry 3 of list2, the last tile of the second group, shown on tile 8.
            case R.id.home_item8:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){

                    // Direct open in plain mode.
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(3).getId()).putExtra("content", list2.get(3).getDescription()).putExtra("name", list2.get(3).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(3).getId()).putExtra("content", list2.get(3).getDescription()).putExtra("name", list2.get(3).getName()));
                        // Resets to 0 after opening, as in every "1"-mode tile.
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Keyed by Share.PINGLIST entry 0, the same key used by tiles 1 to 12.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(3).getId()).putExtra("content", list2.get(3).getDescription()).putExtra("name", list2.get(3).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(3).getId()).putExtra("content", list2.get(3).getDescription()).putExtra("name", list2.get(3).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Flag 0 with OPEN "2": 2 is stored, then the two screens open.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(3).getId()).putExtra("content", list2.get(3).getDescription()).putExtra("name", list2.get(3).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list2.get(3).getId()).putExtra("content", list2.get(3).getDescription()).putExtra("name", list2.get(3).getName()));

                    }

                }

                break;
            // First tile of the third group: entry 0 of list3, non-null here because of the guard.
            case R.id.home_item9:

                // The tile index restarts again: tile 9 uses list3 entry 0.
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(0).getId()).putExtra("content", list3.get(0).getDescription()).putExtra("name", list3.get(0).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(0).getId()).putExtra("content", list3.get(0).getDescription()).putExtra("name", list3.get(0).getName()));
                        // Flag 1 is turned into 0 after this open.
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // A missing saved value means neither dialog nor screen.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(0).getId()).putExtra("content", list3.get(0).getDescription()).putExtra("name", list3.get(0).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(0).getId()).putExtra("content", list3.get(0).getDescription()).putExtra("name", list3.get(0).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Stores 2, then opens list3 entry 0 and the URL.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(0).getId()).putExtra("content", list3.get(0).getDescription()).putExtra("name", list3.get(0).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(0).getId()).putExtra("content", list3.get(0).getDescription()).putExtra("name", list3.get(0).getName()));

                    }

                }

                break;
            // Entry 1 of list3, shown on tile 10.
            case R.id.home_item10:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    // Plain mode opens entry 1 directly.
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(1).getId()).putExtra("content",  list3.get(1).getDescription()).putExtra("name",  list3.get(1).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(1).getId()).putExtra("content", list3.get(1).getDescription()).putExtra("name", list3.get(1).getName()));
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // The same prompt and the same saved-value lookup as in the other groups.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(1).getId()).putExtra("content", list3.get(1).getDescription()).putExtra("name", list3.get(1).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(1).getId()).putExtra("content", list3.get(1).getDescription()).putExtra("name", list3.get(1).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // The first tap with flag 0 opens two screens; after that the flag is 2.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(1).getId()).putExtra("content", list3.get(1).getDescription()).putExtra("name", list3.get(1).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(1).getId()).putExtra("content", list3.get(1).getDescription()).putExtra("name",list3.get(1).getName()));

                    }

                }

                break;
            // Entry 2 of list3, shown on tile 11.
            case R.id.home_item11:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    // Direct open when OPEN is null, empty or "0".
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(2).getId()).putExtra("content",  list3.get(2).getDescription()).putExtra("name",  list3.get(2).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(2).getId()).putExtra("content", list3.get(2).getDescription()).putExtra("name", list3.get(2).getName()));
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Skips the dialog when the saved value is null.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(2).getId()).putExtra("content", list3.get(2).getDescription()).putExtra("name", list3.get(2).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(2).getId()).putExtra("content", list3.get(2).getDescription()).putExtra("name", list3.get(2).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // Flag set to 2 before the entry screen and the URL open.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(2).getId()).putExtra("content", list3.get(2).getDescription()).putExtra("name", list3.get(2).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(2).getId()).putExtra("content", list3.get(2).getDescription()).putExtra("name", list3.get(2).getName()));

                    }

                }

                break;
            // Entry 3 of list3, the last tile, shown on tile 12.
            case R.id.home_item12:
                if (TextUtils.isEmpty(Share.OPEN)||Share.OPEN.equals("0")){
                    // Plain-mode open of list3 entry 3.
                    startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(3).getId()).putExtra("content",  list3.get(3).getDescription()).putExtra("name",  list3.get(3).getName()));
                }else if (Share.OPEN.equals("1")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(3).getId()).putExtra("content", list3.get(3).getDescription()).putExtra("name", list3.get(3).getName()));
                        // Flag written back to 0, arming the prompt for the next tile tap.
                        GetIdToken.setFirst(getActivity(),0);
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // The saved value is keyed by the first Share.PINGLIST entry's id; null
                        // means the tap does nothing.
                        String savedMarkeyUrl = PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId());
                        //判断是否传递了链接
                        if (savedMarkeyUrl != null) {
                            //如果链接不为空走到这里
                            // 提示用户去评价
                            new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    //判断是否点击了支持

                                    if (confirm) {
                                        //跳转到市场
                                        GetIdToken.setFirst(getActivity(), 2);
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.douwei", PropertiesUtils.getMarkeyName(getActivity(), "" + Share.PINGLIST.get(0).getId()));
                                        dialog.dismiss();
                                    } else {
                                        GetIdToken.setFirst(getActivity(), 0);
                                        dialog.dismiss();

                                    }
                                }
                            }).setTitle("提示").show();

                        }
                    }else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(3).getId()).putExtra("content", list3.get(3).getDescription()).putExtra("name", list3.get(3).getName()));

                    }

                }else if (Share.OPEN.equals("2")){
                    if (GetIdToken.getFirst(getActivity())==1){
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(3).getId()).putExtra("content", list3.get(3).getDescription()).putExtra("name", list3.get(3).getName()));
                    }else if (GetIdToken.getFirst(getActivity())==0){
                        // 2 is stored, then entry 3 and the URL are opened.
                        GetIdToken.setFirst(getActivity(), 2);
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(3).getId()).putExtra("content", list3.get(3).getDescription()).putExtra("name", list3.get(3).getName()));
                        Intent intent=new Intent();
                        intent.setAction("android.intent.action.VIEW");

                        intent.setData(Uri.parse(Share.PINGLIST.get(0).getUrl()));
                        // The URL screen is started after the entry screen.
                        startActivity(intent);

                    }
                    else {
                        startActivity(new Intent(getActivity(), ParticularsActivity.class).putExtra("id", list3.get(3).getId()).putExtra("content", list3.get(3).getDescription()).putExtra("name", list3.get(3).getName()));

                    }

                }

                // After any tile case the method ends. Nothing here depends on whether the dialog
                // was shown or a screen was started.
                break;
        }
    }

}
