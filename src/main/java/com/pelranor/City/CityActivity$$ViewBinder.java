/*
 * Connects a CityActivity's search field, city list and letter bar to the views with matching ids,
 * and later disconnects them. bind creates an InnerUnbinder, which does every lookup in its
 * constructor. unbind nulls the same three fields and forgets the target.
 */
package com.pelranor.City;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class CityActivity$$ViewBinder<T extends com.pelranor.City.CityActivity>
                            implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pelranor.City.CityActivity>
                                implements Unbinder {
    protected T target;

    /**
     * Each lookup is a required one, and the quoted field name is passed along to identify the
     * view if it is missing.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.serch = finder.findRequiredViewAsType(source, R.id.editText, "field 'serch'", EditText.class);
      target.mLvDisplay = finder.findRequiredViewAsType(source, R.id.city_lv_display, "field 'mLvDisplay'", ListView.class);
      target.mMllvLetter = finder.findRequiredViewAsType(source, R.id.city_mllv_letter, "field 'mMllvLetter'", MyLetterListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call gets here because the first call cleared target, so it throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.serch = null;
      target.mLvDisplay = null;
      target.mMllvLetter = null;

      this.target = null;
    }
  }
}
