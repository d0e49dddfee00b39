/*
 * Binds the five view fields of a BankCardActivity with ButterKnife and sends clicks on both the
 * addCard and update views to the activity's addCard method. The InnerUnbinder keeps the two
 * clicked views so unbind can detach their listeners before it nulls the activity fields; calling
 * unbind twice throws IllegalStateException.
 */
package com.pelranor.Wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class BankCardActivity$$ViewBinder<T extends com.pelranor.Wallet.BankCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pelranor.Wallet.BankCardActivity> implements Unbinder {
    protected T target;

    private View view2131493036;

    private View view2131493032;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
      target.bankName = finder.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
      target.tailNum = finder.findRequiredViewAsType(source, R.id.tailNum, "field 'tailNum'", TextView.class);
      target.bankCard = finder.findRequiredViewAsType(source, R.id.bankCard, "field 'bankCard'", LinearLayout.class);
      // addCard is both a field and a click target, so it is fetched once as a plain View and then
      // cast, while update only needs a listener.
      view = finder.findRequiredView(source, R.id.addCard, "field 'addCard' and method 'addCard'");
      target.addCard = finder.castView(view, R.id.addCard, "field 'addCard'");
      view2131493036 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addCard(p0);
        }
      });
      // Both buttons share one handler, so the activity cannot tell them apart except through the
      // View argument.
      view = finder.findRequiredView(source, R.id.update, "method 'addCard'");
      view2131493032 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addCard(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.icon = null;
      target.bankName = null;
      target.tailNum = null;
      target.bankCard = null;
      target.addCard = null;

      view2131493036.setOnClickListener(null);
      view2131493036 = null;
      view2131493032.setOnClickListener(null);
      view2131493032 = null;

      // Clearing target last marks the bindings as released, and the null check at the top of
      // unbind relies on it.
      this.target = null;
    }
  }
}
