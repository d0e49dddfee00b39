/*
 * Copies nine views from a layout into the fields of an H1 holder, looking each one up by resource
 * id and required type, and can release them again later. bind hands off to InnerUnbinder, whose
 * constructor does every lookup at once, so a missing view or a view of the wrong type makes the
 * finder fail during bind, not at first use. unbind may run at most once after bind.
 */
package com.pelranor.Personal.Evaluate;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class AllEvaluateExpandableListAdapter$H1$$ViewBinder<T extends AllEvaluateExpandableListAdapter.H1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new unbinder, so each bound source gets its own release handle that holds
    // the target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AllEvaluateExpandableListAdapter.H1> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted string only names the field in the finder's error message; it does not change
      // which view is found.
      target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
      target.rating = finder.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
      target.grade = finder.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.evaluateTime = finder.findRequiredViewAsType(source, R.id.evaluate_time, "field 'evaluateTime'", TextView.class);
      target.jiantou = finder.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image = null;
      target.title = null;
      target.price = null;
      target.rating = null;
      target.grade = null;
      target.address = null;
      target.time = null;
      target.evaluateTime = null;
      target.jiantou = null;

      // Dropping the reference releases the holder and also arms the repeat-unbind check above.
      this.target = null;
    }
  }
}
