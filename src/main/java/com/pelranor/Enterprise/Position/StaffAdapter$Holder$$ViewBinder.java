/*
 * Wires the ten view fields of a StaffAdapter row holder to views found by id in a given source,
 * and can clear them again later. bind builds an InnerUnbinder, and its constructor does every
 * lookup in one pass. The returned Unbinder is the only handle that can null the fields again, and
 * it works just once.
 */
package com.pelranor.Enterprise.Position;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.MyGridView;

public class StaffAdapter$Holder$$ViewBinder<T extends StaffAdapter.Holder> implements ViewBinder<T> {

  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StaffAdapter.Holder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is a required one: a missing id or a view of another type makes the finder fail,
     * and the quoted field name goes into that error. So a layout that lacks any of the ten views
     * fails here rather than later through a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.agree = finder.findRequiredViewAsType(source, R.id.agree, "field 'agree'", Button.class);
      target.refuse = finder.findRequiredViewAsType(source, R.id.refuse, "field 'refuse'", Button.class);
      target.txt = finder.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
      target.arrows = finder.findRequiredViewAsType(source, R.id.arrows, "field 'arrows'", ImageView.class);
      target.grid = finder.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
      target.lin = finder.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first call target is null, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head = null;
      target.name = null;
      target.code = null;
      target.time = null;
      target.agree = null;
      target.refuse = null;
      target.txt = null;
      target.arrows = null;
      target.grid = null;
      target.lin = null;

      this.target = null;
    }
  }
}
