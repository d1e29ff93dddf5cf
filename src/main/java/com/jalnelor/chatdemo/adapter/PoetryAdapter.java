/*
 * Shows ShipuInfo food entries as rows with a Glide-loaded picture, the food's name, and its
 * energy per 100 g taken from the first field of its nutrition string. Rows are recycled, and each
 * row's ViewHolder is kept in its view tag.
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
import com.jalnelor.chatdemo.utils.ShipuInfo;

import java.util.ArrayList;

public class PoetryAdapter extends BaseAdapter {
    private ArrayList<ShipuInfo> shipuInfos;
    private LayoutInflater inflater;
    private Context context;

    public PoetryAdapter(ArrayList<ShipuInfo> shipuInfos, Context context) {
        this.shipuInfos = shipuInfos;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // Reads the size of the caller's list on every call, so the row count follows later
        // changes to that list.
        return this.shipuInfos.size();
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
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.poetry_item, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Glide.with(context).load(shipuInfos.get(i).getFimg()).into
                (holder.itemRundimage);
        holder.itemName.setText(shipuInfos.get(i).getFname());

        // The nutrition value is split on underscores, and only the first part is shown with a
        // kilocalories-per-100-gram unit. For example, "52_0.3_14" gives "52千卡/100克", and a value
        // with no underscore is shown whole.
        String[] ss = shipuInfos.get(i).getNutrition_value().split("_");
        holder.itemReliang.setText(ss[0] + "千卡/100克");

        return view;
    }

    class ViewHolder {
        RoundedImageView itemRundimage;
        TextView itemName;
        TextView itemReliang;
        ViewHolder(View view){
            itemRundimage = view.findViewById(R.id.item_rundimage);
            itemName = view.findViewById(R.id.item_name);
            itemReliang = view.findViewById(R.id.item_reliang);
        }
    }
}
