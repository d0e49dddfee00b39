/*
 * Binds the order details screen's views for Butter Knife. bind creates an InnerUnbinder whose
 * constructor looks up each required view in source by id, stores it in the matching activity
 * field, and wires a debounced click on the tousu view to target.click. unbind clears those fields
 * and that listener, then nulls target. bind must come before unbind, and unbind works once per
 * binding.
 */
package com.pelranor.Personal.HomePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.WordWrapView;

public class OrderDeatilsActivity$$ViewBinder<T extends com.pelranor.Personal.HomePage.OrderDeatilsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // All view lookups happen right away in the unbinder's constructor, so the views must already
    // exist in source.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pelranor.Personal.HomePage.OrderDeatilsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener, since this view is not stored in any
     * target field.
     */
    private View tousuView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.orderType = finder.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", ImageView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
      target.rating = finder.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
      target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.comRating = finder.findRequiredViewAsType(source, R.id.comRating, "field 'comRating'", RatingBar.class);
      target.comContent = finder.findRequiredViewAsType(source, R.id.comContent, "field 'comContent'", TextView.class);
      // The labels field is filled from the id view15, not an id named after the field.
      target.labels = finder.findRequiredViewAsType(source, R.id.view15, "field 'labels'", WordWrapView.class);
      view = finder.findRequiredView(source, R.id.tousu, "method 'click'");
      tousuView = view;
      // The debouncing listener drops rapid repeat clicks, so click runs once per burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.orderType = null;
      target.title = null;
      target.price = null;
      target.rating = null;
      target.code = null;
      target.address = null;
      target.time = null;
      target.comRating = null;
      target.comContent = null;
      target.labels = null;

      // Clearing the listener drops the anonymous listener's captured reference to target.
      tousuView.setOnClickListener(null);
      tousuView = null;

      this.target = null;
    }
  }
}
