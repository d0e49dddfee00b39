/*
 * Butter Knife view binder for ConsultationsActivity. bind finds the list view and the bottom view
 * by id in the source and assigns them to the target's fields. The returned Unbinder sets both
 * fields back to null.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class ConsultationsActivity$$ViewBinder<T extends com.pelranor.activity.parttimer.parttimer.ConsultationsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.activity_parttime_conslution_lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_bottom, "field 'mView'");
    // mView is a plain View, so no castView step is needed.
    target.mView = view;
    return new Unbinder() { @Override public void unbind() { ConsultationsActivity$$ViewBinder.this.unbind(target); } };
  }

  public void unbind(T target) {
    target.mLv = null;
    target.mView = null;
  }
}
