/*
 * Endless image carousel: the pager is told there are Integer.MAX_VALUE pages, and page n shows
 * image n mod size, so swiping has practically no end. The given ImageViews are reused, not
 * created per page.
 */
package com.pelranor.Personal.HomePage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/*首页轮播图适配器：页数不设上限，按图片数循环*/
public class PagerAdapter extends android.support.v4.view.PagerAdapter {
    private List<ImageView> views;

    public PagerAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 images, page 7 uses index 7 % 3 = 1; views must not be empty, or the modulo
        // divides by zero.
        ImageView v = views.get(position % views.size());
        // Two live pages can map to the same ImageView (pages 1 and 4 with 3 images), so it is
        // detached from its old parent before being added.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
