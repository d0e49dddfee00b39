/*
 * Fills the four view fields of a SignOrOutAdapter.ViewHolder (title, status, time and the action
 * button) by resource id, and returns an Unbinder that later clears them through unbind.
 */
package com.pelranor.adapter.parttimer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class SignOrOutAdapter$ViewHolder$$ViewBinder<T extends SignOrOutAdapter.ViewHolder> implements ViewBinder<T> {

    /**
     * Each lookup fails with the quoted field description when the id is absent from source, so
     * binding stops at the first missing view.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.item_sign_or_out_title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.item_sign_or_out_title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.item_sign_or_out_status, "field 'mStatus'");
        target.mStatus = (TextView) finder.castView(view, R.id.item_sign_or_out_status, "field 'mStatus'");
        view = (View) finder.findRequiredView(source, R.id.item_sign_or_out_time, "field 'mTime'");
        target.mTime = (TextView) finder.castView(view, R.id.item_sign_or_out_time, "field 'mTime'");
        view = (View) finder.findRequiredView(source, R.id.item_sign_or_out_ok, "field 'mOk'");
        target.mOk = (Button) finder.castView(view, R.id.item_sign_or_out_ok, "field 'mOk'");
        return new Unbinder() { @Override public void unbind() { SignOrOutAdapter$ViewHolder$$ViewBinder.this.unbind(target); } };
    }

    /**
     * Nulls the fields so the holder no longer references the row's views after unbinding.
     */
    public void unbind(T target) {

        target.mTitle = null;
        target.mStatus = null;
        target.mTime = null;
        target.mOk = null;
    }
}
