/*
 * Shows the saved question records read from the local database in a list, or an image in place of
 * the list when the query returns null. Each call to onCreateView opens DBManager, reads all
 * records afresh and closes it. Tapping a row starts PlayVideoActivity with that record's fields.
 * The button asks DBManager to delete all rows and swaps back to the image. The inflated view is
 * kept across view recreation and dropped only in onDestroy.
 */
package com.jalnelor.chatdemo.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.adapter.CollectAdapter;
import com.jalnelor.chatdemo.ui.PlayVideoActivity;
import com.jalnelor.chatdemo.utils.DBManager;
import com.jalnelor.chatdemo.utils.ErrorQuestionInfo;

public class LikeFragment extends Fragment {

    @BindView(R.id.like_image)
    ImageView likeImage;
    @BindView(R.id.collect_lv)
    ListView collectLv;
    private View view;
    private CollectAdapter collectAdapter;
    private ErrorQuestionInfo[] errorQuestionInfos;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view keeps its inflated layout when the view is recreated; binding
        // and the query still run again on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_like, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        DBManager dbManager = new DBManager(getActivity());
        dbManager.openDB();
        errorQuestionInfos = dbManager.queryAllData();
        dbManager.closeDB();
        // Only null selects the empty state; a non-null array of length zero shows a visible list
        // with no rows.
        if (errorQuestionInfos == null) {
            likeImage.setVisibility(View.VISIBLE);
            collectLv.setVisibility(View.GONE);
        } else {
            collectLv.setVisibility(View.VISIBLE);
            likeImage.setVisibility(View.GONE);
            collectAdapter = new CollectAdapter(errorQuestionInfos, getActivity());
            collectLv.setAdapter(collectAdapter);
            collectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("urls===" + errorQuestionInfos[position].getMdesc());
                    // The position indexes straight into the array the adapter was built from. The
                    // record's desc goes as the url extra, and its answer, turned into a string,
                    // goes as the index extra.
                    skipActivity(errorQuestionInfos[position].getMdesc(), "" + errorQuestionInfos[position].getManswer(), "详情列表", errorQuestionInfos[position].getMquestion());
                }
            });
        }
        return view;
    }

    private void skipActivity(String url, String id, String title, String videotitle) {
        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
        intent.putExtra("index", id);
        intent.putExtra("urls", url);
        intent.putExtra("title", title);
        intent.putExtra("videotitle", videotitle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here releases the bound views each time the view is torn down, while the view
        // itself is kept until onDestroy.
        unbinder.unbind();
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        DBManager dbManager = new DBManager(getActivity());
        dbManager.openDB();
        // A positive count switches to the empty state; on zero only a toast appears and the views
        // stay as they are.
        if(dbManager.deleteAllData()>0){
            Toast.makeText(getActivity(), "清除成功", Toast.LENGTH_SHORT).show();
            likeImage.setVisibility(View.VISIBLE);
            collectLv.setVisibility(View.GONE);
        }else{
            Toast.makeText(getActivity(), "清除失败,没有数据可以清除", Toast.LENGTH_SHORT).show();
        }
        // Closing after both branches releases the connection opened above either way.
        dbManager.closeDB();
    }
}
