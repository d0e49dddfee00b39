/*
 * Connects a PersonInfoActivity's view fields to views looked up by resource id, and routes clicks
 * on six of those views to the activity's Click method. bind hands the work to an InnerUnbinder,
 * whose constructor finds each required view, fills nine activity fields and installs click
 * listeners. It keeps its own references to the six clickable views. unbind reverses all of this
 * and then drops the target, so it can run only once.
 */
package com.pelranor.Enterprise.Info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These private references exist because lin1, lin4 and lin5 have no activity field, and
     * unbind needs every clicked view to remove its listener.
     */
    private View viewConfirm;

    private View viewLin2;

    private View viewLin3;

    private View viewLin1;

    private View viewLin4;

    private View viewLin5;

    /**
     * Each lookup throws if its id is absent from source, and the quoted description names the
     * field or method in that error, so the bind fails at once rather than leaving a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
      target.email = finder.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'Click'");
      // castView fails with the given description if the view found under this id is not a Button.
      target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
      viewConfirm = view;
      // A Butterknife DebouncingOnClickListener ignores a click that arrives while an earlier one
      // is still being handled, so a quick double tap calls Click only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six listeners call the same Click, so the view passed in is the only clue to which
          // one was tapped.
          target.Click(p0);
        }
      });
      target.whole = finder.findRequiredViewAsType(source, R.id.whole, "field 'whole'", ScrollView.class);
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      view = finder.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'Click'");
      target.lin2 = (LinearLayout) finder.castView(view, R.id.lin2, "field 'lin2'");
      viewLin2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'Click'");
      target.lin3 = (LinearLayout) finder.castView(view, R.id.lin3, "field 'lin3'");
      viewLin3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      // lin1 is bound only for its click, so the activity gets no field for it.
      view = finder.findRequiredView(source, R.id.lin1, "method 'Click'");
      viewLin1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lin4, "method 'Click'");
      viewLin4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lin5, "method 'Click'");
      viewLin5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind finished, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head = null;
      target.name = null;
      target.sex = null;
      target.email = null;
      target.confirm = null;
      target.whole = null;
      target.address = null;
      target.lin2 = null;
      target.lin3 = null;

      // Removing the listener stops the view from holding an anonymous listener that still refers
      // to the activity.
      viewConfirm.setOnClickListener(null);
      viewConfirm = null;
      viewLin2.setOnClickListener(null);
      viewLin2 = null;
      viewLin3.setOnClickListener(null);
      viewLin3 = null;
      viewLin1.setOnClickListener(null);
      viewLin1 = null;
      viewLin4.setOnClickListener(null);
      viewLin4 = null;
      viewLin5.setOnClickListener(null);
      viewLin5 = null;

      // Clearing target last arms the check above for any repeat call.
      this.target = null;
    }
  }
}
