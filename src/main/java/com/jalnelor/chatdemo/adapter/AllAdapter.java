/*
 * Feeds a list of JsonInfo items into a list widget, one row per item showing a Glide-loaded image
 * and the item's title. Rows are recycled: a row view is inflated only when none is passed in, and
 * its ButterKnife-filled ViewHolder travels with it in the view's tag.
 */
package com.jalnelor.chatdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.info.JsonInfo;

import java.util.ArrayList;

public class AllAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as passed, and getCount reads its size on every call.
     */
    private ArrayList<JsonInfo> jsonInfoArrayList;

    public AllAdapter(Context context, ArrayList<JsonInfo> jsonInfos) {
        super();
        this.mcontext = context;
        this.jsonInfoArrayList = jsonInfos;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return jsonInfoArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the list element, so getItem yields an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_all, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The recycled holder's image view is the target, so Glide replaces whatever the row
        // showed for its previous position.
        Glide.with(mcontext).load(jsonInfoArrayList.get(position).getImg()).into(holder.wendaImage);
        holder.allName.setText(jsonInfoArrayList.get(position).getTitle());
        return view;
    }
    static class ViewHolder {
        @BindView(R.id.wenda_image)
        RoundedImageView wendaImage;
        @BindView(R.id.all_name)
        TextView allName;
        ViewHolder(View view){
            // ButterKnife.bind goes through the generated AllAdapter$ViewHolder_ViewBinding, which
            // sets wendaImage and allName directly, so those fields cannot be private.
            ButterKnife.bind(this,view);
        }
    }
}
