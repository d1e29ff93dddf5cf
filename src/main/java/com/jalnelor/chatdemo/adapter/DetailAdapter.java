/*
 * Binds Weibo posts to list rows that show each author's avatar, name and content, a shorter row
 * than CommunicationAdapter builds from the same type. Avatars go through the Universal Image
 * Loader singleton, which this adapter never configures, so that singleton must already be
 * initialised, as CommunicationAdapter's ViewHolder does.
 */
package com.jalnelor.chatdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.Weibo;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Weibo> weiboList;

    public DetailAdapter(Context context, ArrayList<Weibo> weiboList) {
        this.context = context;
        this.weiboList = weiboList;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return weiboList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, not the Weibo stored at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null){
            view = inflater.inflate(R.layout.adapter_detail,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        String avatar_middle = weiboList.get(i).getAvatar_middle();
        // The recycled row's CircleImageView is passed again, so the loader aims the current
        // position's avatar at the view this row now shows.
        ImageLoader.getInstance().displayImage(avatar_middle,viewHolder.detailcir);
        viewHolder.detailtv1.setText(weiboList.get(i).getUname());
        viewHolder.detailtv2.setText(weiboList.get(i).getContent());
        return view;
    }
    class ViewHolder{
        CircleImageView detailcir;
        TextView detailtv1,detailtv2;
        ViewHolder(View v){
            // The views are looked up once per inflated row, and later getView calls for that row
            // reuse these references from the tag.
            detailcir = v.findViewById(R.id.detail_cir);
            detailtv1 = v.findViewById(R.id.detail_tv1);
            detailtv2 = v.findViewById(R.id.detail_tv2);
        }
    }
}
