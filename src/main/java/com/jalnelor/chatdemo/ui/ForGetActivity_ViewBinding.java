/*
 * Binds the views of ForGetActivity's layout into its fields and wires four clickable views to its
 * single onViewClicked(View) method, then undoes both in unbind. The constructor must run after
 * the activity's layout is set, because every lookup is required and throws on a missing id or a
 * view of the wrong type. unbind may be called at most once: it nulls target first, so a second
 * call throws.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class ForGetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private ForGetActivity target;

  /**
   * Kept so unbind can detach the listener. forgetRl1 is also assigned to a field of the activity,
   * unlike the other three clickable views, which are kept only here.
   */
  private View forgetRl1View;

  private View forgetImage1View;

  private View forgetTv2View;

  private View forgetRl2View;

  @UiThread
  public ForGetActivity_ViewBinding(ForGetActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetActivity_ViewBinding(final ForGetActivity target, View source) {
    this.target = target;

    View view;
    target.forgetEt1 = Utils.findRequiredViewAsType(source, R.id.forget_et1, "field 'forgetEt1'", EditText.class);
    target.forgetEt2 = Utils.findRequiredViewAsType(source, R.id.forget_et2, "field 'forgetEt2'", EditText.class);
    target.forgetRl = Utils.findRequiredViewAsType(source, R.id.forget_rl, "field 'forgetRl'", RelativeLayout.class);
    target.forgetEt3 = Utils.findRequiredViewAsType(source, R.id.forget_et3, "field 'forgetEt3'", EditText.class);
    target.forgetEt4 = Utils.findRequiredViewAsType(source, R.id.forget_et4, "field 'forgetEt4'", EditText.class);
    // Found as a plain View first so that one reference serves both the cast into the field and
    // the listener below.
    view = Utils.findRequiredView(source, R.id.forget_rl1, "field 'forgetRl1' and method 'onViewClicked'");
    target.forgetRl1 = Utils.castView(view, R.id.forget_rl1, "field 'forgetRl1'", RelativeLayout.class);
    forgetRl1View = view;
    // Each of the four listeners passes the clicked view through, so onViewClicked must tell them
    // apart by the view itself, for example by its id. The debouncing base drops a repeat click
    // that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetTv = Utils.findRequiredViewAsType(source, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_image1, "method 'onViewClicked'");
    forgetImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv2, "method 'onViewClicked'");
    forgetTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_rl2, "method 'onViewClicked'");
    forgetRl2View = view;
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
    ForGetActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetEt1 = null;
    target.forgetEt2 = null;
    target.forgetRl = null;
    target.forgetEt3 = null;
    target.forgetEt4 = null;
    target.forgetRl1 = null;
    target.forgetTv = null;

    // The listeners are removed so the detached views no longer call back into the activity.
    forgetRl1View.setOnClickListener(null);
    forgetRl1View = null;
    forgetImage1View.setOnClickListener(null);
    forgetImage1View = null;
    forgetTv2View.setOnClickListener(null);
    forgetTv2View = null;
    forgetRl2View.setOnClickListener(null);
    forgetRl2View = null;
  }
}
