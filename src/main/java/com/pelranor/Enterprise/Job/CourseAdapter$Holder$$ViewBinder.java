/*
 * Binds the four text views of a CourseAdapter.Holder by looking each one up in the source through
 * the Finder, and clears them again on unbind. bind only creates an InnerUnbinder, whose
 * constructor does every lookup at once.
 */
package com.pelranor.Enterprise.Job;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class CourseAdapter$Holder$$ViewBinder<T extends CourseAdapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CourseAdapter.Holder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: it fails if the id is absent or the view is not a TextView, and
      // the quoted field name ends up in the error message.
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.company = finder.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
      target.worktype = finder.findRequiredViewAsType(source, R.id.worktype, "field 'worktype'", TextView.class);
      target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each binding can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.time = null;
      target.company = null;
      target.worktype = null;
      target.code = null;

      this.target = null;
    }
  }
}
