/*
 * Binds the four views of a StoppingAdapter.Holder row by id and later clears them. bind returns
 * an InnerUnbinder whose constructor looks up each view in source and assigns it to the holder,
 * and unbind nulls those same fields.
 */
package com.pelranor.Enterprise.Position;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;

public class StoppingAdapter$Holder$$ViewBinder<T extends StoppingAdapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StoppingAdapter.Holder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type fails here; the quoted
      // string only names the field in that error.
      target.mWork = finder.findRequiredViewAsType(source, R.id.work, "field 'mWork'", CircleImageView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.mRePut = finder.findRequiredViewAsType(source, R.id.rePut, "field 'mRePut'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is dropped after clearing, a second unbind call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWork = null;
      target.mTitle = null;
      target.time = null;
      target.mRePut = null;

      this.target = null;
    }
  }
}
