/*
 * Binds DetailsActivity's title TextView and ListView and sends clicks on the back view to
 * onViewClicked(View). unbind clears the two fields, then removes the listener, and throws if it
 * is called again.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View backView;

  /**
   * Looks views up under the window's decor view. It therefore has to run after setContentView, or
   * the required lookups throw.
   */
  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.detailsLv = Utils.findRequiredViewAsType(source, R.id.details_lv, "field 'detailsLv'", ListView.class);
    // The view is passed on, so the activity's handler can check which id was tapped.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a repeated unbind throws rather than releasing
    // twice.
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitle = null;
    target.detailsLv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
