package com.pelranor.Enterprise.Home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class HomeActivity$$ViewBinder<T extends com.pelranor.Enterprise.Home.HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pelranor.Enterprise.Home.HomeActivity> implements Unbinder {
    protected T target;

    private View view2131493157;

    private View view2131493163;

    private View view2131493167;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
      target.onei = finder.findRequiredViewAsType(source, R.id.onei, "field 'onei'", ImageView.class);
      target.onet = finder.findRequiredViewAsType(source, R.id.onet, "field 'onet'", TextView.class);
      View view = finder.findRequiredView(source, R.id.one, "field 'one' and method 'click'");
      target.one = (LinearLayout) finder.castView(view, R.id.one, "field 'one'");
      view2131493157 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      target.threei = finder.findRequiredViewAsType(source, R.id.threei, "field 'threei'", ImageView.class);
      target.threet = finder.findRequiredViewAsType(source, R.id.threet, "field 'threet'", TextView.class);
      view = finder.findRequiredView(source, R.id.three, "field 'three' and method 'click'");
      target.three = (LinearLayout) finder.castView(view, R.id.three, "field 'three'");
      view2131493163 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      target.fouri = finder.findRequiredViewAsType(source, R.id.fouri, "field 'fouri'", ImageView.class);
      target.fourt = finder.findRequiredViewAsType(source, R.id.fourt, "field 'fourt'", TextView.class);
      view = finder.findRequiredView(source, R.id.four, "field 'four' and method 'click'");
      target.four = (LinearLayout) finder.castView(view, R.id.four, "field 'four'");
      view2131493167 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      target.unread = finder.findRequiredViewAsType(source, R.id.unread, "field 'unread'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.frame = null;
      target.onei = null;
      target.onet = null;
      target.one = null;
      target.threei = null;
      target.threet = null;
      target.three = null;
      target.fouri = null;
      target.fourt = null;
      target.four = null;
      target.unread = null;

      view2131493157.setOnClickListener(null);
      view2131493157 = null;
      view2131493163.setOnClickListener(null);
      view2131493163 = null;
      view2131493167.setOnClickListener(null);
      view2131493167 = null;

      this.target = null;
    }
  }
}
