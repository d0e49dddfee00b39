/*
 * Binds a ContactsFragment's contacts list and letter-index views from the source through Butter
 * Knife's Finder, and gives the group view a debounced click listener that calls the fragment's
 * group method. bind only creates an InnerUnbinder, whose constructor does all lookups at once.
 * unbind then clears those fields and the listener, and it works once per binding, since the
 * cleared target makes a second call throw.
 */
package com.pelranor.Message;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.City.MyLetterListView;
import com.pelranor.R;

/** Generated class from Butter Knife. Do not modify! */
public class ContactsFragment$$ViewBinder<T extends ContactsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContactsFragment> implements Unbinder {
    protected T target;

    private View groupView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups fail right here if the view is absent, with the quoted text naming the
      // field in the error.
      target.conrtactsLv = finder.findRequiredViewAsType(source, R.id.listView16, "field 'conrtactsLv'", ListView.class);
      target.letterLv = finder.findRequiredViewAsType(source, R.id.view6, "field 'letterLv'", MyLetterListView.class);
      View view;
      view = finder.findRequiredView(source, R.id.group, "method 'group'");
      // Kept so unbind can detach the listener from this same view later.
      groupView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.group(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.conrtactsLv = null;
      target.letterLv = null;

      groupView.setOnClickListener(null);
      groupView = null;

      this.target = null;
    }
  }
}
