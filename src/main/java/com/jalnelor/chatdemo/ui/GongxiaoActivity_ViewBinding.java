/*
 * Binds GongxiaoActivity's RecyclerView field and routes clicks on the back view to onViewClicked,
 * which takes no arguments. unbind reverses both and may be called only once.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class GongxiaoActivity_ViewBinding implements Unbinder {
  private GongxiaoActivity target;

  private View backView;

  @UiThread
  public GongxiaoActivity_ViewBinding(GongxiaoActivity target) {
    // With the decor view as root, the lookup can reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongxiaoActivity_ViewBinding(final GongxiaoActivity target, View source) {
    this.target = target;

    View view;
    target.gongxiaoRecycler = Utils.findRequiredViewAsType(source, R.id.gongxiao_recycler, "field 'gongxiaoRecycler'", RecyclerView.class);
    // back has no field in the activity, so the only reference to it is kept here in backView, for
    // detaching the listener.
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
    GongxiaoActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gongxiaoRecycler = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
