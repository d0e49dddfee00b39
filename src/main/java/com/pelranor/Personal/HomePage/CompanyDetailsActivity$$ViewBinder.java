/*
 * Connects the views of the company details layout to fields of a CompanyDetailsActivity and wires
 * two of them to its click method. The constructor of InnerUnbinder does every lookup and also
 * registers the listeners. unbind nulls the same fields and removes both listeners. Calls must
 * pair: one bind, then at most one unbind.
 */
package com.pelranor.Personal.HomePage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.NoSlideListView;

import me.biubiubiu.justifytext.library.JustifyTextView;

public class CompanyDetailsActivity$$ViewBinder<T extends CompanyDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CompanyDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the guanzhu field, which unbind clears first, so the listener can still be
     * removed afterwards.
     */
    private View checkBox4View;

    /**
     * Holds the all_evaluate view for the same reason, so its listener can be removed after
     * allEvaluate is cleared.
     */
    private View allEvaluateView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.lv = finder.findRequiredViewAsType(source, R.id.view2, "field 'lv'", NoSlideListView.class);
      // One lookup serves both the field and the click binding, and castView then narrows the view
      // to CheckBox.
      view = finder.findRequiredView(source, R.id.checkBox4, "field 'guanzhu' and method 'click'");
      target.guanzhu = (CheckBox) finder.castView(view, R.id.checkBox4, "field 'guanzhu'");
      checkBox4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the tapped view, so click can tell checkBox4 from all_evaluate by its id.
          target.click(p0);
        }
      });
      target.companyHead = finder.findRequiredViewAsType(source, R.id.companyHead, "field 'companyHead'", CircleImageView.class);
      target.companyName = finder.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
      target.companyRating = finder.findRequiredViewAsType(source, R.id.companyRating, "field 'companyRating'", RatingBar.class);
      target.companyGrade = finder.findRequiredViewAsType(source, R.id.companyGrade, "field 'companyGrade'", TextView.class);
      target.companyEvaluateNum = finder.findRequiredViewAsType(source, R.id.companyEvaluateNum, "field 'companyEvaluateNum'", TextView.class);
      target.companyPosition = finder.findRequiredViewAsType(source, R.id.companyPosition, "field 'companyPosition'", TextView.class);
      // Same pattern as checkBox4: one view is both stored as a LinearLayout and wired to click.
      view = finder.findRequiredView(source, R.id.all_evaluate, "field 'allEvaluate' and method 'click'");
      target.allEvaluate = (LinearLayout) finder.castView(view, R.id.all_evaluate, "field 'allEvaluate'");
      allEvaluateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both listeners call the same click method and hand it the tapped view.
          target.click(p0);
        }
      });
      target.companyIntro = finder.findRequiredViewAsType(source, R.id.companyIntro, "field 'companyIntro'", JustifyTextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lv = null;
      target.guanzhu = null;
      target.companyHead = null;
      target.companyName = null;
      target.companyRating = null;
      target.companyGrade = null;
      target.companyEvaluateNum = null;
      target.companyPosition = null;
      target.allEvaluate = null;
      target.companyIntro = null;

      // Removing both listeners drops their references to the activity. Without this, the views
      // would keep the activity alive.
      checkBox4View.setOnClickListener(null);
      checkBox4View = null;
      allEvaluateView.setOnClickListener(null);
      allEvaluateView = null;

      // Cleared last, so any later unbind call hits the guard above.
      this.target = null;
    }
  }
}
