/*
 * Binds the twelve views of a WaitPayAdapter.Holder row by id and later releases them. bind
 * returns an InnerUnbinder, whose constructor looks up each view in source and stores it in the
 * matching holder field; unbind then sets the same twelve fields to null. Each lookup is required,
 * so a row layout lacking any of these ids or holding a view of another type fails during binding.
 */
package com.pelranor.Enterprise.Position;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;

public class WaitPayAdapter$Holder$$ViewBinder<T extends WaitPayAdapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WaitPayAdapter.Holder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The checkbox and the two buttons are looked up like the text views, each cast to its own
      // class; the quoted strings only name the field in a lookup failure.
      target.mCb = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
      target.mWork = finder.findRequiredViewAsType(source, R.id.work, "field 'mWork'", CircleImageView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
      target.mTimeType = finder.findRequiredViewAsType(source, R.id.timeType, "field 'mTimeType'", TextView.class);
      target.mNum = finder.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
      target.mInsPrice = finder.findRequiredViewAsType(source, R.id.insPrice, "field 'mInsPrice'", TextView.class);
      target.mInsNum = finder.findRequiredViewAsType(source, R.id.insNum, "field 'mInsNum'", TextView.class);
      target.mTotalPrice = finder.findRequiredViewAsType(source, R.id.totalPrice, "field 'mTotalPrice'", TextView.class);
      target.mCancl = finder.findRequiredViewAsType(source, R.id.cancl, "field 'mCancl'", Button.class);
      target.mConfirm = finder.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", Button.class);
      target.mTimeType2 = finder.findRequiredViewAsType(source, R.id.timeType2, "field 'mTimeType2'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Dropping target after clearing marks the bindings as released, so calling unbind twice
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCb = null;
      target.mWork = null;
      target.mTitle = null;
      target.mPrice = null;
      target.mTimeType = null;
      target.mNum = null;
      target.mInsPrice = null;
      target.mInsNum = null;
      target.mTotalPrice = null;
      target.mCancl = null;
      target.mConfirm = null;
      target.mTimeType2 = null;

      this.target = null;
    }
  }
}
