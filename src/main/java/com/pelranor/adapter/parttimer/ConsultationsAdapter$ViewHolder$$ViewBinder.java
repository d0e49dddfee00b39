/*
 * Binds the four fields of the consultation row holder to their views by id and clears them on
 * unbind. ButterKnife.bind(vh, convertView) in the adapter reaches this class once per inflated
 * row, so each holder keeps its views for as long as the row is recycled.
 */
package com.pelranor.adapter.parttimer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class ConsultationsAdapter$ViewHolder$$ViewBinder<T extends ConsultationsAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * A missing id or a wrong view type fails the lookup with an error naming the field, so the
     * row layout must contain all four ids.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_constion_name, "field 'itemConstionName'");
        target.itemConstionName = finder.castView(view, R.id.item_constion_name, "field 'itemConstionName'");
        view = (View) finder.findRequiredView(source, R.id.item_constion_time, "field 'itemConstionTime'");
        target.itemConstionTime = finder.castView(view, R.id.item_constion_time, "field 'itemConstionTime'");
        view = (View) finder.findRequiredView(source, R.id.item_constion_status, "field 'itemConstionStatus'");
        target.itemConstionStatus = finder.castView(view, R.id.item_constion_status, "field 'itemConstionStatus'");
        // The second time field is bound to a numbered id, not to one named like the other three.
        view = (View) finder.findRequiredView(source, R.id.textView9, "field 'itemConstiontime2'");
        target.itemConstiontime2 = finder.castView(view, R.id.textView9, "field 'itemConstiontime2'");
        return new Unbinder() { @Override public void unbind() { ConsultationsAdapter$ViewHolder$$ViewBinder.this.unbind(target); } };
    }

    public void unbind(T target) {
        target.itemConstionName = null;
        target.itemConstionTime = null;
        target.itemConstionStatus = null;
        target.itemConstiontime2 = null;
    }
}
