/*
 * Connects the resume activity's fields to the views in its layout, then releases them again. bind
 * looks up each required view by id in the source through the finder, casts it to the field's type
 * and stores it in the target. It then returns an Unbinder whose unbind call runs this class's
 * unbind, which nulls every field. bind must therefore run after the layout is set and before any
 * field is read, and after unbinding each field stays null until bind runs again.
 */
package com.pelranor.activity.parttimer.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class PersonResumeActivity$$ViewBinder<T extends PersonResumeActivity> implements ViewBinder<T> {
    /**
     * Works as one pass of lookup-then-cast pairs. If any id is absent from the source, or its
     * view has the wrong type, the finder fails with an error that quotes the field description
     * string, so the layout must contain all twenty ids.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, so each castView call must directly follow
        // its own findRequiredView with the same id.
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_name, "field 'mEdtName'");
        target.mEdtName = finder.castView(view, R.id.activity_person_resume_name, "field 'mEdtName'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_age, "field 'mEdtAge'");
        target.mEdtAge = finder.castView(view, R.id.activity_person_resume_age, "field 'mEdtAge'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_school, "field 'mEdtSchool'");
        target.mEdtSchool = finder.castView(view, R.id.activity_person_resume_school, "field 'mEdtSchool'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_tell, "field 'mEdtTell'");
        target.mEdtTell = finder.castView(view, R.id.activity_person_resume_tell, "field 'mEdtTell'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_card_num, "field 'mEdtCardNum'");
        target.mEdtCardNum = finder.castView(view, R.id.activity_person_resume_card_num, "field 'mEdtCardNum'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_xingzuo, "field 'mEdtXingzuo'");
        target.mEdtXingzuo = finder.castView(view, R.id.activity_person_resume_xingzuo, "field 'mEdtXingzuo'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_hight, "field 'mEdtHight'");
        target.mEdtHight = finder.castView(view, R.id.activity_person_resume_hight, "field 'mEdtHight'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_weight, "field 'mEdtWeight'");
        target.mEdtWeight = finder.castView(view, R.id.activity_person_resume_weight, "field 'mEdtWeight'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_intro, "field 'mEdtIntro'");
        target.mEdtIntro = finder.castView(view, R.id.activity_person_resume_intro, "field 'mEdtIntro'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_work_experence, "field 'mEdtWorkExperence'");
        target.mEdtWorkExperence = finder.castView(view, R.id.activity_person_resume_work_experence, "field 'mEdtWorkExperence'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_work_job_intention, "field 'mEdtWorkJobIntention'");
        target.mEdtWorkJobIntention = finder.castView(view, R.id.activity_person_resume_work_job_intention, "field 'mEdtWorkJobIntention'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_person_img, "field 'mImgPersonImg'");
        target.mImgPersonImg = finder.castView(view, R.id.activity_person_resume_person_img, "field 'mImgPersonImg'");
        // The two card fields are bound to ids named work_first and work_second, so a change to
        // those ids in the layout must be mirrored here.
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_work_first, "field 'mImgCardFirst'");
        target.mImgCardFirst = finder.castView(view, R.id.activity_person_resume_work_first, "field 'mImgCardFirst'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_work_second, "field 'mImgCardSecond'");
        target.mImgCardSecond = finder.castView(view, R.id.activity_person_resume_work_second, "field 'mImgCardSecond'");
        // The year, month and day fields are bound to plain numbered ids rather than
        // resume-specific ones, so renumbering those views in the layout breaks these lookups.
        view = (View) finder.findRequiredView(source, R.id.textView17, "field 'yearText'");
        target.yearText = finder.castView(view, R.id.textView17, "field 'yearText'");
        view = (View) finder.findRequiredView(source, R.id.textView19, "field 'monthText'");
        target.monthText = finder.castView(view, R.id.textView19, "field 'monthText'");
        view = (View) finder.findRequiredView(source, R.id.textView21, "field 'dayText'");
        target.dayText = finder.castView(view, R.id.textView21, "field 'dayText'");
        // mGp and the two choice fields are looked up independently; how they nest in the layout
        // is not checked here.
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_rg, "field 'mGp'");
        target.mGp = finder.castView(view, R.id.activity_person_resume_rg, "field 'mGp'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_boy, "field 'mRbBoy'");
        target.mRbBoy = finder.castView(view, R.id.activity_person_resume_boy, "field 'mRbBoy'");
        view = (View) finder.findRequiredView(source, R.id.activity_person_resume_gril, "field 'mRbGirl'");
        target.mRbGirl = finder.castView(view, R.id.activity_person_resume_gril, "field 'mRbGirl'");
        // The anonymous Unbinder captures the final target, so calling unbind on it later clears
        // exactly the object bound here.
        return new Unbinder() { @Override public void unbind() { PersonResumeActivity$$ViewBinder.this.unbind(target); } };
    }

    /**
     * Nulls all twenty fields in the order they were bound, dropping the activity's references to
     * its views. It leaves the views themselves alone, and calling it twice is harmless.
     */
    public void unbind(T target) {
        target.mEdtName = null;
        target.mEdtAge = null;
        target.mEdtSchool = null;
        target.mEdtTell = null;
        target.mEdtCardNum = null;
        target.mEdtXingzuo = null;
        target.mEdtHight = null;
        target.mEdtWeight = null;
        target.mEdtIntro = null;
        target.mEdtWorkExperence = null;
        target.mEdtWorkJobIntention = null;
        target.mImgPersonImg = null;
        target.mImgCardFirst = null;
        target.mImgCardSecond = null;
        target.yearText = null;
        target.monthText = null;
        target.dayText = null;
        target.mGp = null;
        target.mRbBoy = null;
        target.mRbGirl = null;
    }
}
