/*
 * Looks up the three password entry fields of PersonChangePWDActivity in the given source by
 * resource id, casts each to DeleteEditText and stores it on the target; the returned Unbinder
 * later clears those same fields.
 */
package com.pelranor.activity.parttimer.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.view.DeleteEditText;

public class PersonChangePWDActivity$$ViewBinder<T extends com.pelranor.activity.parttimer.person.PersonChangePWDActivity>
        implements ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view of another type makes the library throw
   * with the quoted field name in its message, and the fields after it stay unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_person_change_pwd_edt_old, "field 'mEdtOld'");
    target.mEdtOld = (DeleteEditText) finder.castView(view, R.id.activity_person_change_pwd_edt_old, "field 'mEdtOld'");
    view = finder.findRequiredView(source, R.id.activity_person_change_pwd_edt_new, "field 'mEdtNew'");
    target.mEdtNew = (DeleteEditText) finder.castView(view, R.id.activity_person_change_pwd_edt_new, "field 'mEdtNew'");
    view = finder.findRequiredView(source, R.id.activity_person_change_pwd_edt_new_agin, "field 'mEdtNewAgin'");
    target.mEdtNewAgin = (DeleteEditText) finder.castView(view, R.id.activity_person_change_pwd_edt_new_agin, "field 'mEdtNewAgin'");
    return new Unbinder() { @Override public void unbind() { PersonChangePWDActivity$$ViewBinder.this.unbind(target); } };
  }

  /**
   * Nulls exactly the fields that bind set, so the target must not use them afterwards.
   */
  public void unbind(T target) {
    target.mEdtOld = null;
    target.mEdtNew = null;
    target.mEdtNewAgin = null;
  }
}
