// Stand-in for Baidu Location SDK's LocationClient (no location service here): start() delivers one location
// taken from System properties baidu.location.city/.district/.addr/.lat/.lng (defaults: 北京市朝阳区).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored in this stub, while the SDK's client uses it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLatitude(Double.parseDouble(System.getProperty("baidu.location.lat", "39.92")));
        location.setLongitude(Double.parseDouble(System.getProperty("baidu.location.lng", "116.46")));
        if (option.isNeedAddress) {
            location.setCity(System.getProperty("baidu.location.city", "北京市"));
            location.setDistrict(System.getProperty("baidu.location.district", "朝阳区"));
            location.setAddrStr(System.getProperty("baidu.location.addr", "中国北京市朝阳区建国路88号"));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        // Here stop only clears the flag, so a delivery not yet run is dropped; the SDK's client
        // also stops its location service.
        started = false;
    }
}
