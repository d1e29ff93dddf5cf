/*
 * Shows Weibo posts as list rows with the user name, a formatted publish time, the content, the
 * comment count and an avatar drawn through the Universal Image Loader singleton. Each new
 * ViewHolder initialises that singleton. getView calls displayImage only after a holder exists, so
 * the loader is configured before its first use. Recycled rows keep their holder in the view tag,
 * and every row's fields are set again on each call.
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
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CommunicationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Weibo> weiboList;

    public CommunicationAdapter(Context context, ArrayList<Weibo> weiboList) {
        super();
        this.context = context;
        this.weiboList = weiboList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return weiboList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_communication, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.communication_tv1.setText(weiboList.get(position).getUname());

        // A new formatter is built for every row, and it formats in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long publish_time = weiboList.get(position).getPublish_time();
        // publish_time is treated as seconds. Appending "000" as text and parsing it back
        // multiplies it by 1000: for example, 1500000000 becomes 1500000000000 milliseconds, which
        // format then turns into a date and time string.
        String format = sdf.format(Long.parseLong(publish_time+"000"));
        viewHolder.communication_tv2.setText(format);

        viewHolder.communication_tv3.setText(weiboList.get(position).getContent());
        viewHolder.communication_tv4.setText(weiboList.get(position).getComment_count());
        String avatar_middle = weiboList.get(position).getAvatar_middle();
        ImageLoader.getInstance().displayImage(avatar_middle, viewHolder.communication_im1);
        return view;
    }
    class ViewHolder {
        TextView communication_tv1, communication_tv2, communication_tv3, communication_tv4;
        CircleImageView communication_im1;
        ViewHolder(View view){
            communication_tv1 = view.findViewById(R.id.communication_tv1);
            communication_tv2 = view.findViewById(R.id.communication_tv2);
            communication_tv3 = view.findViewById(R.id.communication_tv3);
            communication_tv4 = view.findViewById(R.id.communication_tv4);
            communication_im1 = view.findViewById(R.id.communication_im1);
            // Runs once for each inflated row, before getView reaches displayImage. It needs the
            // adapter's context, which is why ViewHolder is an inner, non-static class.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }
}
