/*
 * Fills six view fields of PersonCreditScoreActivity from the given source, one CircularImage and
 * five TextViews, each found by its resource id and cast to the field's type. bind must run once
 * the layout holding those ids exists in source. The Unbinder it returns calls unbind, which sets
 * the same six fields back to null.
 */
package com.pelranor.activity.parttimer.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.view.CircularImage;

public class PersonCreditScoreActivity$$ViewBinder<T extends com.pelranor.activity.parttimer.person.PersonCreditScoreActivity>
        implements ViewBinder<T> {
  /**
   * target is final so the anonymous Unbinder can capture it and clear its fields later. If any id
   * is missing from source, binding stops at that point with an exception that names the field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only for the library's error message when the view is absent or
    // has the wrong type, so keep it matching the field name.
    view = finder.findRequiredView(source, R.id.activity_person_create_sore_pic, "field 'mPic'");
    target.mPic = (CircularImage) finder.castView(view, R.id.activity_person_create_sore_pic, "field 'mPic'");
    view = finder.findRequiredView(source, R.id.activity_person_create_sore_name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.activity_person_create_sore_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.activity_person_create_sore_xy, "field 'mXy'");
    target.mXy = (TextView) finder.castView(view, R.id.activity_person_create_sore_xy, "field 'mXy'");
    view = finder.findRequiredView(source, R.id.activity_person_create_sore_parttime_count, "field 'mParttimeCount'");
    target.mParttimeCount = (TextView) finder.castView(view, R.id.activity_person_create_sore_parttime_count, "field 'mParttimeCount'");
    view = finder.findRequiredView(source, R.id.activity_person_create_sore_aver_xy, "field 'mAverXy'");
    target.mAverXy = (TextView) finder.castView(view, R.id.activity_person_create_sore_aver_xy, "field 'mAverXy'");
    view = finder.findRequiredView(source, R.id.activity_person_create_sore_bad_eva, "field 'mBadEvaCount'");
    target.mBadEvaCount = (TextView) finder.castView(view, R.id.activity_person_create_sore_bad_eva, "field 'mBadEvaCount'");
    return new Unbinder() { @Override public void unbind() { PersonCreditScoreActivity$$ViewBinder.this.unbind(target); } };
  }

  public void unbind(T target) {
    target.mPic = null;
    target.mName = null;
    target.mXy = null;
    target.mParttimeCount = null;
    target.mAverXy = null;
    target.mBadEvaCount = null;
  }
}
