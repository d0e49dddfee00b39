/*
 * Connects four TextView fields of a CreditCodeActivity to the views with matching ids and later
 * clears them. bind returns an InnerUnbinder whose constructor performs every lookup at once, so a
 * view that is absent or of another type fails at that point.
 */
package com.pelranor.Enterprise.PersonCenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class CreditCodeActivity$$ViewBinder<T extends CreditCodeActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreditCodeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
      target.badNum = finder.findRequiredViewAsType(source, R.id.badNum, "field 'badNum'", TextView.class);
      target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
      target.average = finder.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.num = null;
      target.badNum = null;
      target.total = null;
      target.average = null;

      this.target = null;
    }
  }
}
