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
	
	YiBaoMing f1 = new YiBaoMing();
	DaiGongZuo f2 = new DaiGongZuo();
	DaiShouKuan f3 = new DaiShouKuan();
	DaiCuoShang f4 = new DaiCuoShang();
	DaiPingJia f5 = new DaiPingJia();
	QuanBu f6 = new QuanBu();

	public JourneyAdapter(FragmentManager fm) {
		super(fm);
	}
	@Override
	public Fragment getItem(int pos) {
		Fragment f = null;
		switch (pos) {
		case 0:
			f = f1;
			break;
		case 1:
			f = f2;
			break;
		case 2:
			f = f3;
			break;
		case 3:
			f = f4;
			break;
		case 4:
			f = f5;
			break;
		case 5:
			f = f6;
			break;
		}
		return f;
	}
	@Override
	public int getCount() {
		return 6;
	}
}
