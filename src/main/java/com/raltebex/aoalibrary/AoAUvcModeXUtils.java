/*
 * Holds one shared RealTimeEffectLib in a static field; getTimeEffectLib returns null until init
 * runs, and each init call replaces the instance.
 */
package com.raltebex.aoalibrary;

import com.evtetec.realtimeeffectsdktest.RealTimeEffectLib;

public class AoAUvcModeXUtils {

    private static RealTimeEffectLib mTimeEffectLib;
    public static RealTimeEffectLib getTimeEffectLib() {
        return mTimeEffectLib;
    }
    public static void init(){
        mTimeEffectLib = new RealTimeEffectLib();
    }
}
