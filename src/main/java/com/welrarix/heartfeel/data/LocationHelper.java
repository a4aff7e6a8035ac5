/*
 * Wraps a Baidu LocationClient so callers get location fixes through one callback on the Android
 * main thread. start applies the options, registers the SDK listener on the first call, and starts
 * the client. stop halts it. The callback is read when each fix is delivered, so setListener can
 * be called before or after start.
 */
package com.welrarix.heartfeel.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private LocationClient client;

    private Context context;

    private LocationCallback listener;

    private boolean listenerRegistered;

    public LocationHelper(Context context) {
        // The application context is passed so the client does not keep a reference to a
        // shorter-lived context such as an Activity.
        client = new LocationClient(context.getApplicationContext());
        this.context = context;
    }

    public void start() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIgnoreKillProcess(true);//杀死后是否停止定位服务
        // Options are applied before client.start, so a repeated start call also reapplies them.
        client.setLocOption(option);
        // The listener is registered only once, so calling start again does not repeat fixes.
        if (!listenerRegistered) {
            listenerRegistered = true;
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(final BDLocation location) {
                    // The SDK callback is moved onto the main looper, so LocationCallback
                    // implementations can update views directly.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // listener is read here, at delivery time. Fixes that arrive while it
                            // is null are dropped.
                            if(listener != null){
                                listener.onLocation(location);
                            }
                        }
                    });
                }

                @Override
                public void onConnectHotSpotMessage(String s, int i) {

                }
            });
        }
        // Each call to start starts the client, while the listener is registered only the first
        // time.
        client.start();
    }

    public void stop(){
        if(client != null){
            client.stop();
        }
    }

    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    /**
     * Callback for each fix, always called on the main thread because of the post above.
     */
    public interface LocationCallback{
        void onLocation(BDLocation location);
    }

}
