/*
 * Butter Knife view binder that fills eight view fields of ConsultationsDetailsActivity from the
 * source by id. bind runs each lookup in turn and casts the typed fields with castView. It assigns
 * the bottom container as a plain View. A required view missing from the layout stops binding at
 * that lookup. The Unbinder it returns calls unbind, which sets the same eight fields back to
 * null, so both methods must list the same fields.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class ConsultationsDetailsActivity$$ViewBinder<T extends com.pelranor.activity.parttimer.parttimer.ConsultationsDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_person, "field 'mPerson'");
    // castView converts the view to the field's declared type; a layout view of another type fails
    // here, and the quoted field name identifies which one.
    target.mPerson = finder.castView(view, R.id.activity_parttime_conslution_person, "field 'mPerson'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_reson, "field 'mReson'");
    target.mReson = finder.castView(view, R.id.activity_parttime_conslution_reson, "field 'mReson'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_salary, "field 'mSalary'");
    target.mSalary = finder.castView(view, R.id.activity_parttime_conslution_salary, "field 'mSalary'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_salary_new, "field 'mSalaryNew'");
    target.mSalaryNew = finder.castView(view, R.id.activity_parttime_conslution_salary_new, "field 'mSalaryNew'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.activity_parttime_conslution_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_oppo, "field 'mOppo'");
    target.mOppo = finder.castView(view, R.id.activity_parttime_conslution_oppo, "field 'mOppo'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_agree, "field 'mAgree'");
    target.mAgree = finder.castView(view, R.id.activity_parttime_conslution_agree, "field 'mAgree'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_bottom, "field 'mViewBottom'");
    // The bottom container needs no castView because the field is declared as a plain View.
    target.mViewBottom = view;
    return new Unbinder() { @Override public void unbind() { ConsultationsDetailsActivity$$ViewBinder.this.unbind(target); } };
  }

  public void unbind(T target) {
    // After unbinding, the activity no longer holds these views, and any later read of these
    // fields gets null.
    target.mPerson = null;
    target.mReson = null;
    target.mSalary = null;
    target.mSalaryNew = null;
    target.mStatus = null;
    target.mOppo = null;
    target.mAgree = null;
    target.mViewBottom = null;
  }
}
