package com.pelranor.activity.parttimer.parttimer;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pelranor.R;

public class ConsultationsActivity$$ViewBinder<T extends com.pelranor.activity.parttimer.parttimer.ConsultationsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.activity_parttime_conslution_lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.activity_parttime_conslution_bottom, "field 'mView'");
    target.mView = view;
  }

  @Override public void unbind(T target) {
    target.mLv = null;
    target.mView = null;
  }
}
