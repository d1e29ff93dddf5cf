/*
 * Connects ShipuDetailsActivity's TextView fields and back button to views in a given root. The
 * constructor looks up each id, casts it to TextView and stores it in the activity's fields. It
 * also routes clicks on back through a debouncing listener to onViewClicked. unbind undoes this by
 * nulling the fields and detaching the listener, and it may run only once per binding.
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

public class ShipuDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private ShipuDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View backView;

  @UiThread
  public ShipuDetailsActivity_ViewBinding(ShipuDetailsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipuDetailsActivity_ViewBinding(final ShipuDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not a TextView. The string
    // names the field in that error.
    target.reliang = Utils.findRequiredViewAsType(source, R.id.reliang, "field 'reliang'", TextView.class);
    target.tanshui = Utils.findRequiredViewAsType(source, R.id.tanshui, "field 'tanshui'", TextView.class);
    target.zhifang = Utils.findRequiredViewAsType(source, R.id.zhifang, "field 'zhifang'", TextView.class);
    target.danbaizhi = Utils.findRequiredViewAsType(source, R.id.danbaizhi, "field 'danbaizhi'", TextView.class);
    target.xianweisu = Utils.findRequiredViewAsType(source, R.id.xianweisu, "field 'xianweisu'", TextView.class);
    target.weia = Utils.findRequiredViewAsType(source, R.id.weia, "field 'weia'", TextView.class);
    target.weic = Utils.findRequiredViewAsType(source, R.id.weic, "field 'weic'", TextView.class);
    target.weie = Utils.findRequiredViewAsType(source, R.id.weie, "field 'weie'", TextView.class);
    target.huluobo = Utils.findRequiredViewAsType(source, R.id.huluobo, "field 'huluobo'", TextView.class);
    target.liuansu = Utils.findRequiredViewAsType(source, R.id.liuansu, "field 'liuansu'", TextView.class);
    target.hehuangsu = Utils.findRequiredViewAsType(source, R.id.hehuangsu, "field 'hehuangsu'", TextView.class);
    target.yansuan = Utils.findRequiredViewAsType(source, R.id.yansuan, "field 'yansuan'", TextView.class);
    target.danguchun = Utils.findRequiredViewAsType(source, R.id.danguchun, "field 'danguchun'", TextView.class);
    target.mei = Utils.findRequiredViewAsType(source, R.id.mei, "field 'mei'", TextView.class);
    target.gai = Utils.findRequiredViewAsType(source, R.id.gai, "field 'gai'", TextView.class);
    target.tie = Utils.findRequiredViewAsType(source, R.id.tie, "field 'tie'", TextView.class);
    target.xin = Utils.findRequiredViewAsType(source, R.id.xin, "field 'xin'", TextView.class);
    target.tong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'tong'", TextView.class);
    target.meng = Utils.findRequiredViewAsType(source, R.id.meng, "field 'meng'", TextView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", TextView.class);
    target.na = Utils.findRequiredViewAsType(source, R.id.na, "field 'na'", TextView.class);
    target.xi = Utils.findRequiredViewAsType(source, R.id.xi, "field 'xi'", TextView.class);
    // The back view must exist even though no field holds it; the description names the method it
    // serves.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, so a quick double tap calls finish once.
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
    ShipuDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing fields of a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that this binding marks itself as spent before touching the
    // activity.
    this.target = null;

    target.reliang = null;
    target.tanshui = null;
    target.zhifang = null;
    target.danbaizhi = null;
    target.xianweisu = null;
    target.weia = null;
    target.weic = null;
    target.weie = null;
    target.huluobo = null;
    target.liuansu = null;
    target.hehuangsu = null;
    target.yansuan = null;
    target.danguchun = null;
    target.mei = null;
    target.gai = null;
    target.tie = null;
    target.xin = null;
    target.tong = null;
    target.meng = null;
    target.jia = null;
    target.lin = null;
    target.na = null;
    target.xi = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
