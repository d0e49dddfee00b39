/*
 * Adapts the location SDK's BDLocationListener to one listener of the nested interface, forwarding
 * each received BDLocation to whichever screen registered through the setter.
 */
package com.pelranor.BaiduMap;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 百度定位回调：把定位结果交给注册的界面
 */
public class MyLocationListener implements BDLocationListener {
    getLocationInfoListener listener;

    public interface getLocationInfoListener {
        void getLocationInfo(BDLocation location);
    }

    public void setGetLocationInfoListener(getLocationInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Until a listener is set, received locations are dropped.
        if (listener != null) listener.getLocationInfo(location);
    }
}
