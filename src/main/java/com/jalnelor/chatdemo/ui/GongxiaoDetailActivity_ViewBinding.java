/*
 * Looks up five views of GongxiaoDetailActivity by id and stores them in its fields, then sends
 * clicks on the back view to onViewClicked(). unbind nulls those fields and detaches the listener.
 * Each lookup is required, so the constructor throws if the layout lacks one of these ids or holds
 * a view of another type.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;

public class GongxiaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is how a repeated unbind is detected.
   */
  private GongxiaoDetailActivity target;

  /**
   * Kept only to detach the listener later, since the activity has no field for back.
   */
  private View backView;

  @UiThread
  public GongxiaoDetailActivity_ViewBinding(GongxiaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongxiaoDetailActivity_ViewBinding(final GongxiaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view must be a RoundedImageView or a subclass of it, or the typed lookup fails.
    target.gongxiaodetailRound = Utils.findRequiredViewAsType(source, R.id.gongxiaodetail_round, "field 'gongxiaodetailRound'", RoundedImageView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", TextView.class);
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", TextView.class);
    target.detailGongxiao = Utils.findRequiredViewAsType(source, R.id.detail_gongxiao, "field 'detailGongxiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables, so a quick
    // double tap calls onViewClicked once.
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
    // Target is copied to a local so its fields can still be cleared after this.target is nulled.
    GongxiaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gongxiaodetailRound = null;
    target.detailTitle = null;
    target.detailContent = null;
    target.fenlei = null;
    target.detailGongxiao = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
