/*
 * Fills the three views of HomeDetailAdapter.ViewHolder from a row's root view when constructed,
 * and nulls them again in unbind. The binding holds the holder only until that unbind call.
 */
package com.jalnelor.chatdemo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;

public class HomeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDetailAdapter.ViewHolder target;

  @UiThread
  public HomeDetailAdapter$ViewHolder_ViewBinding(HomeDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view found has another type, and
    // it names the field in the message.
    target.caiImage = Utils.findRequiredViewAsType(source, R.id.cai_image, "field 'caiImage'", RoundedImageView.class);
    target.caiName = Utils.findRequiredViewAsType(source, R.id.cai_name, "field 'caiName'", TextView.class);
    target.caiContent = Utils.findRequiredViewAsType(source, R.id.cai_content, "field 'caiContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caiImage = null;
    target.caiName = null;
    target.caiContent = null;
  }
}
