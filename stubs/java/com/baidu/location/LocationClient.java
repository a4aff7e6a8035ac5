/*
 * Stand-in for Baidu location SDK's com.baidu.location.LocationClient (not served by any Maven
 * registry; the SDK needs native code). start() reports Android's LocationManager last known
 * position (the newest of any provider) to the registered listeners on the main thread, or a
 * BDLocation without coordinates when there is none. It reads none of the LocationClientOption
 * settings.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = lastKnownLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation lastKnownLocation() {
        Location newest = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                } catch (SecurityException e) {
                    // no permission for this provider
                }
            }
        }
        BDLocation bdLocation = new BDLocation();
        if (newest != null) {
            bdLocation.setLatitude(newest.getLatitude());
            bdLocation.setLongitude(newest.getLongitude());
        }
        return bdLocation;
    }
}
