/*
 * Binds ModifyTheActivity's text field and routes clicks on two views to its single
 * onViewClicked(View) method, passing the clicked view so the activity can switch on its id.
 * unbind detaches both listeners and clears every reference it set, so the activity is no longer
 * held by the views.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class ModifyTheActivity_ViewBinding implements Unbinder {
  private ModifyTheActivity target;

  /**
   * Both clickable views are kept in fields so unbind can remove their listeners later.
   */
  private View modifytheImageView;

  private View modifytheRl2View;

  @UiThread
  public ModifyTheActivity_ViewBinding(ModifyTheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyTheActivity_ViewBinding(final ModifyTheActivity target, View source) {
    this.target = target;

    View view;
    target.modifytheEv = Utils.findRequiredViewAsType(source, R.id.modifythe_ev, "field 'modifytheEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modifythe_image, "method 'onViewClicked'");
    modifytheImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the activity's switch on its id depends on receiving it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifythe_rl2, "method 'onViewClicked'");
    modifytheRl2View = view;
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
    ModifyTheActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifytheEv = null;

    modifytheImageView.setOnClickListener(null);
    modifytheImageView = null;
    // Each listener is an anonymous class holding target, so both are detached before the
    // references are cleared.
    modifytheRl2View.setOnClickListener(null);
    modifytheRl2View = null;
  }
}
