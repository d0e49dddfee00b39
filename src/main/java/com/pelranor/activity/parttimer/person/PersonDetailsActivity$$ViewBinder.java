/*
 * Binds seven views of PersonDetailsActivity, one CircularImage and six TextViews, from the given
 * source to the target's fields, one resource id per field. It returns an Unbinder that drops them
 * again through unbind. Each id and field pair appears in both methods, so a change to one side
 * needs the same change in the other.
 */
package com.pelranor.activity.parttimer.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.view.CircularImage;

public class PersonDetailsActivity$$ViewBinder<T extends com.pelranor.activity.parttimer.person.PersonDetailsActivity>
        implements ViewBinder<T> {
  /**
   * Lookups run in order. If an id is missing or its view has another type, the library throws,
   * and the target is left only partly bound, with the earlier fields set and the later ones not.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_person_details_imge, "field 'mImge'");
    target.mImge = (CircularImage) finder.castView(view, R.id.activity_person_details_imge, "field 'mImge'");
    view = finder.findRequiredView(source, R.id.activity_person_details_name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.activity_person_details_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.activity_person_details_sex, "field 'mSex'");
    target.mSex = (TextView) finder.castView(view, R.id.activity_person_details_sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.activity_person_details_hight, "field 'mHight'");
    target.mHight = (TextView) finder.castView(view, R.id.activity_person_details_hight, "field 'mHight'");
    view = finder.findRequiredView(source, R.id.activity_person_details_school, "field 'mSchool'");
    target.mSchool = (TextView) finder.castView(view, R.id.activity_person_details_school, "field 'mSchool'");
    view = finder.findRequiredView(source, R.id.activity_person_details_introduce, "field 'mIntroduce'");
    target.mIntroduce = (TextView) finder.castView(view, R.id.activity_person_details_introduce, "field 'mIntroduce'");
    view = finder.findRequiredView(source, R.id.activity_person_details_erperence, "field 'mExperence'");
    target.mExperence = (TextView) finder.castView(view, R.id.activity_person_details_erperence, "field 'mExperence'");
    // Calling unbind on this Unbinder is how the target releases these view references. It holds
    // the outer binder instance, so that binder stays reachable as long as the Unbinder does.
    return new Unbinder() { @Override public void unbind() { PersonDetailsActivity$$ViewBinder.this.unbind(target); } };
  }

  /**
   * Clears the same seven fields that bind assigns. A field added to bind needs a matching line
   * here, or it keeps its view after unbinding.
   */
  public void unbind(T target) {
    target.mImge = null;
    target.mName = null;
    target.mSex = null;
    target.mHight = null;
    target.mSchool = null;
    target.mIntroduce = null;
    target.mExperence = null;
  }
}
