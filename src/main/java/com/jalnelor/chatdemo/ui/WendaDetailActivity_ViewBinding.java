/*
 * Connects WendaDetailActivity to its layout. It looks up six text views by ID and stores them in
 * the activity's fields. It then gives the back control and the four choice rows click listeners
 * that call the activity's two onViewClicked overloads. The view references are kept so unbind can
 * detach the listeners and clear the fields, after which the binding is spent.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class WendaDetailActivity_ViewBinding implements Unbinder {
  private WendaDetailActivity target;

  private View backView;
  private View wendaRl1View;
  private View wendaRl2View;
  private View wendaRl3View;
  private View wendaRl4View;

  @UiThread
  public WendaDetailActivity_ViewBinding(WendaDetailActivity target) {
    // Searches the whole window, starting from its decor view, so setContentView must have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WendaDetailActivity_ViewBinding(final WendaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.wendaTitle = Utils.findRequiredViewAsType(source, R.id.wenda_title, "field 'wendaTitle'", TextView.class);
    target.wendaTv1 = Utils.findRequiredViewAsType(source, R.id.wenda_tv1, "field 'wendaTv1'", TextView.class);
    target.wendaTv2 = Utils.findRequiredViewAsType(source, R.id.wenda_tv2, "field 'wendaTv2'", TextView.class);
    target.wendaTv3 = Utils.findRequiredViewAsType(source, R.id.wenda_tv3, "field 'wendaTv3'", TextView.class);
    target.wendaTv4 = Utils.findRequiredViewAsType(source, R.id.wenda_tv4, "field 'wendaTv4'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    backView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back control uses the no-argument overload.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wenda_rl1, "method 'onViewClicked'");
    wendaRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The choice rows pass the tapped view, whose ID selects the branch in the activity's
        // switch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenda_rl2, "method 'onViewClicked'");
    wendaRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenda_rl3, "method 'onViewClicked'");
    wendaRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenda_rl4, "method 'onViewClicked'");
    wendaRl4View = view;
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
    WendaDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wendaTitle = null;
    target.wendaTv1 = null;
    target.wendaTv2 = null;
    target.wendaTv3 = null;
    target.wendaTv4 = null;
    target.contentTv = null;

    // The anonymous listeners capture target, so removing them lets the views stop holding a path
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    wendaRl1View.setOnClickListener(null);
    wendaRl1View = null;
    wendaRl2View.setOnClickListener(null);
    wendaRl2View = null;
    wendaRl3View.setOnClickListener(null);
    wendaRl3View = null;
    wendaRl4View.setOnClickListener(null);
    wendaRl4View = null;
  }
}
