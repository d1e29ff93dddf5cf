/*
 * Binds LikeFragment's image and list fields from its root view. Clicks on the view with id button
 * are forwarded to the fragment's no-argument onViewClicked. unbind clears the fields, then the
 * listener, and throws if called a second time.
 */
package com.jalnelor.chatdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  private View buttonView;

  @UiThread
  public LikeFragment_ViewBinding(final LikeFragment target, View source) {
    this.target = target;

    View view;
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
    target.collectLv = Utils.findRequiredViewAsType(source, R.id.collect_lv, "field 'collectLv'", ListView.class);
    // The clicked view is not passed on, because the fragment's handler takes no argument and
    // there is only one source.
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a second unbind fail instead of running twice.
    LikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeImage = null;
    target.collectLv = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
