/*
 * Loads the native real-time-lib library and exposes its image enhancement routine through a
 * public Java wrapper that forwards every argument unchanged.
 */
package com.evtetec.realtimeeffectsdktest;

public class RealTimeEffectLib {

    static {
        // Runs once at class initialization, before any native method can be called.
        System.loadLibrary("real-time-lib");
    }

    private native byte[] enhanceImg(byte[] buff, int height, int width, int cw, double a, int SeperateBins, int BitSwitcher, boolean redEnhanceSwitcher);
    private native byte[] redEnhance(byte[] buff, int height, int width, int cw);

    public byte[] enhance(byte[] buff, int height, int width, int cw, double a, int SeperateBins, int BitSwitcher, boolean switcher) {
        return enhanceImg(buff, height, width, cw,  a, SeperateBins,BitSwitcher,  switcher);
    }
}
