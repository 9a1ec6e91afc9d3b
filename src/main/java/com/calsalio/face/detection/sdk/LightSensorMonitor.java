/*
 * Lazily created singleton that caches the latest ambient light reading in lux. register finds the
 * default light sensor through the application context and attaches a listener. getLightValue
 * returns the cached value, or -1 when no listener exists, and unregister detaches the listener.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

@Internal
public class LightSensorMonitor {
    public static LightSensorMonitor getInstance() {
        if (instance == null) {
            instance = new LightSensorMonitor();
        }
        return instance;
    }

    /**
     * Reads 0 before the first event arrives. After unregister it still reads the last value,
     * because the listener object is kept.
     */
    public float getLightValue() {
        if (lightListener != null) {
            return lightListener.lux;
        }
        return -1.f;
    }

    public void register(Context context) {
        if (registered) {
            return;
        }
        // Set before the sensor lookup, so a device without a light sensor still counts as
        // registered and later calls return early.
        registered = true;
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) : null;
        if (sensor != null) {
            lightListener = new LightListener();
            sensorManager.registerListener(lightListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        if (registered && sensorManager != null) {
            registered = false;
            sensorManager.unregisterListener(lightListener);
        }
    }

    private class LightListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_LIGHT)
                return;

            // For a light sensor, values[0] is the illuminance in lux.
            lux = event.values[0];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // nothing to do
        }

        private float lux;
    }

    private SensorManager sensorManager;
    private LightListener lightListener;
    private boolean registered = false;

    private LightSensorMonitor() {
    }

    private static final boolean DEBUG_ENABLED = true;
    private static LightSensorMonitor instance;
}
