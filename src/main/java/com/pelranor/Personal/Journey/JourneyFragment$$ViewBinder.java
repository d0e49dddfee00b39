/*
 * Wires a JourneyFragment to its layout: it looks up sixteen views into the fragment's fields and
 * sends clicks from six more views to the fragment's onClick. bind does no lookups itself. It
 * builds an InnerUnbinder, whose constructor finds every view at once. That unbinder keeps the
 * fragment and the six clickable views so that unbind can later detach the listeners and null the
 * fields. unbind works once; a second call throws.
 */
package com.pelranor.Personal.Journey;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.NoSlideListView;

public class JourneyFragment$$ViewBinder<T extends JourneyFragment> implements ViewBinder<T> {
  /**
   * A missing or wrongly typed view makes the required lookups throw inside this call, so layout
   * mistakes show up at bind time rather than at first use.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JourneyFragment> implements Unbinder {
    /**
     * Set to null at the end of unbind, and that null is the only signal that the bindings are
     * already cleared.
     */
    protected T target;

    /**
     * These six clickable views are kept only here, not on the target, so that unbind can reach
     * them to remove their listeners.
     */
    private View l1View;

    private View l2View;

    private View l3View;

    private View l4View;

    private View l5View;

    private View historyView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the id in source and casts it to the given class; the quoted text names
      // the field in the error if either step fails.
      target.t1 = finder.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
      target.a1 = finder.findRequiredViewAsType(source, R.id.a1, "field 'a1'", ImageView.class);
      target.lv1 = finder.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", NoSlideListView.class);
      target.t2 = finder.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
      target.a2 = finder.findRequiredViewAsType(source, R.id.a2, "field 'a2'", ImageView.class);
      target.lv2 = finder.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", NoSlideListView.class);
      target.t3 = finder.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
      target.a3 = finder.findRequiredViewAsType(source, R.id.a3, "field 'a3'", ImageView.class);
      target.lv3 = finder.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", NoSlideListView.class);
      target.t4 = finder.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
      target.a4 = finder.findRequiredViewAsType(source, R.id.a4, "field 'a4'", ImageView.class);
      target.lv4 = finder.findRequiredViewAsType(source, R.id.lv4, "field 'lv4'", NoSlideListView.class);
      target.t5 = finder.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
      target.a5 = finder.findRequiredViewAsType(source, R.id.a5, "field 'a5'", ImageView.class);
      target.lv5 = finder.findRequiredViewAsType(source, R.id.lv5, "field 'lv5'", NoSlideListView.class);
      // The field name swip does not follow its id, id_swipe_ly, unlike the other fields.
      target.swip = finder.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'swip'", SwipeRefreshLayout.class);
      // Six views share one handler, and onClick receives the clicked view, so it must tell them
      // apart from that argument. The debouncing listener ignores a further click until its reset
      // is posted back to the main thread, so a double tap calls onClick once.
      View view = finder.findRequiredView(source, R.id.l1, "method 'onClick'");
      l1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The local view is reused for each lookup, so every view is saved to its own field before
      // the next assignment.
      view = finder.findRequiredView(source, R.id.l2, "method 'onClick'");
      l2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.l3, "method 'onClick'");
      l3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.l4, "method 'onClick'");
      l4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.l5, "method 'onClick'");
      l5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.history, "method 'onClick'");
      historyView = view;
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
      // The null target marks an unbinder that has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the fragment from holding on to views after unbind.
      target.t1 = null;
      target.a1 = null;
      target.lv1 = null;
      target.t2 = null;
      target.a2 = null;
      target.lv2 = null;
      target.t3 = null;
      target.a3 = null;
      target.lv3 = null;
      target.t4 = null;
      target.a4 = null;
      target.lv4 = null;
      target.t5 = null;
      target.a5 = null;
      target.lv5 = null;
      target.swip = null;

      // Each listener captures target, so it is removed before the view reference is dropped;
      // otherwise a view would keep the fragment reachable.
      l1View.setOnClickListener(null);
      l1View = null;
      l2View.setOnClickListener(null);
      l2View = null;
      l3View.setOnClickListener(null);
      l3View = null;
      l4View.setOnClickListener(null);
      l4View = null;
      l5View.setOnClickListener(null);
      l5View = null;
      historyView.setOnClickListener(null);
      historyView = null;

      // Cleared last, so any later call to unbind throws at the guard above.
      this.target = null;
    }
  }
}
