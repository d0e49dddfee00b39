/*
 * Binds a MainPageFragment's widget fields and click handlers to the views found in a given
 * source, and later releases them. bind hands the work to InnerUnbinder, whose constructor looks
 * up each view by resource id through the Finder. It assigns twenty views to the fragment's fields
 * and attaches debouncing click listeners to fourteen views, all of which forward to target.click.
 * The returned Unbinder holds the target and the clickable views until unbind nulls the fields,
 * detaches the listeners and drops its own references; a second unbind throws.
 */
package com.pelranor.Personal.HomePage;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.MyScrollView;
import com.pelranor.Zzzz.Tool.NoSlideListView;

/**
 * Implements ButterKnife's ViewBinder for MainPageFragment and its subclasses, so the binding is
 * expressed once for the whole type family.
 */
public class MainPageFragment$$ViewBinder<T extends MainPageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen eagerly inside this constructor, so a missing
    // required view fails here rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the binding state for one bind call: the target plus each view that received a listener,
   * kept so unbind can detach exactly those listeners.
   */
  protected static class InnerUnbinder<T extends MainPageFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that bindings
     * were already cleared.
     */
    protected T target;

    /**
     * Click-only view references like this one exist solely so unbind can reach the view again to
     * remove its listener; they are not exposed to the fragment.
     */
    private View tripView;

    private View authView;

    private View myOrderView;

    private View zuoShangView;

    private View typeView;

    private View areaView;

    private View payView;

    private View distanceView;

    private View topTypeView;

    private View topAreaView;

    private View topPayView;

    private View topDistanceView;

    private View policeView;

    private View insView;

    /**
     * Lookups run against source, such as the fragment's root view, in the order written; if a
     * required id is missing, the Finder throws and later fields stay unassigned.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused scratch variable for views that need both a lookup and a listener, so each is
      // fetched once and then cast, stored and wired.
      View view;
      // The quoted description names the field for the Finder's error message when R.id.view3 is
      // absent or is not a NoSlideListView.
      target.mOrderLv = finder.findRequiredViewAsType(source, R.id.view3, "field 'mOrderLv'", NoSlideListView.class);
      target.myorder = finder.findRequiredViewAsType(source, R.id.imageView121, "field 'myorder'", ImageView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.partLv = finder.findRequiredViewAsType(source, R.id.listView15, "field 'partLv'", NoSlideListView.class);
      target.filtrate1 = finder.findRequiredViewAsType(source, R.id.filtrate1, "field 'filtrate1'", LinearLayout.class);
      target.filtrate2 = finder.findRequiredViewAsType(source, R.id.filtrate2, "field 'filtrate2'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView7, "field 'scrollView'", MyScrollView.class);
      target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
      target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
      // trip is used both as a field and as a click source, so it is fetched untyped first, then
      // cast for the field while the raw View keeps the listener.
      view = finder.findRequiredView(source, R.id.trip, "field 'trip' and method 'click'");
      target.trip = (LinearLayout) finder.castView(view, R.id.trip, "field 'trip'");
      tripView = view;
      // DebouncingOnClickListener suppresses a click that arrives while an earlier debounced click
      // is still pending, so quick double taps reach target.click only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every handler passes the clicked view through unchanged; target.click has only that
          // view to tell the fourteen sources apart.
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.auth, "field 'auth' and method 'click'");
      target.auth = (LinearLayout) finder.castView(view, R.id.auth, "field 'auth'");
      authView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      // Two parallel sets of four TextViews are bound here, typeT to distanceT and typeT1 to
      // distanceT1; both sets must exist in the layout.
      target.typeT = finder.findRequiredViewAsType(source, R.id.typeT, "field 'typeT'", TextView.class);
      target.areaT = finder.findRequiredViewAsType(source, R.id.areaT, "field 'areaT'", TextView.class);
      target.salaryT = finder.findRequiredViewAsType(source, R.id.salaryT, "field 'salaryT'", TextView.class);
      target.distanceT = finder.findRequiredViewAsType(source, R.id.distanceT, "field 'distanceT'", TextView.class);
      target.typeT1 = finder.findRequiredViewAsType(source, R.id.typeT1, "field 'typeT1'", TextView.class);
      target.areaT1 = finder.findRequiredViewAsType(source, R.id.areaT1, "field 'areaT1'", TextView.class);
      target.salaryT1 = finder.findRequiredViewAsType(source, R.id.salaryT1, "field 'salaryT1'", TextView.class);
      target.distanceT1 = finder.findRequiredViewAsType(source, R.id.distanceT1, "field 'distanceT1'", TextView.class);
      target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
      // From here on the views are bound for clicks only: the fragment gets no field for them,
      // only the listener, and this class keeps the sole reference.
      view = finder.findRequiredView(source, R.id.my_order, "method 'click'");
      myOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.zuoShang, "method 'click'");
      zuoShangView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.type, "method 'click'");
      typeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.area, "method 'click'");
      areaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.pay, "method 'click'");
      payView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.distance, "method 'click'");
      distanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      // The top_ ids form a second group of four clickable views beside type, area, pay and
      // distance, all routed to the same click method.
      view = finder.findRequiredView(source, R.id.top_type, "method 'click'");
      topTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.top_area, "method 'click'");
      topAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.top_pay, "method 'click'");
      topPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.top_distance, "method 'click'");
      topDistanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.police, "method 'click'");
      policeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ins, "method 'click'");
      insView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
    }

    /**
     * Reverses the constructor's work; it assumes every view reference below is still non-null,
     * which holds only for the first call.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind is reported as an error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fragment's fields lets the bound views be released while the fragment itself
      // survives.
      target.mOrderLv = null;
      target.myorder = null;
      target.viewPager = null;
      target.partLv = null;
      target.filtrate1 = null;
      target.filtrate2 = null;
      target.scrollView = null;
      target.frame = null;
      target.city = null;
      target.trip = null;
      target.auth = null;
      target.typeT = null;
      target.areaT = null;
      target.salaryT = null;
      target.distanceT = null;
      target.typeT1 = null;
      target.areaT1 = null;
      target.salaryT1 = null;
      target.distanceT1 = null;
      target.swip = null;

      // Removing each listener breaks the reference from the view back to the anonymous listener
      // and, through it, to the target.
      tripView.setOnClickListener(null);
      tripView = null;
      authView.setOnClickListener(null);
      authView = null;
      myOrderView.setOnClickListener(null);
      myOrderView = null;
      zuoShangView.setOnClickListener(null);
      zuoShangView = null;
      typeView.setOnClickListener(null);
      typeView = null;
      areaView.setOnClickListener(null);
      areaView = null;
      payView.setOnClickListener(null);
      payView = null;
      distanceView.setOnClickListener(null);
      distanceView = null;
      topTypeView.setOnClickListener(null);
      topTypeView = null;
      topAreaView.setOnClickListener(null);
      topAreaView = null;
      topPayView.setOnClickListener(null);
      topPayView = null;
      topDistanceView.setOnClickListener(null);
      topDistanceView = null;
      policeView.setOnClickListener(null);
      policeView = null;
      insView.setOnClickListener(null);
      insView = null;

      // Clearing target last arms the check above, so any later unbind call throws.
      this.target = null;
    }
  }
}
