/*
 * Finds the device's newest cached position across the enabled providers and reports it, and then
 * its geocoded address, to a callback, all on the calling thread. A caller gets the one shared
 * instance through getInstance and then calls setAddressCallback; no fresh fix is requested, only
 * last-known positions are read.
 */
package com.fenrivan.followup.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * 定位：取设备最近一次已知位置，告诉回调经纬度及其地址（无位置或无法解析时地址为 null）
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final Context context;

    private LocationUtils(Context context) {
        // The application context is kept, so the shared instance never holds on to a screen.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two first calls cannot build two instances; the context passed on later
     * calls is ignored.
     */
    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void setAddressCallback(AddressCallback callback) {
        Location location = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            try {
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    // Keeps the newest fix: of two providers with times 1000 and 2000 ms, the one
                    // at 2000 wins.
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            } catch (SecurityException e) {
                location = null;
            }
        }
        // With no position, only onGetAddress(null) is called and onGetLocation is skipped.
        if (location == null) {
            callback.onGetAddress(null);
            return;
        }
        callback.onGetLocation(location.getLatitude(), location.getLongitude());
        Address address = null;
        try {
            // Asks for at most one address; any exception leaves the address null, but the
            // location was already reported.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (Exception e) {
            address = null;
        }
        callback.onGetAddress(address);
    }

    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double latitude, double longitude);
    }
}
