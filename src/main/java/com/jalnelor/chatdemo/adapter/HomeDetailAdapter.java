/*
 * Renders recipe entries from HomeImageInfo.ListBean as rows with a Glide-loaded picture, a name
 * and a description. It falls back to fixed placeholder text when an entry has no description. Row
 * views are recycled through the view tag, and their ViewHolder gets its fields from ButterKnife's
 * generated binding.
 */
package com.jalnelor.chatdemo.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.jalnelor.chatdemo.info.HomeImageInfo;

import java.util.List;

public class HomeDetailAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as passed. getCount and getView index it directly, so it must not
     * be null.
     */
    private List<HomeImageInfo.ListBean> mlist;

    public HomeDetailAdapter(Context context,List<HomeImageInfo.ListBean> list) {
        super();
        this.mcontext = context;
        inflater = LayoutInflater.from(context);
        this.mlist = list;
    }
    @Override
    public int getCount() {
        return mlist.size();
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
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_homedetail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The picture address is built from a fixed prefix, the entry's image id and a fixed
        // suffix, so only the id changes from row to row.
        Glide.with(mcontext).load("http://pic.ecook.cn/web/"+mlist.get(position).getImageid()+".jpg!s7").into(holder.caiImage);
        holder.caiName.setText(mlist.get(position).getName());
        // TextUtils.isEmpty is true for both null and a zero-length string, so any entry without
        // description text gets the default line.
        if (mlist.get(position).getDescription()==null||mlist.get(position).getDescription()==""
                ||TextUtils.isEmpty(mlist.get(position).getDescription())){
            holder.caiContent.setText("每日精选菜单,快上手试一下吧");
        }else {
            holder.caiContent.setText(mlist.get(position).getDescription());
        }

        return view;
    }
    class ViewHolder{
        @BindView(R.id.cai_image)
        RoundedImageView caiImage;
        @BindView(R.id.cai_name)
        TextView caiName;
        @BindView(R.id.cai_content)
        TextView caiContent;
        ViewHolder(View v){
            // Binding goes through HomeDetailAdapter$ViewHolder_ViewBinding, which assigns the
            // three annotated fields directly, so they cannot be private.
            ButterKnife.bind(this,v);
        }
    }
}
