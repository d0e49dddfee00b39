/*
 * Supplies six fixed fragment pages to a pager, and each page is created once when the adapter is
 * built.
 */
package com.pelranor.Personal.Journey;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelranor.Personal.New_Journey.DaiCuoShang;
import com.pelranor.Personal.New_Journey.DaiGongZuo;
import com.pelranor.Personal.New_Journey.DaiPingJia;
import com.pelranor.Personal.New_Journey.DaiShouKuan;
import com.pelranor.Personal.New_Journey.QuanBu;
import com.pelranor.Personal.New_Journey.YiBaoMing;

public class JourneyAdapter extends FragmentPagerAdapter {
	
	/**
	 * The field order matches the page positions 0 to 5 used in getItem.
	 */
	YiBaoMing yiBaoMing = new YiBaoMing();
	DaiGongZuo daiGongZuo = new DaiGongZuo();
	DaiShouKuan daiShouKuan = new DaiShouKuan();
	DaiCuoShang daiCuoShang = new DaiCuoShang();
	DaiPingJia daiPingJia = new DaiPingJia();
	QuanBu quanBu = new QuanBu();

	public JourneyAdapter(FragmentManager fm) {
		super(fm);
	}
	@Override
	public Fragment getItem(int pos) {
		Fragment f = null;
		// Returns the same instance for a position on every call. Positions outside 0 to 5 give
		// null, and getCount keeps the pager within that range.
		switch (pos) {
		case 0:
			f = yiBaoMing;
			break;
		case 1:
			f = daiGongZuo;
			break;
		case 2:
			f = daiShouKuan;
			break;
		case 3:
			f = daiCuoShang;
			break;
		case 4:
			f = daiPingJia;
			break;
		case 5:
			f = quanBu;
			break;
		}
		return f;
	}
	@Override
	public int getCount() {
		return 6;
	}
}
