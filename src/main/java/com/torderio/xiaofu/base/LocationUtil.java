package com.torderio.xiaofu.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * The phone's last known position as {longitude, latitude}, stored with a failed skin analysis.
 * {0, 0} while no position is known or location is not permitted.
 */
public class LocationUtil {

    public static double[] getLocation() {
        Context context = Utils.getApp();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return new double[]{location.getLongitude(), location.getLatitude()};
                }
            }
        }
        return new double[]{0, 0};
    }

    /** Nothing to release: positions come from the last known fix, no updates are requested. */
    public void stop() {
    }
}
