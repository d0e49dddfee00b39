/*
 * Finds nineteen views in the given source and assigns them to fields of WorkDetailsActivity, a
 * CheckBox and a RatingBar among them, with no click listeners attached. bind builds an
 * InnerUnbinder whose constructor does every lookup. unbind later nulls the same fields and may
 * run only once.
 */
package com.pelranor.Personal.HomePage;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class WorkDetailsActivity$$ViewBinder<T extends WorkDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Only the target is stored, since no listeners are attached and unbind has nothing else to
   * detach.
   */
  protected static class InnerUnbinder<T extends WorkDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call finds the view by id and casts it to the given class, and the Finder reports an
      // error naming the field if the id is absent.
      target.jobImage = finder.findRequiredViewAsType(source, R.id.jobImage, "field 'jobImage'", ImageView.class);
      target.jobType = finder.findRequiredViewAsType(source, R.id.jobType, "field 'jobType'", TextView.class);
      target.jobPrice = finder.findRequiredViewAsType(source, R.id.jobPrice, "field 'jobPrice'", TextView.class);
      target.jobSum2 = finder.findRequiredViewAsType(source, R.id.jobSum2, "field 'jobSum2'", TextView.class);
      target.jobPlace = finder.findRequiredViewAsType(source, R.id.jobPlace, "field 'jobPlace'", TextView.class);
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
      // guanZhu is bound as a CheckBox with no click handler, unlike the part-time binder, which
      // routes its guanZhu view to click.
      target.guanZhu = finder.findRequiredViewAsType(source, R.id.guanZhu, "field 'guanZhu'", CheckBox.class);
      target.positionNum = finder.findRequiredViewAsType(source, R.id.positionNum, "field 'positionNum'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind finds target already null and throws rather than writing to the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field the constructor assigned is cleared here, so the activity holds no views after
      // unbind.
      target.jobImage = null;
      target.jobType = null;
      target.jobPrice = null;
      target.jobSum2 = null;
      target.jobPlace = null;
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
      target.guanZhu = null;
      target.positionNum = null;

      // Nulled last, so the guard above trips only after every field has been cleared.
      this.target = null;
    }
  }
}
