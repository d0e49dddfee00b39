/*
 * Binds the views of a PersonAuthActivity layout to the activity's fields and routes clicks on
 * four of them to the activity's click method; unbind later undoes both. Each view is looked up by
 * id in source through the Finder, and a missing view makes the required lookup fail while
 * binding. InnerUnbinder keeps the four clickable views so their listeners can be removed later.
 * Call unbind once after binding; a second call throws.
 */
package com.pelranor.Enterprise.Info;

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

public class PersonAuthActivity$$ViewBinder<T extends PersonAuthActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonAuthActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View idcard1View;

    private View idcard2View;

    private View lin3View;

    private View confirmView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
      target.birthday = finder.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
      target.idnum = finder.findRequiredViewAsType(source, R.id.idnum, "field 'idnum'", EditText.class);
      // A plain lookup followed by castView is used instead of findRequiredViewAsType because the
      // raw view is also kept for its listener. The description string names both the field and
      // the method so a failed lookup reports both.
      view = finder.findRequiredView(source, R.id.idcard1, "field 'idcard1' and method 'click'");
      target.idcard1 = (ImageView) finder.castView(view, R.id.idcard1, "field 'idcard1'");
      idcard1View = view;
      // Butter Knife's debouncing listener drops a rapid repeat tap, so click runs once per tap
      // burst. The view passed as p0 lets click tell the four sources apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.idcard2, "field 'idcard2' and method 'click'");
      target.idcard2 = (ImageView) finder.castView(view, R.id.idcard2, "field 'idcard2'");
      idcard2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      target.whole = finder.findRequiredViewAsType(source, R.id.whole, "field 'whole'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'click'");
      target.lin3 = (LinearLayout) finder.castView(view, R.id.lin3, "field 'lin3'");
      lin3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      target.authStatus = finder.findRequiredViewAsType(source, R.id.authStatus, "field 'authStatus'", TextView.class);
      // The confirm field is bound to the button12 id, not to an id named confirm.
      view = finder.findRequiredView(source, R.id.button12, "field 'confirm' and method 'click'");
      target.confirm = (Button) finder.castView(view, R.id.button12, "field 'confirm'");
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.name = null;
      target.birthday = null;
      target.idnum = null;
      target.idcard1 = null;
      target.idcard2 = null;
      target.whole = null;
      target.lin3 = null;
      target.authStatus = null;
      target.confirm = null;

      // Each listener holds target, so clearing it stops a surviving view from keeping the
      // activity reachable.
      idcard1View.setOnClickListener(null);
      idcard1View = null;
      idcard2View.setOnClickListener(null);
      idcard2View = null;
      lin3View.setOnClickListener(null);
      lin3View = null;
      confirmView.setOnClickListener(null);
      confirmView = null;

      // Clearing target makes a repeated unbind hit the exception above.
      this.target = null;
    }
  }
}
