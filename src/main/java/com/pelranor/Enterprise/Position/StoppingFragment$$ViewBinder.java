/*
 * Binds the four views of a StoppingFragment by id (the list, the empty-state layout and its text,
 * and the swipe-refresh container) and clears them again. bind creates an InnerUnbinder that
 * assigns each looked-up view to the fragment; unbind sets those fields to null and forgets the
 * fragment, so any later unbind call throws.
 */
package com.pelranor.Enterprise.Position;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class StoppingFragment$$ViewBinder<T extends StoppingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StoppingFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The list is found under id listView17; a missing or differently typed view makes the
      // lookup fail with the field name in its message.
      target.lv = finder.findRequiredViewAsType(source, R.id.listView17, "field 'lv'", ListView.class);
      target.empty = finder.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
      target.emptyInfo = finder.findRequiredViewAsType(source, R.id.emptyInfo, "field 'emptyInfo'", TextView.class);
      target.swip = finder.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lv = null;
      target.empty = null;
      target.emptyInfo = null;
      target.swip = null;

      this.target = null;
    }
  }
}
