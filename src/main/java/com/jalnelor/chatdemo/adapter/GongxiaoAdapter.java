/*
 * Feeds ShiwuInfo items to a RecyclerView. Each card shows a Glide-loaded image, the item's
 * gongxiao text as content and its wenti text as title, and a tap opens GongxiaoDetailActivity
 * with that item attached to the intent. RecyclerView drives the calls: onCreateViewHolder
 * inflates a card, onBindViewHolder fills it and sets its click listener, and getItemCount bounds
 * the positions it asks for.
 */
package com.jalnelor.chatdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.ui.GongxiaoDetailActivity;
import com.jalnelor.chatdemo.utils.ShiwuInfo;

import java.util.ArrayList;

public class GongxiaoAdapter extends RecyclerView.Adapter<GongxiaoAdapter.ViewHolder> {
    private ArrayList<ShiwuInfo> shiwuInfos;
    private Context context;

    public GongxiaoAdapter(Context context, ArrayList<ShiwuInfo> shiwuInfos) {
        this.context = context;
        this.shiwuInfos = shiwuInfos;
    }

    @Override
    public GongxiaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's root take the parent's
        // layout params, while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gongxiao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GongxiaoAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(shiwuInfos.get(position).getImage()).into(holder.gongxiaoRoundedImageView);
        holder.gongxiaocontent.setText(shiwuInfos.get(position).getGongxiao());
        holder.gongxiaotitle.setText(shiwuInfos.get(position).getWenti());
        // A new listener replaces the previous one on every bind, so a recycled card opens the
        // item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is stored under the key "shiwuinfo". position is fixed at bind time, so
                // rows must be rebound after inserts or removals.
                context.startActivity(new Intent(context, GongxiaoDetailActivity.class)
                        .putExtra("shiwuinfo",shiwuInfos.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // RecyclerView only binds positions below this count, so the get calls in onBindViewHolder
        // stay in range.
        return shiwuInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView gongxiaoRoundedImageView;
        TextView gongxiaocontent,gongxiaotitle;
        LinearLayout gongxiao_item;
        public ViewHolder(View itemView) {
            super(itemView);
            gongxiaoRoundedImageView = itemView.findViewById(R.id.gongxiao_item_round);
            gongxiaocontent = itemView.findViewById(R.id.gongxiao_item_content);
            gongxiaotitle = itemView.findViewById(R.id.gongxiao_item_title);
            gongxiao_item = itemView.findViewById(R.id.gongxiao_item);
        }
    }
}
