/*
 * Butter Knife binder for OrderDetailsActivity. bind() creates an InnerUnbinder whose constructor
 * looks up each required view in the source, stores it in the matching activity field, and gives
 * four buttons a debounced click listener that forwards to the activity's onClick. The unbinder
 * also keeps its own references to those four clickable views. This lets unbind() null every
 * activity field, detach the listeners and then drop the target. bind must run before any bound
 * field is read, and unbind succeeds only once.
 */
package com.pelranor.Enterprise.Home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
  /**
   * All binding happens eagerly in the InnerUnbinder constructor; the returned object is the only
   * handle for releasing the views later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderDetailsActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * These four fields hold the clickable views apart from the activity fields, so their
     * listeners can still be removed after the activity's references are cleared.
     */
    private View recutingLookView;

    private View recutingStopView;

    private View lookCuoshangView;

    private View evaluateView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is absent from the source or the view has another type,
      // Butter Knife throws with the field name in the message, so binding stops before the
      // activity sees a half-filled set of views.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.jobImage = finder.findRequiredViewAsType(source, R.id.jobImage, "field 'jobImage'", ImageView.class);
      target.jobType = finder.findRequiredViewAsType(source, R.id.jobType, "field 'jobType'", TextView.class);
      target.jobPrice = finder.findRequiredViewAsType(source, R.id.jobPrice, "field 'jobPrice'", TextView.class);
      target.jobNum = finder.findRequiredViewAsType(source, R.id.jobNum, "field 'jobNum'", TextView.class);
      target.jobPlace = finder.findRequiredViewAsType(source, R.id.jobPlace, "field 'jobPlace'", TextView.class);
      target.parttimeAddress = finder.findRequiredViewAsType(source, R.id.parttimeAddress, "field 'parttimeAddress'", LinearLayout.class);
      target.jobType2 = finder.findRequiredViewAsType(source, R.id.jobType2, "field 'jobType2'", TextView.class);
      target.jobDate = finder.findRequiredViewAsType(source, R.id.jobDate, "field 'jobDate'", TextView.class);
      target.startTime = finder.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
      target.endTime = finder.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
      target.jobSum = finder.findRequiredViewAsType(source, R.id.jobSum, "field 'jobSum'", TextView.class);
      target.jobPrice2 = finder.findRequiredViewAsType(source, R.id.jobPrice2, "field 'jobPrice2'", TextView.class);
      target.jobContent = finder.findRequiredViewAsType(source, R.id.jobContent, "field 'jobContent'", TextView.class);
      target.jobContact = finder.findRequiredViewAsType(source, R.id.jobContact, "field 'jobContact'", TextView.class);
      target.jobTel = finder.findRequiredViewAsType(source, R.id.jobTel, "field 'jobTel'", TextView.class);
      target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
      target.notPay = finder.findRequiredViewAsType(source, R.id.notPay, "field 'notPay'", Button.class);
      target.pay = finder.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
      // Field name and layout id differ here: the id textView304 is what is looked up, while the
      // message reports the field timeSeparator.
      target.timeSeparator = finder.findRequiredViewAsType(source, R.id.textView304, "field 'timeSeparator'", TextView.class);
      target.textView124 = finder.findRequiredViewAsType(source, R.id.textView124, "field 'textView124'", TextView.class);
      target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
      View view;
      // For a view that also takes a click handler, it is found once as a plain View and then cast
      // to the field's type, so one lookup serves both the field and the listener.
      view = finder.findRequiredView(source, R.id.recuting_look, "field 'recuting_look' and method 'onClick'");
      target.recuting_look = finder.castView(view, R.id.recuting_look, "field 'recuting_look'");
      recutingLookView = view;
      // The debouncing listener drops a click that arrives while an earlier one is still being
      // handled, so a quick double tap reaches target.onClick once; all four buttons share that
      // handler, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.recuting_stop, "field 'recuting_stop' and method 'onClick'");
      target.recuting_stop = finder.castView(view, R.id.recuting_stop, "field 'recuting_stop'");
      recutingStopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.look_cuoshang, "field 'look_cuoshang' and method 'onClick'");
      target.look_cuoshang = finder.castView(view, R.id.look_cuoshang, "field 'look_cuoshang'");
      lookCuoshangView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate' and method 'onClick'");
      target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
      evaluateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and fails here instead of working on a cleared
      // binder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.jobImage = null;
      target.jobType = null;
      target.jobPrice = null;
      target.jobNum = null;
      target.jobPlace = null;
      target.parttimeAddress = null;
      target.jobType2 = null;
      target.jobDate = null;
      target.startTime = null;
      target.endTime = null;
      target.jobSum = null;
      target.jobPrice2 = null;
      target.jobContent = null;
      target.jobContact = null;
      target.jobTel = null;
      target.total = null;
      target.notPay = null;
      target.pay = null;
      target.timeSeparator = null;
      target.textView124 = null;
      target.bottom = null;
      target.recuting_look = null;
      target.recuting_stop = null;
      target.look_cuoshang = null;
      target.evaluate = null;

      // Listeners are detached through the saved views because the activity fields were nulled
      // above; left attached, the anonymous listeners would keep the target reachable through the
      // views.
      recutingLookView.setOnClickListener(null);
      recutingLookView = null;
      recutingStopView.setOnClickListener(null);
      recutingStopView = null;
      lookCuoshangView.setOnClickListener(null);
      lookCuoshangView = null;
      evaluateView.setOnClickListener(null);
      evaluateView = null;

      // Cleared last, so the guard at the top of unbind rejects any later call.
      this.target = null;
    }
  }
}
