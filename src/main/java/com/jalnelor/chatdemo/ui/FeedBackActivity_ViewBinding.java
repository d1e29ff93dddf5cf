/*
 * Hooks the feedback screen's two clickable views to FeedBackActivity.onViewClicked and passes the
 * clicked view, so the activity can switch on its id. unbind detaches both listeners and drops
 * every reference.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View feedbackImageView;

  private View feedbackRl2View;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws at bind time and names the
    // method it was meant for.
    view = Utils.findRequiredView(source, R.id.feedback_image, "method 'onViewClicked'");
    feedbackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_rl2, "method 'onViewClicked'");
    feedbackRl2View = view;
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
    // Unbinding twice throws; the two view fields are kept until here only so their listeners can
    // be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    feedbackImageView.setOnClickListener(null);
    feedbackImageView = null;
    feedbackRl2View.setOnClickListener(null);
    feedbackRl2View = null;
  }
}
