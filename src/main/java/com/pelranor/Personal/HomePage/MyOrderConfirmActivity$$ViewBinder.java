/*
 * Connects MyOrderConfirmActivity's widget fields to views in its layout, routes five views'
 * clicks to its click method, and undoes all of it on request. bind creates an InnerUnbinder,
 * whose constructor does the lookups and listener wiring straight away. A later unbind clears
 * every field it set and detaches each listener. The unbinder is single-use: the target reference
 * it keeps also marks it as still bound, so a second unbind throws.
 */
package com.pelranor.Personal.HomePage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

@SuppressWarnings("unchecked")
public class MyOrderConfirmActivity$$ViewBinder<T extends MyOrderConfirmActivity> implements ViewBinder<T> {
  /**
   * All lookup work happens at once in the returned unbinder's constructor. Source is what finder
   * searches for the ids, and the target's fields are usable as soon as this returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyOrderConfirmActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here, apart from the target's fields, so unbind can remove their
     * listeners. companyDetails and showJobDates have no field on the target, so these references
     * are the only handle to them.
     */
    private View parttimeAddressView;

    private View insView;

    private View textView320View;

    private View companyDetailsView;

    private View showJobDatesView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws, with a message naming the quoted field, if the id is absent
      // from the layout or its view is not of the given class. Layout ids and field types must
      // therefore stay in step.
      target.guanzhu = finder.findRequiredViewAsType(source, R.id.guanZhu, "field 'guanzhu'", CheckBox.class);
      target.jobImage = finder.findRequiredViewAsType(source, R.id.jobImage, "field 'jobImage'", ImageView.class);
      target.jobType = finder.findRequiredViewAsType(source, R.id.jobType, "field 'jobType'", TextView.class);
      target.jobPrice = finder.findRequiredViewAsType(source, R.id.jobPrice, "field 'jobPrice'", TextView.class);
      target.jobSum2 = finder.findRequiredViewAsType(source, R.id.jobSum2, "field 'jobSum2'", TextView.class);
      target.jobPlace = finder.findRequiredViewAsType(source, R.id.jobPlace, "field 'jobPlace'", TextView.class);
      // A view that is both a field and a click target is found once as a plain View and cast for
      // the field. It is also kept locally, so the same instance gets the listener and is later
      // detached.
      view = finder.findRequiredView(source, R.id.parttimeAddress, "field 'parttimeAddress' and method 'click'");
      target.parttimeAddress = (LinearLayout) finder.castView(view, R.id.parttimeAddress, "field 'parttimeAddress'");
      parttimeAddressView = view;
      // All five listeners forward the clicked view to the one click method, which tells them
      // apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      target.jobType2 = finder.findRequiredViewAsType(source, R.id.jobType2, "field 'jobType2'", TextView.class);
      target.startTime = finder.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
      target.endTime = finder.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
      target.jobSum = finder.findRequiredViewAsType(source, R.id.jobSum, "field 'jobSum'", TextView.class);
      target.jobPrice2 = finder.findRequiredViewAsType(source, R.id.jobPrice2, "field 'jobPrice2'", TextView.class);
      target.jobDate = finder.findRequiredViewAsType(source, R.id.jobDate, "field 'jobDate'", TextView.class);
      target.jobContent = finder.findRequiredViewAsType(source, R.id.jobContent, "field 'jobContent'", TextView.class);
      target.jobContact = finder.findRequiredViewAsType(source, R.id.jobContact, "field 'jobContact'", TextView.class);
      target.jobTel = finder.findRequiredViewAsType(source, R.id.jobTel, "field 'jobTel'", TextView.class);
      target.companyName = finder.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
      target.companyGrade = finder.findRequiredViewAsType(source, R.id.companyGrade, "field 'companyGrade'", RatingBar.class);
      target.companyCreditCode = finder.findRequiredViewAsType(source, R.id.companyCreditCode, "field 'companyCreditCode'", TextView.class);
      target.positionNum = finder.findRequiredViewAsType(source, R.id.positionNum, "field 'positionNum'", TextView.class);
      target.jobTimeLength = finder.findRequiredViewAsType(source, R.id.jobTimeLength, "field 'jobTimeLength'", LinearLayout.class);
      target.jobTimeRange = finder.findRequiredViewAsType(source, R.id.jobTimeRange, "field 'jobTimeRange'", LinearLayout.class);
      target.length = finder.findRequiredViewAsType(source, R.id.timeLength, "field 'length'", TextView.class);
      target.insInfo = finder.findRequiredViewAsType(source, R.id.insNum, "field 'insInfo'", LinearLayout.class);
      target.isRead = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'isRead'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.ins, "field 'ins' and method 'click'");
      target.ins = (TextView) finder.castView(view, R.id.ins, "field 'ins'");
      insView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      // The layout id textView320 backs the confirmPay field. Field and id names differ, so a
      // rename must change both.
      view = finder.findRequiredView(source, R.id.textView320, "field 'confirmPay' and method 'click'");
      target.confirmPay = (TextView) finder.castView(view, R.id.textView320, "field 'confirmPay'");
      textView320View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      // Bound only for its click: nothing is assigned to the target.
      view = finder.findRequiredView(source, R.id.companyDetails, "method 'click'");
      companyDetailsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.showJobDates, "method 'click'");
      showJobDatesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, any later access to these fields on the activity sees null.
      target.guanzhu = null;
      target.jobImage = null;
      target.jobType = null;
      target.jobPrice = null;
      target.jobSum2 = null;
      target.jobPlace = null;
      target.parttimeAddress = null;
      target.jobType2 = null;
      target.startTime = null;
      target.endTime = null;
      target.jobSum = null;
      target.jobPrice2 = null;
      target.jobDate = null;
      target.jobContent = null;
      target.jobContact = null;
      target.jobTel = null;
      target.companyName = null;
      target.companyGrade = null;
      target.companyCreditCode = null;
      target.positionNum = null;
      target.jobTimeLength = null;
      target.jobTimeRange = null;
      target.length = null;
      target.insInfo = null;
      target.isRead = null;
      target.ins = null;
      target.confirmPay = null;

      // Listeners are removed too, since each anonymous listener captures target and would
      // otherwise keep it reachable from the views.
      parttimeAddressView.setOnClickListener(null);
      parttimeAddressView = null;
      insView.setOnClickListener(null);
      insView = null;
      textView320View.setOnClickListener(null);
      textView320View = null;
      companyDetailsView.setOnClickListener(null);
      companyDetailsView = null;
      showJobDatesView.setOnClickListener(null);
      showJobDatesView = null;

      // Cleared last, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
