/*
 * Connects DataActivity's layout to its fields and its click handler for ButterKnife. The
 * constructor finds twelve views by id in the given root and writes them into the activity's
 * package-visible fields. It also attaches a debouncing listener that forwards to onViewClicked on
 * five views: the title, back, kilocalorie, kilojoule and more views. This object keeps only those
 * five clickable views, so that unbind can detach their listeners. unbind nulls every field the
 * constructor set, along with target and the kept views. A second call finds target already null
 * and throws IllegalStateException.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;

public class DataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private DataActivity target;

  /**
   * This field and the four below hold the click-bound views only so that unbind can remove their
   * listeners.
   */
  private View titleFnameView;

  private View backView;

  private View qiankaView;

  private View qianjiaoView;

  private View gengduoView;

  @UiThread
  public DataActivity_ViewBinding(DataActivity target) {
    // The decor view is used as the root, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataActivity_ViewBinding(final DataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails through Utils when the id is missing or the view is not of the class
    // given, so the layout must contain all twelve ids. The quoted description names the field in
    // that error.
    target.dataHeadImage = Utils.findRequiredViewAsType(source, R.id.data_head_image, "field 'dataHeadImage'", RoundedImageView.class);
    target.fname = Utils.findRequiredViewAsType(source, R.id.fname, "field 'fname'", TextView.class);
    target.fnameReliang = Utils.findRequiredViewAsType(source, R.id.fname_reliang, "field 'fnameReliang'", TextView.class);
    target.qiankaLl = Utils.findRequiredViewAsType(source, R.id.qianka_ll, "field 'qiankaLl'", LinearLayout.class);
    target.qianjiaoLl = Utils.findRequiredViewAsType(source, R.id.qianjiao_ll, "field 'qianjiaoLl'", LinearLayout.class);
    target.reliangHanliang = Utils.findRequiredViewAsType(source, R.id.reliang_hanliang, "field 'reliangHanliang'", TextView.class);
    target.tanshuiHanliang = Utils.findRequiredViewAsType(source, R.id.tanshui_hanliang, "field 'tanshuiHanliang'", TextView.class);
    target.zhifangHanliang = Utils.findRequiredViewAsType(source, R.id.zhifang_hanliang, "field 'zhifangHanliang'", TextView.class);
    target.danbaizhiHanliang = Utils.findRequiredViewAsType(source, R.id.danbaizhi_hanliang, "field 'danbaizhiHanliang'", TextView.class);
    target.dengjiImage = Utils.findRequiredViewAsType(source, R.id.dengji_image, "field 'dengjiImage'", ImageView.class);
    target.dengjiData = Utils.findRequiredViewAsType(source, R.id.dengji_data, "field 'dengjiData'", TextView.class);
    // title_fname is both a bound field and a click source. It is found once and cast for the
    // field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.title_fname, "field 'titleFname' and method 'onViewClicked'");
    target.titleFname = Utils.castView(view, R.id.title_fname, "field 'titleFname'", TextView.class);
    titleFnameView = view;
    // The debouncing listener keeps a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back, qianka, qianjiao and gengduo have no fields, so for each of them only the listener and
    // the kept View are set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianka, "method 'onViewClicked'");
    qiankaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianjiao, "method 'onViewClicked'");
    qianjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gengduo, "method 'onViewClicked'");
    gengduoView = view;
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
    DataActivity target = this.target;
    // A binding may be released only once, and a null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataHeadImage = null;
    target.fname = null;
    target.fnameReliang = null;
    target.qiankaLl = null;
    target.qianjiaoLl = null;
    target.reliangHanliang = null;
    target.tanshuiHanliang = null;
    target.zhifangHanliang = null;
    target.danbaizhiHanliang = null;
    target.dengjiImage = null;
    target.dengjiData = null;
    target.titleFname = null;

    // Listeners are detached before the view references are dropped, so none of the views keeps
    // forwarding clicks to the released activity.
    titleFnameView.setOnClickListener(null);
    titleFnameView = null;
    backView.setOnClickListener(null);
    backView = null;
    qiankaView.setOnClickListener(null);
    qiankaView = null;
    qianjiaoView.setOnClickListener(null);
    qianjiaoView = null;
    gengduoView.setOnClickListener(null);
    gengduoView = null;
  }
}
