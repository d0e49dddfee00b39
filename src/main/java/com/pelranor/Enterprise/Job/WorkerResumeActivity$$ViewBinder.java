/*
 * Binds the resume screen's views to the fields of a WorkerResumeActivity through ButterKnife's
 * Finder, and can undo that binding later. bind returns an InnerUnbinder. Its constructor looks up
 * each required view by id and assigns it to the matching target field. It also attaches click
 * handlers to the tel and showAll views, and both handlers forward to target.showAll. unbind nulls
 * those fields, detaches both listeners and clears the stored target, so a second unbind call
 * throws.
 */
package com.pelranor.Enterprise.Job;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.NoSlideListView;

import me.biubiubiu.justifytext.library.JustifyTextView;

public class WorkerResumeActivity$$ViewBinder<T extends com.pelranor.Enterprise.Job.WorkerResumeActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pelranor.Enterprise.Job.WorkerResumeActivity> implements
      Unbinder {
    protected T target;

    /**
     * Kept so unbind can still reach the tel view and remove its click listener after the target's
     * tel field has been nulled.
     */
    private View telView;

    private View showAllView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for the two views that need both a field and a listener: the raw View is found
      // once, so the same instance gets the cast field and the handler.
      View view;
      target.edit = finder.findRequiredViewAsType(source, R.id.edit, "field 'edit'", LinearLayout.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
      target.school = finder.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
      view = finder.findRequiredView(source, R.id.tel, "field 'tel' and method 'showAll'");
      target.tel = finder.castView(view, R.id.tel, "field 'tel'");
      telView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.showAll(v);
        }
      });
      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
      target.intro = finder.findRequiredViewAsType(source, R.id.intro, "field 'intro'", JustifyTextView.class);
      target.experince = finder.findRequiredViewAsType(source, R.id.experince, "field 'experince'", JustifyTextView.class);
      target.textView23 = finder.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
      target.works = finder.findRequiredViewAsType(source, R.id.works, "field 'works'", NoSlideListView.class);
      view = finder.findRequiredView(source, R.id.showAll, "field 'showAll' and method 'showAll'");
      target.showAll = finder.castView(view, R.id.showAll, "field 'showAll'");
      showAllView = view;
      // Same handler as tel; showAll tells the two views apart by their id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.showAll(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here instead of reaching
      // the cleared view references below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edit = null;
      target.name = null;
      target.sex = null;
      target.school = null;
      target.tel = null;
      target.head = null;
      target.intro = null;
      target.experince = null;
      target.textView23 = null;
      target.works = null;
      target.showAll = null;

      // Listeners are removed before the references are dropped, so the views no longer hold
      // handlers that capture the target.
      telView.setOnClickListener(null);
      telView = null;
      showAllView.setOnClickListener(null);
      showAllView = null;

      this.target = null;
    }
  }
}
