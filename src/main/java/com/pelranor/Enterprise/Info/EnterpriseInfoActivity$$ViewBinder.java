/*
 * Binds the views of an enterprise info screen onto fields of the target activity, sends clicks on
 * seven views to its single Click method, and later undoes both. bind passes the work to
 * InnerUnbinder. Its constructor looks up each view by resource id in the source and keeps its own
 * reference to every clickable one. unbind then clears the target's fields and detaches those
 * listeners. unbind may run only once per binding, because a second call finds target already null
 * and throws.
 */
package com.pelranor.Enterprise.Info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class EnterpriseInfoActivity$$ViewBinder<T extends com.pelranor.Enterprise.Info.EnterpriseInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller keeps the returned unbinder and calls unbind when the views are released; the
    // unbinder holds every reference needed to detach the listeners.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pelranor.Enterprise.Info.EnterpriseInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Each click-bound view is kept here instead of being read back from target. lin1, lin3, lin4
     * and lin7 have no field on the target, yet unbind still has to reach them to remove their
     * listeners.
     */
    private View confirmView;
    private View lin2View;
    private View lin5View;
    private View lin1View;
    private View lin3View;
    private View lin4View;
    private View lin7View;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if no view has this id or if the view is not of the given
      // class. The description string names the field in that failure.
      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
      target.enterprise = finder.findRequiredViewAsType(source, R.id.enterprise, "field 'enterprise'", TextView.class);
      target.intro = finder.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.tel = finder.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
      target.email = finder.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
      // confirm is both a field and a click source. The view is therefore looked up untyped, then
      // cast for the field, then stored for unbind.
      view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'Click'");
      target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
      confirmView = view;
      // All seven listeners forward to the same Click, passing the clicked view, so Click has to
      // tell its sources apart from that argument.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      target.whole = finder.findRequiredViewAsType(source, R.id.whole, "field 'whole'", ScrollView.class);
      view = finder.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'Click'");
      target.lin2 = (LinearLayout) finder.castView(view, R.id.lin2, "field 'lin2'");
      lin2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'Click'");
      target.lin5 = (LinearLayout) finder.castView(view, R.id.lin5, "field 'lin5'");
      lin5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      // Only a listener is attached here, with no target field, which is why the description names
      // just the method.
      view = finder.findRequiredView(source, R.id.lin1, "method 'Click'");
      lin1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lin3, "method 'Click'");
      lin3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lin4, "method 'Click'");
      lin4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lin7, "method 'Click'");
      lin7View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // This guard turns a repeated unbind into an explicit error instead of a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head = null;
      target.enterprise = null;
      target.intro = null;
      target.address = null;
      target.name = null;
      target.tel = null;
      target.email = null;
      target.confirm = null;
      target.whole = null;
      target.lin2 = null;
      target.lin5 = null;

      // Each anonymous listener captures target. Clearing them keeps the views from holding the
      // activity after unbinding.
      confirmView.setOnClickListener(null);
      confirmView = null;
      lin2View.setOnClickListener(null);
      lin2View = null;
      lin5View.setOnClickListener(null);
      lin5View = null;
      lin1View.setOnClickListener(null);
      lin1View = null;
      lin3View.setOnClickListener(null);
      lin3View = null;
      lin4View.setOnClickListener(null);
      lin4View = null;
      lin7View.setOnClickListener(null);
      lin7View = null;

      // Nulling target last marks this unbinder as spent, which the guard at the top checks.
      this.target = null;
    }
  }
}
