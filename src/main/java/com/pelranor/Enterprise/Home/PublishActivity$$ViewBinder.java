/*
 * Binds a PublishActivity to its layout. bind creates an InnerUnbinder, and its constructor looks
 * up each required view by resource id, stores a typed reference in the activity's fields and
 * sends clicks on nine views to the activity's single onClick method. The unbinder keeps the
 * target and those nine clickable views until unbind runs. unbind then clears the activity's
 * fields, detaches the listeners and drops its own references. unbind can run only once per
 * binding: a second call finds the target already cleared and throws.
 */
package com.pelranor.Enterprise.Home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

// Generated code from Butter Knife. Do not modify!
public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ViewBinder<T> {
  /**
   * All lookups happen in the unbinder's constructor, so a missing or wrongly typed view fails
   * here at bind time rather than later when a field is used. The returned Unbinder is the only
   * handle for clearing these bindings.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the bound activity plus one reference for each view that has a click listener, so unbind
   * can still reach those views after the activity's fields are nulled. Views bound only as fields
   * need no such reference.
   */
  protected static class InnerUnbinder<T extends PublishActivity> implements Unbinder {
    protected T target;

    private View historyView;

    private View timePickView;

    private View publishView;

    private View payTypeView;

    private View payWayView;

    private View jobTypeView;

    private View doLocationView;

    private View textView70View;

    private View doLocation2View;

    /**
     * Each findRequired call resolves an id in source and fails if the view is absent; the quoted
     * description is the text used in that failure. A view that is both a field and a click target
     * is found once, cast to the field's type with castView, and kept as the same View object for
     * listener cleanup.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
      target.history = finder.castView(view, R.id.history, "field 'history'");
      historyView = view;
      // Every listener here forwards to the same target.onClick, so that method must tell the
      // sources apart by the clicked view. The listener captures target, which ties the view's
      // lifetime to the activity until unbind removes it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.shengShiQu = finder.findRequiredViewAsType(source, R.id.shengShiQu, "field 'shengShiQu'", LinearLayout.class);
      target.sheng = finder.findRequiredViewAsType(source, R.id.sheng, "field 'sheng'", TextView.class);
      target.shi = finder.findRequiredViewAsType(source, R.id.shi, "field 'shi'", TextView.class);
      target.qu = finder.findRequiredViewAsType(source, R.id.qu, "field 'qu'", TextView.class);
      target.pop = finder.findRequiredViewAsType(source, R.id.pop, "field 'pop'", LinearLayout.class);
      target.datePick = finder.findRequiredViewAsType(source, R.id.date_pick, "field 'datePick'", TextView.class);
      view = finder.findRequiredView(source, R.id.time_pick, "field 'timePick' and method 'onClick'");
      target.timePick = finder.castView(view, R.id.time_pick, "field 'timePick'");
      timePickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Field names and resource ids differ here: jobType binds textView55, isRead binds checkBox3
      // and publish binds button8. The id jobType is bound further down only as a click target, so
      // that view is not stored in the activity.
      target.jobType = finder.findRequiredViewAsType(source, R.id.textView55, "field 'jobType'", TextView.class);
      target.isRead = finder.findRequiredViewAsType(source, R.id.checkBox3, "field 'isRead'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.button8, "field 'publish' and method 'onClick'");
      target.publish = finder.castView(view, R.id.button8, "field 'publish'");
      publishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // jobTittle binds the view whose id is tittle, not one named after the field.
      target.jobTittle = finder.findRequiredViewAsType(source, R.id.tittle, "field 'jobTittle'", EditText.class);
      target.peopleNum = finder.findRequiredViewAsType(source, R.id.peopleNum, "field 'peopleNum'", EditText.class);
      target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
      target.jobDescription = finder.findRequiredViewAsType(source, R.id.jobDescription, "field 'jobDescription'", EditText.class);
      target.jobPlace = finder.findRequiredViewAsType(source, R.id.jobPlace, "field 'jobPlace'", EditText.class);
      target.jobContacts = finder.findRequiredViewAsType(source, R.id.jobContacts, "field 'jobContacts'", EditText.class);
      target.jobTel = finder.findRequiredViewAsType(source, R.id.jobTel, "field 'jobTel'", EditText.class);
      view = finder.findRequiredView(source, R.id.payType, "field 'payType' and method 'onClick'");
      target.payType = finder.castView(view, R.id.payType, "field 'payType'");
      payTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.payWay, "field 'payWay' and method 'onClick'");
      target.payWay = finder.castView(view, R.id.payWay, "field 'payWay'");
      payWayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.all = finder.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
      target.single = finder.findRequiredViewAsType(source, R.id.single, "field 'single'", TextView.class);
      target.place = finder.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
      target.timeLength1 = finder.findRequiredViewAsType(source, R.id.timeLength1, "field 'timeLength1'", EditText.class);
      target.timeLength2 = finder.findRequiredViewAsType(source, R.id.timeLength2, "field 'timeLength2'", TextView.class);
      // These four views get no activity field. Their listener is attached and the view is kept
      // only in the unbinder, so unbind can detach it.
      view = finder.findRequiredView(source, R.id.jobType, "method 'onClick'");
      jobTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.doLocation, "method 'onClick'");
      doLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView70, "method 'onClick'");
      textView70View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.doLocation2, "method 'onClick'");
      doLocation2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Reverses the constructor's work: first the activity's fields, then the listeners, then the
     * unbinder's own target reference.
     */
    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run. Throwing here keeps a second call from
      // dereferencing the listener views that were nulled below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this block, any activity code that reads these fields sees null rather than a view
      // from the released layout.
      target.history = null;
      target.shengShiQu = null;
      target.sheng = null;
      target.shi = null;
      target.qu = null;
      target.pop = null;
      target.datePick = null;
      target.timePick = null;
      target.jobType = null;
      target.isRead = null;
      target.publish = null;
      target.jobTittle = null;
      target.peopleNum = null;
      target.money = null;
      target.jobDescription = null;
      target.jobPlace = null;
      target.jobContacts = null;
      target.jobTel = null;
      target.payType = null;
      target.payWay = null;
      target.all = null;
      target.single = null;
      target.place = null;
      target.timeLength1 = null;
      target.timeLength2 = null;

      // Each listener is removed before its view reference is dropped; otherwise the view could
      // keep the activity reachable and still deliver clicks to it.
      historyView.setOnClickListener(null);
      historyView = null;
      timePickView.setOnClickListener(null);
      timePickView = null;
      publishView.setOnClickListener(null);
      publishView = null;
      payTypeView.setOnClickListener(null);
      payTypeView = null;
      payWayView.setOnClickListener(null);
      payWayView = null;
      jobTypeView.setOnClickListener(null);
      jobTypeView = null;
      doLocationView.setOnClickListener(null);
      doLocationView = null;
      textView70View.setOnClickListener(null);
      textView70View = null;
      doLocation2View.setOnClickListener(null);
      doLocation2View = null;

      // Clearing target last marks this binding as released for the check at the top.
      this.target = null;
    }
  }
}
