/*
 * Wires CuoShangActivity to its layout. Seven display and input views are looked up by id and
 * stored in the activity, and the cancel and confirm buttons are stored and both routed to the
 * activity's single onClick. bind hands all of this to an InnerUnbinder. It keeps the activity and
 * both button views, so unbind can null the fields, detach the click listeners and refuse a second
 * call.
 */
package com.pelranor.Enterprise.Job;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class CuoShangActivity$$ViewBinder<T extends CuoShangActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CuoShangActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the cancel button view so unbind can still reach it to remove its listener after
     * target.cancel has been nulled.
     */
    private View view2131493085;

    /**
     * Same role as the field above, for the confirm button.
     */
    private View view2131493045;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.from = finder.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
      target.to = finder.findRequiredViewAsType(source, R.id.to, "field 'to'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
      target.csPrice = finder.findRequiredViewAsType(source, R.id.csPrice, "field 'csPrice'", EditText.class);
      target.reason = finder.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
      target.whole = finder.findRequiredViewAsType(source, R.id.whole, "field 'whole'", LinearLayout.class);
      target.textView109 = finder.findRequiredViewAsType(source, R.id.textView109, "field 'textView109'", TextView.class);
      // The untyped lookup is used because this one view is both cast into the Button field and
      // given a click listener. The error text names both uses.
      View view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
      target.cancel = (Button) finder.castView(view, R.id.cancel, "field 'cancel'");
      view2131493085 = view;
      // The debouncing listener ignores a click that follows too closely on one already handled,
      // so a fast double tap reaches onClick once. Both buttons share onClick, which must tell
      // them apart by the view passed in.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
      target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
      view2131493045 = view;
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

      target.from = null;
      target.to = null;
      target.price = null;
      target.csPrice = null;
      target.reason = null;
      target.whole = null;
      target.textView109 = null;
      target.cancel = null;
      target.confirm = null;

      // Listeners are removed through the kept views, since the target fields were nulled just
      // above. Otherwise the anonymous listeners would keep the activity reachable from the views.
      view2131493085.setOnClickListener(null);
      view2131493085 = null;
      view2131493045.setOnClickListener(null);
      view2131493045 = null;

      // Clearing target last makes any later unbind call throw.
      this.target = null;
    }
  }
}
