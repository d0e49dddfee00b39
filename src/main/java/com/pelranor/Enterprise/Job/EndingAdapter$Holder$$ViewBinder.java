/*
 * Connects the seven view fields of EndingAdapter.Holder to views found by id in a row, and clears
 * them again on unbind. bind creates an InnerUnbinder whose constructor does every lookup, so the
 * fields are usable as soon as bind returns. That object keeps the target until unbind.
 */
package com.pelranor.Enterprise.Job;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class EndingAdapter$Holder$$ViewBinder<T extends EndingAdapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EndingAdapter.Holder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has a
      // different class; the quoted string names the field in that error.
      target.work = finder.findRequiredViewAsType(source, R.id.work, "field 'work'", ImageView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.look = finder.findRequiredViewAsType(source, R.id.look, "field 'look'", Button.class);
      // The state field is bound to the textView17 id.
      target.state = finder.findRequiredViewAsType(source, R.id.textView17, "field 'state'", TextView.class);
      target.lookWorker = finder.findRequiredViewAsType(source, R.id.lookWorker, "field 'lookWorker'", Button.class);
      target.lookEvaluate = finder.findRequiredViewAsType(source, R.id.lookEvaluate, "field 'lookEvaluate'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.work = null;
      target.title = null;
      target.time = null;
      target.look = null;
      target.state = null;
      target.lookWorker = null;
      target.lookEvaluate = null;

      this.target = null;
    }
  }
}
