/*
 * Connects PublishPayActivity's view fields to the views found in a source by resource ID, and
 * routes clicks on the notPay, pay, recuting_look and recuting_stop buttons to the activity's
 * onclick method. bind creates an InnerUnbinder, and its constructor does every lookup and wires
 * every listener at once. unbind later reverses that work: it nulls the activity's fields,
 * detaches the four listeners and drops the target. Each unbinder may be unbound only once,
 * because a second call finds target already null and throws.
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

/**
 * Entry point used by ButterKnife.bind. All lookups happen eagerly inside the returned unbinder's
 * constructor, so a missing view fails at bind time rather than on first use.
 */
public class PublishPayActivity$$ViewBinder<T extends PublishPayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublishPayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener from the exact view it was set on,
     * because the activity's own field has already been set to null by then.
     */
    private View notPayView;

    private View payView;

    private View recutingLookView;

    private View recutingStopView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if the layout lacks the ID or the view is not of the requested
      // class. The quoted description names the field in that error.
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
      // A clickable view is fetched once as a plain View, cast into the field, remembered locally
      // and then given a listener, so the field and the listener share one instance.
      view = finder.findRequiredView(source, R.id.notPay, "field 'notPay' and method 'onclick'");
      target.notPay = finder.castView(view, R.id.notPay, "field 'notPay'");
      notPayView = view;
      // DebouncingOnClickListener suppresses clicks that follow too closely on a previous one, so
      // rapid repeated taps are not all forwarded to onclick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onclick'");
      target.pay = finder.castView(view, R.id.pay, "field 'pay'");
      payView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onclick(p0);
        }
      });
      // The field name differs from its layout ID: timeSeparator is bound to textView304, while
      // the error description still names the field.
      target.timeSeparator = finder.findRequiredViewAsType(source, R.id.textView304, "field 'timeSeparator'", TextView.class);
      target.textView124 = finder.findRequiredViewAsType(source, R.id.textView124, "field 'textView124'", TextView.class);
      target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.recuting_look, "field 'recuting_look' and method 'onclick'");
      target.recuting_look = finder.castView(view, R.id.recuting_look, "field 'recuting_look'");
      recutingLookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.recuting_stop, "field 'recuting_stop' and method 'onclick'");
      target.recuting_stop = finder.castView(view, R.id.recuting_stop, "field 'recuting_stop'");
      recutingStopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onclick(p0);
        }
      });
    }

    /**
     * Fields are nulled first, and the listeners are then cleared through the locally held views,
     * since target.notPay and the others are already null at that point.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call ends here because target is set to null at the end of the first call.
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

      notPayView.setOnClickListener(null);
      notPayView = null;
      payView.setOnClickListener(null);
      payView = null;
      recutingLookView.setOnClickListener(null);
      recutingLookView = null;
      recutingStopView.setOnClickListener(null);
      recutingStopView = null;

      // Clearing target last marks this unbinder as spent and drops its hold on the activity.
      this.target = null;
    }
  }
}
