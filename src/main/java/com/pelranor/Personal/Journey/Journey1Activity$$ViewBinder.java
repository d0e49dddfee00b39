/*
 * Connects Journey1Activity's annotated fields to views found in the bound source and routes
 * clicks on the city view to the activity's onClick. bind returns an InnerUnbinder whose
 * constructor does the lookups. A later call to unbind on it clears those fields and the click
 * listener.
 */
package com.pelranor.Personal.Journey;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelranor.R;

public class Journey1Activity$$ViewBinder<T extends Journey1Activity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    return new InnerUnbinder<T>(target, finder, source);
  }
  
  protected static class InnerUnbinder<T extends Journey1Activity>
    implements Unbinder
  {
    protected T target;
    /**
     * Kept so unbind can remove the click listener even after target.city has been set to null.
     */
    private View cityView;
    
    protected InnerUnbinder(final T target, Finder finder, Object source)
    {
      this.target = target;
      target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
      target.gridView2 = finder.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", GridView.class);
      target.gridView3 = finder.findRequiredViewAsType(source, R.id.gridView3, "field 'gridView3'", GridView.class);
      // The required lookups fail with the quoted description when no view with that id exists in
      // the layout.
      View view = finder.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
      target.city = (TextView) finder.castView(view, R.id.city, "field 'city'");
      this.cityView = view;
      // The debouncing wrapper filters rapid repeat clicks before they reach the activity's
      // onClick.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View clickedView)
        {
          target.onClick(clickedView);
        }
      });
    }
    
    @Override
    public void unbind()
    {
      T target = this.target;
      // target is set to null at the end of unbind, so a second call reaches this check and
      // throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.gridView = null;
      target.gridView2 = null;
      target.gridView3 = null;
      target.city = null;
      this.cityView.setOnClickListener(null);
      this.cityView = null;
      this.target = null;
    }
  }
}
