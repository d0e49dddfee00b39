/*
 * Wires the views of an evaluation screen into fields of its activity through ButterKnife's
 * Finder, and later releases them. bind creates an InnerUnbinder whose constructor looks up each
 * required view by id, casts it and assigns it to the target. The submit button also gets a
 * debounced click handler that calls target.onClick(). unbind clears every field and detaches that
 * handler, and it throws if it is called a second time.
 */
package com.pelranor.Enterprise.Job;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.NoSlideListView;
import com.pelranor.Zzzz.Tool.WordWrapView;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All the binding work happens in the InnerUnbinder constructor, so the returned object is the
    // caller's only handle for releasing the views.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EvaluateActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the exact view it was set on, because
     * target.doEvaluate is nulled before that happens.
     */
    private View doEvaluateClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
      target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
      target.rating = finder.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
      target.biaoqian = finder.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", WordWrapView.class);
      target.biaoqian2 = finder.findRequiredViewAsType(source, R.id.biaoqian2, "field 'biaoqian2'", WordWrapView.class);
      // The field lv is filled from the id view11, so renaming either one does not affect the
      // other.
      target.lv = finder.findRequiredViewAsType(source, R.id.view11, "field 'lv'", NoSlideListView.class);
      target.checkAll = finder.findRequiredViewAsType(source, R.id.checkAll, "field 'checkAll'", CheckBox.class);
      // Looked up as a plain View first so that the same instance can be cast into the field and
      // also receive the listener.
      View view = finder.findRequiredView(source, R.id.doEvaluate, "field 'doEvaluate' and method 'onClick'");
      target.doEvaluate = (Button) finder.castView(view, R.id.doEvaluate, "field 'doEvaluate'");
      doEvaluateClickView = view;
      // Debouncing means that a quick double tap calls onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
      target.whole = finder.findRequiredViewAsType(source, R.id.whole, "field 'whole'", LinearLayout.class);
      target.lin1 = finder.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
      target.lin2 = finder.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an unbind that has already finished, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head = null;
      target.name = null;
      target.code = null;
      target.text = null;
      target.rating = null;
      target.content = null;
      target.biaoqian = null;
      target.biaoqian2 = null;
      target.lv = null;
      target.checkAll = null;
      target.doEvaluate = null;
      target.whole = null;
      target.lin1 = null;
      target.lin2 = null;

      // Detaching the listener drops the anonymous class that still references target.
      doEvaluateClickView.setOnClickListener(null);
      doEvaluateClickView = null;

      // Cleared last, and this is what lets the null check above detect a repeated unbind.
      this.target = null;
    }
  }
}
