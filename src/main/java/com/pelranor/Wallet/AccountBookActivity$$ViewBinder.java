/*
 * Connects an AccountBookActivity to its layout with ButterKnife. bind creates an InnerUnbinder
 * whose constructor looks up each required view, stores it in the activity's fields, and sends
 * clicks on three views to the activity's onClick. The unbinder keeps those three clicked views so
 * that unbind can detach their listeners, then clears the activity fields and its own target. A
 * second unbind call throws IllegalStateException because target is already null.
 */
package com.pelranor.Wallet;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class AccountBookActivity$$ViewBinder<T extends com.pelranor.Wallet.AccountBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pelranor.Wallet.AccountBookActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the detail view so unbind can remove its click listener; the next two fields do the
     * same for form and chooseMonth.
     */
    private View view2131493005;

    private View view2131493006;

    private View view2131493001;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string only feeds the error message raised when this required view is
      // missing from the source.
      view = finder.findRequiredView(source, R.id.textView134, "field 'detail' and method 'onClick'");
      target.detail = finder.castView(view, R.id.textView134, "field 'detail'");
      view2131493005 = view;
      // DebouncingOnClickListener drops a click that arrives while its shared enabled flag is off,
      // so a quick second tap does not call onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView136, "field 'form' and method 'onClick'");
      target.form = finder.castView(view, R.id.textView136, "field 'form'");
      view2131493006 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.year = finder.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
      target.month = finder.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
      target.out = finder.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
      target.in = finder.findRequiredViewAsType(source, R.id.in, "field 'in'", TextView.class);
      target.lv = finder.findRequiredViewAsType(source, R.id.listview, "field 'lv'", ListView.class);
      // chooseMonth gets only a click handler and has no activity field, so this unbinder holds
      // the only reference used to detach it.
      view = finder.findRequiredView(source, R.id.chooseMonth, "method 'onClick'");
      view2131493001 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.detail = null;
      target.form = null;
      target.year = null;
      target.month = null;
      target.out = null;
      target.in = null;
      target.lv = null;

      // Listeners are removed before the references are dropped, so the views stop holding
      // anonymous listeners that capture target.
      view2131493005.setOnClickListener(null);
      view2131493005 = null;
      view2131493006.setOnClickListener(null);
      view2131493006 = null;
      view2131493001.setOnClickListener(null);
      view2131493001 = null;

      this.target = null;
    }
  }
}
