/*
 * Ties the views of the part-time details screen to fields of a PartTimeDetailsActivity and later
 * clears them. bind looks up each required view by resource id in the given source, casts it to
 * the field's declared type and stores it on the target. The Unbinder that bind returns calls
 * unbind, which sets those same fields back to null. bind must therefore run before the activity
 * reads any of these fields, and after unbinding every one of them is null.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

/**
 * T is bounded by the activity so the binder can assign its fields directly, which requires those
 * fields to be visible within this package.
 */
public class PartTimeDetailsActivity$$ViewBinder<T extends PartTimeDetailsActivity> implements ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a missing id stops binding with an error that
     * carries the quoted field description. castView likewise fails when the found view is not of
     * the field's type.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is only needed until it has been
        // cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.textView28, "field 'yiQianYue'");
        target.yiQianYue = finder.castView(view, R.id.textView28, "field 'yiQianYue'");
        view = finder.findRequiredView(source, R.id.checkBox3, "field 'collect'");
        target.collect = finder.castView(view, R.id.checkBox3, "field 'collect'");
        view = finder.findRequiredView(source, R.id.activity_part_time_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.activity_part_time_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.activity_part_time_type1, "field 'mTvType1'");
        target.mTvType1 = finder.castView(view, R.id.activity_part_time_type1, "field 'mTvType1'");
        view = finder.findRequiredView(source, R.id.activity_part_person_count1, "field 'mTvCount1'");
        target.mTvCount1 = finder.castView(view, R.id.activity_part_person_count1, "field 'mTvCount1'");
        view = finder.findRequiredView(source, R.id.activity_part_person_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.activity_part_person_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.activity_part_salary1, "field 'mTvSalary1'");
        target.mTvSalary1 = finder.castView(view, R.id.activity_part_salary1, "field 'mTvSalary1'");
        view = finder.findRequiredView(source, R.id.activity_part_salary, "field 'mTvSalary'");
        target.mTvSalary = finder.castView(view, R.id.activity_part_salary, "field 'mTvSalary'");
        view = finder.findRequiredView(source, R.id.activity_part_work_time, "field 'mTvWorkTime'");
        target.mTvWorkTime = finder.castView(view, R.id.activity_part_work_time, "field 'mTvWorkTime'");
        view = finder.findRequiredView(source, R.id.activity_part_work_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.activity_part_work_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.activity_part_interprise_info, "field 'mTvInterpriseInfo'");
        target.mTvInterpriseInfo = finder.castView(view, R.id.activity_part_interprise_info, "field 'mTvInterpriseInfo'");
        view = finder.findRequiredView(source, R.id.activity_part_addre, "field 'mTvAddre'");
        target.mTvAddre = finder.castView(view, R.id.activity_part_addre, "field 'mTvAddre'");
        view = finder.findRequiredView(source, R.id.activity_part_link, "field 'mTvLink'");
        target.mTvLink = finder.castView(view, R.id.activity_part_link, "field 'mTvLink'");
        view = finder.findRequiredView(source, R.id.activity_part_tel, "field 'mTvTel'");
        target.mTvTel = finder.castView(view, R.id.activity_part_tel, "field 'mTvTel'");
        // The two time fields use ids spelled the same as the fields themselves.
        view = finder.findRequiredView(source, R.id.startTM, "field 'startTM'");
        target.startTM = finder.castView(view, R.id.startTM, "field 'startTM'");
        view = finder.findRequiredView(source, R.id.endTM, "field 'endTM'");
        target.endTM = finder.castView(view, R.id.endTM, "field 'endTM'");
        // The list view is the last binding. Its adapter and contents are not touched here.
        view = finder.findRequiredView(source, R.id.listView2, "field 'lv'");
        target.lv = finder.castView(view, R.id.listView2, "field 'lv'");
        // The anonymous Unbinder captures the final target and delegates to this binder's unbind,
        // so the caller can release the views later without keeping a reference to the binder.
        return new Unbinder() { @Override public void unbind() { PartTimeDetailsActivity$$ViewBinder.this.unbind(target); } };
    }

    /**
     * Clears exactly the seventeen fields assigned in bind. Any binding added above needs a
     * matching null here, or the activity keeps holding that view after unbinding.
     */
    public void unbind(T target) {
        target.yiQianYue = null;
        target.collect = null;
        target.mTvType = null;
        target.mTvType1 = null;
        target.mTvCount1 = null;
        target.mTvCount = null;
        target.mTvSalary1 = null;
        target.mTvSalary = null;
        target.mTvWorkTime = null;
        target.mTvContent = null;
        target.mTvInterpriseInfo = null;
        target.mTvAddre = null;
        target.mTvLink = null;
        target.mTvTel = null;
        target.startTM = null;
        target.endTM = null;
        target.lv = null;
    }
}
