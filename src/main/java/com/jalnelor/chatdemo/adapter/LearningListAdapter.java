/*
 * Lists PlayTheVideoInfo entries. Each row shows a title, a Glide-loaded cover with a default
 * placeholder, and a separate image that acts as an inner button. The adapter is that button's
 * click listener and forwards each click to an InnerItemOnclickListener registered through
 * setOnInnerItemOnClickListener.
 */
package com.jalnelor.chatdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.utils.PlayTheVideoInfo;

import java.util.ArrayList;

public class LearningListAdapter extends BaseAdapter implements View.OnClickListener{

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<PlayTheVideoInfo> playTheVideoInfos;

    public LearningListAdapter(Context context, ArrayList<PlayTheVideoInfo> playTheVideoInfos) {
        this.context = context;
        this.playTheVideoInfos = playTheVideoInfos;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return playTheVideoInfos.size();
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
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_learning, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.item_tv.setText(playTheVideoInfos.get(i).getVtitle());
        String vimg = playTheVideoInfos.get(i).getVimg();
        // The placeholder shows the bundled default image until the cover at vimg has loaded.
        Glide.with(context).load(vimg).placeholder(R.mipmap.img_default).into(viewHolder.item_image);

        // the tag carries the row position to the inner click callback
        viewHolder.leadningAdapterImage.setOnClickListener(this);
        viewHolder.leadningAdapterImage.setTag(i);

        return view;
    }

    class ViewHolder {
        RoundedImageView item_image;
        TextView item_tv;
        ImageView leadningAdapterImage;
        ViewHolder(View view){
            item_image = view.findViewById(R.id.item_image);
            leadningAdapterImage = view.findViewById(R.id.leadning_adapter_image);
            item_tv = view.findViewById(R.id.item_tv);
        }
    }

    /**
     * Stays null until setOnInnerItemOnClickListener is called. onClick dereferences it with no
     * check, so a listener has to be registered before any inner image can be tapped.
     */
    private InnerItemOnclickListener mListener;
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener){
        this.mListener=listener;
    }

    @Override
    public void onClick(View view) {
        mListener.itemClick(view);
    }

    /**
     * itemClick receives the tapped image view itself, whose tag getView set to an Integer index;
     * for example, the fourth row's image carries 3.
     */
    public interface InnerItemOnclickListener{
        void itemClick(View v);
    }
}
