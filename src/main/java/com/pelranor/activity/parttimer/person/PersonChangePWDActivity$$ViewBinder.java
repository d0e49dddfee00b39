package com.pelranor.activity.parttimer.person;

import android.view.View;

import butterknife.ButterKnife;

import com.pelranor.R;
import com.pelranor.view.DeleteEditText;

public class PersonChangePWDActivity$$ViewBinder<T extends com.pelranor.activity.parttimer.person.PersonChangePWDActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_person_change_pwd_edt_old, "field 'mEdtOld'");
    target.mEdtOld = (DeleteEditText) finder.castView(view, R.id.activity_person_change_pwd_edt_old, "field 'mEdtOld'");
    view = finder.findRequiredView(source, R.id.activity_person_change_pwd_edt_new, "field 'mEdtNew'");
    target.mEdtNew = (DeleteEditText) finder.castView(view, R.id.activity_person_change_pwd_edt_new, "field 'mEdtNew'");
    view = finder.findRequiredView(source, R.id.activity_person_change_pwd_edt_new_agin, "field 'mEdtNewAgin'");
    target.mEdtNewAgin = (DeleteEditText) finder.castView(view, R.id.activity_person_change_pwd_edt_new_agin, "field 'mEdtNewAgin'");
  }

  @Override public void unbind(T target) {
    target.mEdtOld = null;
    target.mEdtNew = null;
    target.mEdtNewAgin = null;
  }
}
