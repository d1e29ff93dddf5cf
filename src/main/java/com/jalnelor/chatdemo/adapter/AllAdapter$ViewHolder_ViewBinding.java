/*
 * Connects AllAdapter.ViewHolder to its row layout. The constructor fills the holder's image and
 * title fields from the given root view, and unbind clears them again, so each binding is built
 * once and unbound at most once.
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

public class AllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllAdapter.ViewHolder target;

  @UiThread
  public AllAdapter$ViewHolder_ViewBinding(AllAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type,
    // and it puts the quoted field name into that error.
    target.wendaImage = Utils.findRequiredViewAsType(source, R.id.wenda_image, "field 'wendaImage'", RoundedImageView.class);
    target.allName = Utils.findRequiredViewAsType(source, R.id.all_name, "field 'allName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAdapter.ViewHolder target = this.target;
    // Taking the target and nulling it before clearing the fields makes a second unbind fail at
    // once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wendaImage = null;
    target.allName = null;
  }
}
