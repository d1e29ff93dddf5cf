/*
 * Feeds a ListView from a fixed array of ErrorQuestionInfo, setting each row's two TextViews to
 * one entry's question and answer. Rows are recycled: each inflated row keeps a ViewHolder in its
 * tag, so findViewById runs once per row.
 */
package com.jalnelor.chatdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.ErrorQuestionInfo;

/**
 * Lists the saved items, each with its question and answer.
 */
public class CollectAdapter extends BaseAdapter {
    /**
     * Held by reference and indexed by list position. It must not be null, and an empty array
     * gives no rows.
     */
    private ErrorQuestionInfo[] errorQuestionInfos;
    private LayoutInflater inflater;

    public CollectAdapter(ErrorQuestionInfo[] errorQuestionInfos, Context context) {
        this.errorQuestionInfos = errorQuestionInfos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return errorQuestionInfos.length;
    }

    @Override
    public Object getItem(int i) {
        return errorQuestionInfos[i];
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the array is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row to reuse, so a row is inflated and its holder
        // is stored. Otherwise the tag already holds that row's holder.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_collect, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.collectTitle.setText(errorQuestionInfos[i].getMquestion());
        viewHolder.collectAnswer.setText(errorQuestionInfos[i].getManswer());
        return view;
    }

    class ViewHolder {
        TextView collectTitle, collectAnswer;

        ViewHolder(View v) {
            collectTitle = v.findViewById(R.id.collect_title);
            collectAnswer = v.findViewById(R.id.collect_answer);
        }
    }
}
