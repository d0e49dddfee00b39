/*
 * Wires ResumeActivity's annotated fields to the views found in the given source and sends taps on
 * the edit view to the activity's click method, then undoes that wiring. bind creates an
 * InnerUnbinder. Its constructor does every lookup through the Finder and keeps the target and the
 * edit view so that unbind can clear them later. unbind can succeed only once per binding: a
 * second call finds target null and throws.
 */
package com.pelranor.Personal.PersonInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.WordWrapView;

import me.biubiubiu.justifytext.library.JustifyTextView;

/**
 * ResumeActivity $$ViewBinder类
 */
public class ResumeActivity$$ViewBinder<T extends com.pelranor.Personal.PersonInfo.ResumeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity and the one view that carries a listener. unbind nulls both, so the
     * binding keeps no reference to the activity afterwards.
     */
    protected static class InnerUnbinder<T extends ResumeActivity> implements Unbinder {

        protected T target;

        private View editView;

        /**
         * Each findRequired call fails with an error naming the field if the id is missing or the
         * view has the wrong type. The source must therefore already contain the inflated layout
         * when binding runs.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.vp1 = finder.findRequiredViewAsType(source, R.id.view9, "field 'vp1'", WordWrapView.class);
            target.vp2 = finder.findRequiredViewAsType(source, R.id.view10, "field 'vp2'", WordWrapView.class);
            target.vp3 = finder.findRequiredViewAsType(source, R.id.view11, "field 'vp3'", WordWrapView.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            View view;
            // The edit view is fetched once as a plain View so the same instance can be cast into
            // the field and also receive the click listener. The description string names both
            // uses for error messages.
            view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'click'");
            target.edit = finder.castView(view, R.id.edit, "field 'edit'");
            editView = view;
            // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap
            // reaches target.click once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
            target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
            target.school = finder.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
            target.tel = finder.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
            target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
            target.intro = finder.findRequiredViewAsType(source, R.id.intro, "field 'intro'", JustifyTextView.class);
            target.experience = finder.findRequiredViewAsType(source, R.id.experience, "field 'experience'", JustifyTextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target marks a finished unbind, so calling unbind again throws instead of
            // passing silently.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");


            target.vp1 = null;

            target.vp2 = null;

            target.vp3 = null;

            target.title = null;

            target.edit = null;

            target.name = null;

            target.sex = null;

            target.school = null;

            target.tel = null;

            target.head = null;

            target.intro = null;

            target.experience = null;

            // The listener captures the target, so it is removed from the kept view. Clearing only
            // the field would leave the view holding the activity.
            editView.setOnClickListener(null);
            editView = null;

            this.target = null;
        }
    }
}
