/*
 * Fills an H2 holder's seven view fields from a layout by resource id and required type, and
 * clears them again on unbind. bind delegates to InnerUnbinder, whose constructor does all the
 * lookups eagerly, so a missing view fails right at bind time.
 */
package com.pelranor.Personal.Evaluate;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.WordWrapView;

public class AllEvaluateExpandableListAdapter$H2$$ViewBinder<T extends AllEvaluateExpandableListAdapter.H2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AllEvaluateExpandableListAdapter.H2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.rating = finder.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
      target.grade = finder.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
      // The field vp is filled from R.id.view12, so the id and the field name differ; renaming
      // either one means keeping this pairing and the error label in step.
      target.vp = finder.findRequiredViewAsType(source, R.id.view12, "field 'vp'", WordWrapView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call clears the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head = null;
      target.name = null;
      target.time = null;
      target.rating = null;
      target.grade = null;
      target.content = null;
      target.vp = null;

      // After this the unbinder keeps no link to the holder, and the check above rejects any later
      // unbind.
      this.target = null;
    }
  }
}
