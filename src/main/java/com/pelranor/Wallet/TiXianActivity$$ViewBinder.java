/*
 * Binds the views of a TiXianActivity layout to the activity's fields with Butter Knife. bind
 * creates an InnerUnbinder, whose constructor finds each required view in the source and assigns
 * it to the target. It also attaches click listeners to the views behind qingChu and confirm.
 * unbind undoes all of this, so it belongs after bind and may run only once.
 */
package com.pelranor.Wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen in the constructor, so the returned Unbinder is the
    // only handle for undoing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TiXianActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the view that got a click listener so unbind can detach it later.
     */
    private View view2131493286;

    private View view2131493287;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.whole = finder.findRequiredViewAsType(source, R.id.whole, "field 'whole'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.money = finder.findRequiredViewAsType(source, R.id.editText36, "field 'money'", EditText.class);
      // One lookup serves both the field and the click listener, so it is cast separately rather
      // than fetched by type.
      view = finder.findRequiredView(source, R.id.imageView166, "field 'qingChu' and method 'click'");
      target.qingChu = finder.castView(view, R.id.imageView166, "field 'qingChu'");
      view2131493286 = view;
      // Both listeners call the same click method, which must tell the two views apart by the View
      // it receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.button19, "field 'confirm' and method 'click'");
      target.confirm = finder.castView(view, R.id.button19, "field 'confirm'");
      view2131493287 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      target.bankName = finder.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
      target.bankName2 = finder.findRequiredViewAsType(source, R.id.bankName2, "field 'bankName2'", TextView.class);
      target.bankNum = finder.findRequiredViewAsType(source, R.id.bankNum, "field 'bankNum'", TextView.class);
      target.bankIcon = finder.findRequiredViewAsType(source, R.id.bankIcon, "field 'bankIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings already cleared, so a second unbind throws instead of
      // silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.whole = null;
      target.title = null;
      target.money = null;
      target.qingChu = null;
      target.confirm = null;
      target.bankName = null;
      target.bankName2 = null;
      target.bankNum = null;
      target.bankIcon = null;

      // Detaching the listeners drops their reference to the target, so the views no longer keep
      // the activity reachable.
      view2131493286.setOnClickListener(null);
      view2131493286 = null;
      view2131493287.setOnClickListener(null);
      view2131493287 = null;

      // Cleared last, which arms the guard above for any later call.
      this.target = null;
    }
  }
}
