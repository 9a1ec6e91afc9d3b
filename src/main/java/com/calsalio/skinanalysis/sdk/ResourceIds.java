/*
 * Holds one mutable public static int, exposed as a resource id value for other code to read.
 */
package com.calsalio.skinanalysis.sdk;

public final class ResourceIds {

    private ResourceIds() {

    }

    public static final class IntIds {

        private IntIds() {

        }

        /**
         * 资源 id 值
         */
        public static int resourceId = 2131820867;
    }

}
