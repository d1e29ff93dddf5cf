/*
 * Connects LikeActivity's image and list fields and its back view to the inflated layout, and
 * undoes that wiring in unbind. The one-argument constructor searches the window's decor view, so
 * it must run after setContentView.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  private View backView;

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeActivity_ViewBinding(final LikeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
    target.collectLv = Utils.findRequiredViewAsType(source, R.id.collect_lv, "field 'collectLv'", ListView.class);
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
    LikeActivity target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeImage = null;
    target.collectLv = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
