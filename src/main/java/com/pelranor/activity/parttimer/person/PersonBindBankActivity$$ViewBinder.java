/*
 * Ties the input views of the bank-binding screen to fields of a PersonBindBankActivity. bind
 * finds each required view by id in the source, casts it to the field's type and assigns it. The
 * returned Unbinder calls unbind, which nulls the same six fields. The activity can use these
 * fields only between those two calls.
 */
package com.pelranor.activity.parttimer.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

/**
 * T is bounded by the activity so its fields can be written directly from this package.
 */
public class PersonBindBankActivity$$ViewBinder<T extends PersonBindBankActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error naming the quoted field if the id is absent.
     * castView fails if the view's type does not match the field's type.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_person_bind_bank_num, "field 'edtBankNum'");
        target.edtBankNum = finder.castView(view, R.id.activity_person_bind_bank_num, "field 'edtBankNum'");
        view = finder.findRequiredView(source, R.id.activity_person_bind_bank_name, "field 'edtBankName'");
        target.edtBankName = finder.castView(view, R.id.activity_person_bind_bank_name, "field 'edtBankName'");
        view = finder.findRequiredView(source, R.id.activity_person_bind_bank_card, "field 'edtBankCard'");
        target.edtBankCard = finder.castView(view, R.id.activity_person_bind_bank_card, "field 'edtBankCard'");
        view = finder.findRequiredView(source, R.id.activity_person_bind_bank_tel, "field 'edtBankTel'");
        target.edtBankTel = finder.castView(view, R.id.activity_person_bind_bank_tel, "field 'edtBankTel'");
        view = finder.findRequiredView(source, R.id.activity_person_bind_bank_code, "field 'edtBankCode'");
        target.edtBankCode = finder.castView(view, R.id.activity_person_bind_bank_code, "field 'edtBankCode'");
        // mSp is the only binding here that is not one of the edt text fields. Its concrete type
        // comes from the field's declaration in the activity.
        view = finder.findRequiredView(source, R.id.activity_person_bind_bank_sp, "field 'mSp'");
        target.mSp = finder.castView(view, R.id.activity_person_bind_bank_sp, "field 'mSp'");
        // The Unbinder holds the final target and forwards to unbind below.
        return new Unbinder() { @Override public void unbind() { PersonBindBankActivity$$ViewBinder.this.unbind(target); } };
    }

    /**
     * Nulls the six fields set in bind, one for each lookup. A binding added in bind needs a
     * matching line here.
     */
    public void unbind(T target) {
        target.edtBankNum = null;
        target.edtBankName = null;
        target.edtBankCard = null;
        target.edtBankTel = null;
        target.edtBankCode = null;
        target.mSp = null;
    }
}
