/*
 * Lists ShiwuInfo entries with wenti as title and gongxiao as content. The picture comes from a
 * fixed local array indexed by row, not from the item. Row views are recycled through the view
 * tag, with a ViewHoler holding the three views.
 */
package com.jalnelor.chatdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.ShiwuInfo;

import java.util.ArrayList;

public class WendaAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ShiwuInfo> shiwuInfos;
    private LayoutInflater inflater;
    /**
     * Three drawable ids matched to rows by position: row 0 takes the first and row 2 the third.
     */
    private int[] imagearr = new int[]{R.mipmap.anchundan,R.mipmap.haidan,R.mipmap.boluo};

    public WendaAdapter(Context context, ArrayList<ShiwuInfo> shiwuInfos) {
        this.context = context;
        this.shiwuInfos = shiwuInfos;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return shiwuInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler viewHoler = null;
        if (view == null){
            view = inflater.inflate(R.layout.adapter_wenda,null);
            viewHoler = new ViewHoler(view);
            view.setTag(viewHoler);
        }else {
            viewHoler = (ViewHoler) view.getTag();
        }
        // Glide loads the drawable id directly. This lookup holds only for positions below three,
        // the array's length.
        Glide.with(context).load(imagearr[i]).into(viewHoler.itemRound);
        viewHoler.itemTitle.setText(shiwuInfos.get(i).getWenti());
        viewHoler.itemContent.setText(shiwuInfos.get(i).getGongxiao());
        return view;
    }
    class ViewHoler{
        RoundedImageView itemRound;
        TextView itemTitle,itemContent;
        ViewHoler(View v){
            itemRound = v.findViewById(R.id.wenda_item_round);
            itemTitle = v.findViewById(R.id.wenda_item_title);
            itemContent = v.findViewById(R.id.wenda_item_content);
        }
    }
}
