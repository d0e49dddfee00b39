/*
 * Looks up ten required views by id in a source and stores them in the fields of a
 * ManageDetailsAdapter.Holder, then clears those fields on unbind. bind creates an InnerUnbinder,
 * and its constructor does all the lookups. The returned Unbinder is the only handle for releasing
 * the views, and unbind may be called once.
 */
package com.pelranor.Enterprise.Job;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;

public class ManageDetailsAdapter$Holder$$ViewBinder<T extends ManageDetailsAdapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The views are bound right away in the constructor, so a missing or mistyped view fails here
    // and not later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ManageDetailsAdapter.Holder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field description is only used in the lookup's error message when the id is
      // absent or has another type.
      target.cb = finder.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.pay = finder.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
      target.kuangli = finder.findRequiredViewAsType(source, R.id.kuangli, "field 'kuangli'", Button.class);
      target.cuoshang = finder.findRequiredViewAsType(source, R.id.cuoshang, "field 'cuoshang'", Button.class);
      target.t = finder.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cb = null;
      target.head = null;
      target.name = null;
      target.code = null;
      target.time = null;
      target.pay = null;
      target.price = null;
      target.kuangli = null;
      target.cuoshang = null;
      target.t = null;

      // Clearing the reference marks this unbinder as spent and stops it from keeping the holder
      // reachable.
      this.target = null;
    }
  }
}
