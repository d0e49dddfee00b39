package com.pelranor.Personal.HomePage;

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

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    protected T target;

    private View oneView;

    private View twoView;

    private View threeView;

    private View fourView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
      target.onei = finder.findRequiredViewAsType(source, R.id.onei, "field 'onei'", ImageView.class);
      target.onet = finder.findRequiredViewAsType(source, R.id.onet, "field 'onet'", TextView.class);
      view = finder.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
      target.one = (LinearLayout) finder.castView(view, R.id.one, "field 'one'");
      oneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.twoi = finder.findRequiredViewAsType(source, R.id.twoi, "field 'twoi'", ImageView.class);
      target.twot = finder.findRequiredViewAsType(source, R.id.twot, "field 'twot'", TextView.class);
      view = finder.findRequiredView(source, R.id.two, "field 'two' and method 'onClick'");
      target.two = (LinearLayout) finder.castView(view, R.id.two, "field 'two'");
      twoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.threei = finder.findRequiredViewAsType(source, R.id.threei, "field 'threei'", ImageView.class);
      target.threet = finder.findRequiredViewAsType(source, R.id.threet, "field 'threet'", TextView.class);
      view = finder.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
      target.three = (LinearLayout) finder.castView(view, R.id.three, "field 'three'");
      threeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.fouri = finder.findRequiredViewAsType(source, R.id.fouri, "field 'fouri'", ImageView.class);
      target.fourt = finder.findRequiredViewAsType(source, R.id.fourt, "field 'fourt'", TextView.class);
      view = finder.findRequiredView(source, R.id.four, "field 'four' and method 'onClick'");
      target.four = (LinearLayout) finder.castView(view, R.id.four, "field 'four'");
      fourView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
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
      target.twoi = null;
      target.twot = null;
      target.two = null;
      target.threei = null;
      target.threet = null;
      target.three = null;
      target.fouri = null;
      target.fourt = null;
      target.four = null;
      target.unread = null;

      oneView.setOnClickListener(null);
      oneView = null;
      twoView.setOnClickListener(null);
      twoView = null;
      threeView.setOnClickListener(null);
      threeView = null;
      fourView.setOnClickListener(null);
      fourView = null;

      this.target = null;
    }
  }
}
