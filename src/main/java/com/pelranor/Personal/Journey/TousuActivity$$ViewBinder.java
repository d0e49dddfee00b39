/*
 * Wires TousuActivity's five radio buttons, its radio group and its submit button from a view
 * source into the activity's fields, and clears them again later. bind creates an InnerUnbinder.
 * Its constructor looks up each required view by id, assigns it to the matching activity field and
 * attaches a click listener to the submit view that forwards to submit. unbind reverses these
 * steps and may run only once per binding.
 */
package com.pelranor.Personal.Journey;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class TousuActivity$$ViewBinder<T extends TousuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder keeps the target and the submit view until unbind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TousuActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener set in the constructor.
     */
    private View submitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the id is missing or the view has a different type, and the
      // quoted string names the field in that error.
      target.radioButton = finder.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
      target.radioButton2 = finder.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
      target.radioButton3 = finder.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
      target.radioButton4 = finder.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
      target.radioButton5 = finder.findRequiredViewAsType(source, R.id.radioButton5, "field 'radioButton5'", RadioButton.class);
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
      view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
      submitView = view;
      // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
      // handled, so rapid taps call submit once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radioButton = null;
      target.radioButton2 = null;
      target.radioButton3 = null;
      target.radioButton4 = null;
      target.radioButton5 = null;
      target.radioGroup = null;

      // Removing the listener drops the anonymous listener's reference to the target.
      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
