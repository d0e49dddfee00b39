/*
 * Connects the fields of a ZhaoHuiZhiFuPwdActivity to views in its layout and routes taps on its
 * two buttons to the activity's click method. bind builds an InnerUnbinder whose constructor does
 * every lookup in one pass. Its unbind later nulls those fields and detaches the listeners, and it
 * may be called only once.
 */
package com.pelranor.Wallet;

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

public class ZhaoHuiZhiFuPwdActivity$$ViewBinder<T extends ZhaoHuiZhiFuPwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZhaoHuiZhiFuPwdActivity> implements Unbinder {
    protected T target;

    private View confirmView;

    private View getVerifyCodeView;

    /**
     * Each findRequired call fails when the id is absent from source, so every view listed here
     * must exist in the layout before bind is called.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.linearLayout20 = finder.findRequiredViewAsType(source, R.id.linearLayout20, "field 'linearLayout20'", LinearLayout.class);
      target.idnum = finder.findRequiredViewAsType(source, R.id.idnum, "field 'idnum'", EditText.class);
      View view;
      view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'click'");
      target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
      // The raw view is kept separately so unbind can still remove its listener after
      // target.confirm has been set to null.
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
            // Both buttons call the same click method, so the activity must tell them apart by the
            // view it is passed, for example by its id.
            target.click(view);
        }
      });
      target.whole = finder.findRequiredViewAsType(source, R.id.whole, "field 'whole'", LinearLayout.class);
      target.telNum = finder.findRequiredViewAsType(source, R.id.telNum, "field 'telNum'", TextView.class);
      target.verifyCode = finder.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'click'");
      target.getVerifyCode = (Button) finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
      getVerifyCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
            target.click(view);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, because the fields and listeners
      // were cleared the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.name = null;
      target.linearLayout20 = null;
      target.idnum = null;
      target.confirm = null;
      target.whole = null;
      target.telNum = null;
      target.verifyCode = null;
      target.getVerifyCode = null;

      confirmView.setOnClickListener(null);
      confirmView = null;
      getVerifyCodeView.setOnClickListener(null);
      getVerifyCodeView = null;

      this.target = null;
    }
  }
}
