/*
 * Binds a RegisterActivity_PE to its layout through ButterKnife. bind returns an InnerUnbinder
 * whose constructor finds each required view in the source and stores it in the target's fields.
 * Clicks on the send-verify text and the register button are routed to target.click. The unbinder
 * keeps both clicked views so unbind can detach their listeners, null the target fields and drop
 * its own references; a second unbind throws.
 */
package com.pelranor.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class RegisterActivity_PE$$ViewBinder<T extends RegisterActivity_PE> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterActivity_PE> implements Unbinder {
    protected T target;

    private View sendVerifyView;

    private View registerView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.whole = finder.findRequiredViewAsType(source, R.id.whole, "field 'whole'", LinearLayout.class);
      View view;
      // The view is fetched as a plain View so it can be cast into the field and also kept in
      // sendVerifyView for listener removal.
      view = finder.findRequiredView(source, R.id.textView24, "field 'send_verify' and method 'click'");
      target.send_verify = (TextView) finder.castView(view, R.id.textView24, "field 'send_verify'");
      sendVerifyView = view;
      // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.click(clickedView);
        }
      });
      target.tel = finder.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
      target.verify = finder.findRequiredViewAsType(source, R.id.verify, "field 'verify'", EditText.class);
      target.pwd = finder.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
      // The register view has no target field; it is kept only in registerView so unbind can clear
      // its listener.
      view = finder.findRequiredView(source, R.id.register, "method 'click'");
      registerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.click(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end of unbind, so this rejects any repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.whole = null;
      target.send_verify = null;
      target.tel = null;
      target.verify = null;
      target.pwd = null;

      sendVerifyView.setOnClickListener(null);
      sendVerifyView = null;
      registerView.setOnClickListener(null);
      registerView = null;

      this.target = null;
    }
  }
}
