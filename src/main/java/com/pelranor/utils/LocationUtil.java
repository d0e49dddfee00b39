/*
 * Requests a high-accuracy Baidu location fix with address details and reports it through
 * OnLocedListener. A new client is created per call on the application context, started, and
 * stopped inside its own listener on the first result it delivers. A result without a city counts
 * as a failure.
 */
package com.pelranor.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位一次（带地址），结果在主线程回调
 */
public class LocationUtil {

    public interface OnLocedListener {
        void OnSuccess(BDLocation location);

        void OnFailed();
    }

    public static void requestLoc(Context context, final OnLocedListener listener) {
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped before the listener is told, so locating ends whichever callback runs.
                client.stop();
                // A fix with no address data has a null city and goes to OnFailed.
                if (location != null && location.getCity() != null) {
                    listener.OnSuccess(location);
                } else {
                    listener.OnFailed();
                }
            }
        });
        client.start();
    }
}
