/*
 * Binds the title, status, time and ok fields of the evaluation row holder to their views by id,
 * and returns an Unbinder that nulls them again.
 */
package com.pelranor.adapter.parttimer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class EvaluationAdapter$ViewHolder$$ViewBinder<T extends EvaluationAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup is required, so a row layout lacking any of the four ids fails here with an
     * error quoting the field.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_evaluation_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.item_evaluation_title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.item_evaluation_status, "field 'mStatus'");
        target.mStatus = finder.castView(view, R.id.item_evaluation_status, "field 'mStatus'");
        view = (View) finder.findRequiredView(source, R.id.item_evaluation_time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.item_evaluation_time, "field 'mTime'");
        view = (View) finder.findRequiredView(source, R.id.item_evaluation_ok, "field 'mOk'");
        target.mOk = finder.castView(view, R.id.item_evaluation_ok, "field 'mOk'");
        return new Unbinder() { @Override public void unbind() { EvaluationAdapter$ViewHolder$$ViewBinder.this.unbind(target); } };
    }

    /**
     * Clears the fields in bind order. The views stay attached to the row, and only the holder's
     * references are dropped.
     */
    public void unbind(T target) {
        target.mTitle = null;
        target.mStatus = null;
        target.mTime = null;
        target.mOk = null;
    }
}
