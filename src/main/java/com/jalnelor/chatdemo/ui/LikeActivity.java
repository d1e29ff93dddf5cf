/*
 * Shows the saved question entries read from a local database, or an empty-state image when the
 * query yields null. onCreate opens the database, reads every row into an array and closes it,
 * then fills a ListView through CollectAdapter. Tapping a row passes that entry's fields to
 * PlayVideoActivity through skipActivity, and the back view only finishes the activity.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.adapter.CollectAdapter;
import com.jalnelor.chatdemo.utils.DBManager;
import com.jalnelor.chatdemo.utils.ErrorQuestionInfo;

public class LikeActivity extends Activity {

    @BindView(R.id.like_image)
    ImageView likeImage;
    @BindView(R.id.collect_lv)
    ListView collectLv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);
        ButterKnife.bind(this);

        // The database is closed before any view is built, so the array is the only data source
        // for both the adapter and the click handler.
        final DBManager dbManager = new DBManager(this);
        dbManager.openDB();
        final ErrorQuestionInfo[] errorQuestionInfos = dbManager.queryAllData();
        dbManager.closeDB();


        // A non-null but empty array still takes the list branch and shows an empty list instead
        // of the image.
        if (errorQuestionInfos == null){
            likeImage.setVisibility(View.VISIBLE);
            collectLv.setVisibility(View.GONE);
        }else{
            collectLv.setVisibility(View.VISIBLE);
            likeImage.setVisibility(View.GONE);
            CollectAdapter collectAdapter=new CollectAdapter(errorQuestionInfos,LikeActivity.this);
            collectLv.setAdapter(collectAdapter);
            collectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                     // position indexes straight into the array handed to the adapter; getMdesc
                     // becomes url, getManswer becomes id as a String through + "", the fixed text
                     // becomes title and getMquestion becomes videoTitle.
                     skipActivity(errorQuestionInfos[position].getMdesc(),errorQuestionInfos[position].getManswer()+"","详情列表",errorQuestionInfos[position].getMquestion());

                }
            });
        }


    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * id travels under the key "index" and url under "urls", so the receiving activity must read
     * those exact keys.
     */
    private void skipActivity(String url, String id, String title,String videoTitle) {

        Intent intent = new Intent(LikeActivity.this, PlayVideoActivity.class);

        intent.putExtra("index", id);
        intent.putExtra("urls", url);
        intent.putExtra("title", title);
        intent.putExtra("videotitle", videoTitle);
        startActivity(intent);



    }

}
