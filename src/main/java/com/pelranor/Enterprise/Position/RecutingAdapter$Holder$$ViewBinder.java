/*
 * Connects the eight views of a RecutingAdapter.Holder by id and clears them again. bind hands off
 * to InnerUnbinder, whose constructor does all lookups at once; findRequiredViewAsType fails there
 * if a view is absent or of another type, and the description passed with each lookup names the
 * field in that error. unbind releases the views so the holder no longer keeps them.
 */
package com.pelranor.Enterprise.Position;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;

public class RecutingAdapter$Holder$$ViewBinder<T extends RecutingAdapter.Holder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecutingAdapter.Holder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mWork = finder.findRequiredViewAsType(source, R.id.work, "field 'mWork'", CircleImageView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
      target.mNum = finder.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
      target.mLookNum = finder.findRequiredViewAsType(source, R.id.lookNum, "field 'mLookNum'", TextView.class);
      target.mLookWorker = finder.findRequiredViewAsType(source, R.id.lookWorker, "field 'mLookWorker'", Button.class);
      target.mStopSign = finder.findRequiredViewAsType(source, R.id.stopSign, "field 'mStopSign'", Button.class);
      target.salaryType = finder.findRequiredViewAsType(source, R.id.salaryType, "field 'salaryType'", TextView.class);
    }

    @Override
    public void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWork = null;
      target.mTitle = null;
      target.mPrice = null;
      target.mNum = null;
      target.mLookNum = null;
      target.mLookWorker = null;
      target.mStopSign = null;
      target.salaryType = null;

      // Dropping the target last is what marks this unbinder as used for the check above.
      this.target = null;
    }
  }
}
