/*
 * Connects the views of the evaluation-submit layout to fields of a DoEvaluateActivity and routes
 * taps on the submit view to its submit method. bind hands the work to an InnerUnbinder, whose
 * constructor does every lookup and assignment at once. unbind reverses it by nulling those fields
 * and detaching the listener. Calls must pair: one bind, then at most one unbind.
 */
package com.pelranor.Personal.Evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.WordWrapView;

public class DoEvaluateActivity$$ViewBinder<T extends DoEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens inside the constructor, so the returned Unbinder is only the handle for
    // undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DoEvaluateActivity> implements Unbinder {
    /**
     * Set to null by unbind, so it also records whether the bindings are still live.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listener, because the activity has no field for the
     * submit view.
     */
    private View submitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup finds the view by id and casts it to the given class; the quoted text
      // names the field in the error raised when the view is absent.
      target.bgv3 = finder.findRequiredViewAsType(source, R.id.view15, "field 'bgv3'", WordWrapView.class);
      target.bgv2 = finder.findRequiredViewAsType(source, R.id.view14, "field 'bgv2'", WordWrapView.class);
      target.bgv1 = finder.findRequiredViewAsType(source, R.id.view13, "field 'bgv1'", WordWrapView.class);
      target.orderType = finder.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", ImageView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", RatingBar.class);
      target.rating = finder.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
      // Found without a cast because only its click is bound, not a field.
      view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
      submitView = view;
      // The debouncing listener drops rapid repeat taps, so a quick double tap does not run submit
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.bgv3 = null;
      target.bgv2 = null;
      target.bgv1 = null;
      target.orderType = null;
      target.title = null;
      target.price = null;
      target.time = null;
      target.address = null;
      target.code = null;
      target.rating = null;
      target.content = null;

      // Detaching removes the listener's hold on the activity, which lets it be freed after the
      // screen closes.
      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
