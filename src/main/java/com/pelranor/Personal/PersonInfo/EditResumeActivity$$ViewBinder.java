/*
 * Binds EditResumeActivity's views and clicks. bind returns an InnerUnbinder whose constructor
 * does all the binding. Nine display fields plus lin2 and lin3 are set on the target. Ten views
 * send taps to target.click through DebouncingOnClickListener, and each of those ten is also kept
 * in its own field so unbind can detach its listener. unbind clears the target fields, then the
 * listeners and view references, then target; a second call throws IllegalStateException.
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

/**
 * EditResumeActivity $$ViewBinder类
 */
public class EditResumeActivity$$ViewBinder<T extends com.pelranor.Personal.PersonInfo.EditResumeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EditResumeActivity> implements Unbinder {

        /**
         * Non-null while bound; null after unbind marks the bindings as cleared.
         */
        protected T target;
        /**
         * Held only so unbind can remove the listener; lin1 and the other click-only views have no
         * field on the target.
         */
        private View lin1View;
        private View lin3View;
        private View lin2View;
        private View lin4View;
        private View lin5View;
        private View lin6View;
        private View lin7View;
        private View lin9View;
        private View button11View;
        private View lin10View;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Required lookups: a missing view or wrong type stops binding, and the description
            // string names the field in that error.
            target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
            target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
            target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
            target.school = finder.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
            target.email = finder.findRequiredViewAsType(source, R.id.tel, "field 'email'", TextView.class);
            target.intro = finder.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
            target.experience = finder.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
            target.intention = finder.findRequiredViewAsType(source, R.id.intention, "field 'intention'", TextView.class);
            target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
            // lin1 gets only a click handler; the target keeps no reference to it.
            view = finder.findRequiredView(source, R.id.lin1, "method 'click'");
            lin1View = view;
            // Every bound view routes to the same target.click, which must tell them apart by the
            // view passed in; the debouncing listener filters rapid repeat taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            // lin2 and lin3 are found once and serve both as target fields, cast to the field's
            // declared type, and as click sources.
            view = finder.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'click'");
            target.lin3 = finder.castView(view, R.id.lin3, "field 'lin3'");
            lin3View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'click'");
            target.lin2 = finder.castView(view, R.id.lin2, "field 'lin2'");
            lin2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lin4, "method 'click'");
            lin4View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lin5, "method 'click'");
            lin5View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lin6, "method 'click'");
            lin6View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lin7, "method 'click'");
            lin7View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lin9, "method 'click'");
            lin9View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            // button11 shares the same click handler as the rows.
            view = finder.findRequiredView(source, R.id.button11, "method 'click'");
            button11View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lin10, "method 'click'");
            lin10View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Copied to a local so the check and the clears act on one reference.
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            // Only fields set in the constructor are cleared here, the eleven display and row
            // fields.
            target.head = null;
            target.name = null;
            target.lin2 = null;
            target.sex = null;
            target.lin3 = null;
            target.school = null;
            target.email = null;
            target.intro = null;
            target.experience = null;
            target.intention = null;
            target.address = null;

            // Removing each listener drops the anonymous class's hold on target before the view
            // reference is released.
            lin1View.setOnClickListener(null);
            lin1View = null;
            lin3View.setOnClickListener(null);
            lin3View = null;
            lin2View.setOnClickListener(null);
            lin2View = null;
            lin4View.setOnClickListener(null);
            lin4View = null;
            lin5View.setOnClickListener(null);
            lin5View = null;
            lin6View.setOnClickListener(null);
            lin6View = null;
            lin7View.setOnClickListener(null);
            lin7View = null;
            lin9View.setOnClickListener(null);
            lin9View = null;
            button11View.setOnClickListener(null);
            button11View = null;
            lin10View.setOnClickListener(null);
            lin10View = null;

            // Cleared last, so any later unbind call hits the guard above and throws.
            this.target = null;
        }
    }
}
