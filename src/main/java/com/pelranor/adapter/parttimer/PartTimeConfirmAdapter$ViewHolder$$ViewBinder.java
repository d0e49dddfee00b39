/*
 * Fills the eight view fields of a PartTimeConfirmAdapter.ViewHolder from a row's view tree,
 * finding each view by resource id and casting it to the field's type. bind must run before the
 * holder's fields are read. The Unbinder it returns calls unbind, which clears every field so the
 * holder stops referring to the views.
 */
package com.pelranor.adapter.parttimer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class PartTimeConfirmAdapter$ViewHolder$$ViewBinder<T extends PartTimeConfirmAdapter.ViewHolder> implements ViewBinder<T> {

    /**
     * Each findRequiredView call fails with the quoted field description in its message when the
     * id is missing from source, so a layout that lacks any of these ids stops binding at that
     * view.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        // One local is reused for every lookup and only carries the found view into the cast that
        // follows it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_part_time_confirm_type, "field 'mTvType'");
        target.mTvType = (TextView) finder.castView(view, R.id.item_part_time_confirm_type, "field 'mTvType'");
        view = (View) finder.findRequiredView(source, R.id.item_part_time_confirm_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.item_part_time_confirm_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.item_part_time_confirm_area, "field 'mTvArea'");
        target.mTvArea = (TextView) finder.castView(view, R.id.item_part_time_confirm_area, "field 'mTvArea'");
        view = (View) finder.findRequiredView(source, R.id.item_part_time_confirm_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.item_part_time_confirm_time, "field 'mTvTime'");
        view = (View) finder.findRequiredView(source, R.id.item_part_time_confirm_money, "field 'mTvMoney'");
        target.mTvMoney = (TextView) finder.castView(view, R.id.item_part_time_confirm_money, "field 'mTvMoney'");
        view = (View) finder.findRequiredView(source, R.id.item_part_time_confirm_xy, "field 'mImageXy'");
        target.mImageXy = (ImageView) finder.castView(view, R.id.item_part_time_confirm_xy, "field 'mImageXy'");
        view = (View) finder.findRequiredView(source, R.id.item_part_time_confirm_sure, "field 'mBtnSure'");
        target.mBtnSure = (Button) finder.castView(view, R.id.item_part_time_confirm_sure, "field 'mBtnSure'");
        view = (View) finder.findRequiredView(source, R.id.item_part_time_confirm_dismiss, "field 'mBtnDissmiss'");
        target.mBtnDissmiss = (Button) finder.castView(view, R.id.item_part_time_confirm_dismiss, "field 'mBtnDissmiss'");
        // The returned Unbinder keeps both target and this binder, so calling its unbind later
        // clears the same holder that was bound here.
        return new Unbinder() { @Override public void unbind() { PartTimeConfirmAdapter$ViewHolder$$ViewBinder.this.unbind(target); } };
    }

    public void unbind(T target) {

        target.mTvType = null;
        target.mTvName = null;
        target.mTvArea = null;
        target.mTvTime = null;
        target.mTvMoney = null;
        target.mImageXy = null;
        target.mBtnSure = null;
        target.mBtnDissmiss = null;
    }
}
