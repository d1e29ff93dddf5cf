/*
 * Binds CommunityDetailsActivity's views for ButterKnife. The constructor looks up the list, the
 * input and the send text view in the given root and writes them into the activity's
 * package-visible fields. It also routes clicks on the send view and the back image to
 * onViewClicked through debouncing listeners. unbind clears all of this; it works once and throws
 * IllegalStateException on any later call.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind recognises a second
   * call.
   */
  private CommunityDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View detailTvView;

  private View detailImageView;

  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.detailLv = Utils.findRequiredViewAsType(source, R.id.detail_lv, "field 'detailLv'", ListView.class);
    target.edtailEt = Utils.findRequiredViewAsType(source, R.id.edtail_et, "field 'edtailEt'", EditText.class);
    // detail_tv is both a bound field and a click source. It is found once as a plain View, cast
    // for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.detail_tv, "field 'detailTv' and method 'onViewClicked'");
    target.detailTv = Utils.castView(view, R.id.detail_tv, "field 'detailTv'", TextView.class);
    detailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field, so only its listener and the kept reference are set.
    view = Utils.findRequiredView(source, R.id.detail_image, "method 'onViewClicked'");
    detailImageView = view;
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
    CommunityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailLv = null;
    target.edtailEt = null;
    target.detailTv = null;

    // Each listener is detached before its view reference is dropped, so the views stop forwarding
    // clicks to the released activity.
    detailTvView.setOnClickListener(null);
    detailTvView = null;
    detailImageView.setOnClickListener(null);
    detailImageView = null;
  }
}
