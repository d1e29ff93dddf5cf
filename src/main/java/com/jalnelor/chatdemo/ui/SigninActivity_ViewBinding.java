/*
 * Connects SigninActivity's two EditText fields and four clickable views to a given root. The
 * constructor looks up each id and stores the text fields. It gives each clickable its own
 * debouncing listener that passes the clicked view to onViewClicked, where the id selects the
 * action. unbind nulls the fields, detaches all four listeners and may run only once.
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

public class SigninActivity_ViewBinding implements Unbinder {
  private SigninActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View mainBackView;

  private View forgetTvView;

  private View landingView;

  private View registeredRlView;

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups fail with the named field if the id is missing or is not an EditText.
    target.usermameEt = Utils.findRequiredViewAsType(source, R.id.usermame_et, "field 'usermameEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_back, "method 'onViewClicked'");
    mainBackView = view;
    // Passing p0 through lets onViewClicked tell the four controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onViewClicked'");
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.landing, "method 'onViewClicked'");
    landingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_rl, "method 'onViewClicked'");
    registeredRlView = view;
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
    SigninActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usermameEt = null;
    target.passwordEt = null;

    mainBackView.setOnClickListener(null);
    mainBackView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    landingView.setOnClickListener(null);
    landingView = null;
    registeredRlView.setOnClickListener(null);
    registeredRlView = null;
  }
}
