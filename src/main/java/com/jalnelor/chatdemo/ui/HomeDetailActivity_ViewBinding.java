/*
 * Binds HomeDetailActivity's title TextView and ListView fields and sends clicks on the back view
 * to onViewClicked(). unbind clears the fields and the listener, and throws if called twice.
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

public class HomeDetailActivity_ViewBinding implements Unbinder {
  private HomeDetailActivity target;

  private View backView;

  @UiThread
  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    // The decor view root covers the whole window, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailActivity_ViewBinding(final HomeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view must be a ListView, since the activity sets an adapter and an item click listener
    // on it.
    target.homedetailLv = Utils.findRequiredViewAsType(source, R.id.homedetail_lv, "field 'homedetailLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    HomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.homedetailLv = null;

    // Detaching the listener stops the back view from calling onViewClicked on an activity whose
    // bindings are cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
