/*
 * Holds three fixed integer view ids in a nested ViewIds class; private constructors keep either
 * class from being instantiated.
 */
package app.sdk;

/**
 * Resource ID values for SDK views.
 */
public final class ResourceIds {

    private ResourceIds() {}

    public static final class ViewIds {

        private ViewIds() {}

        public static int primaryViewId = 2131231628;

        public static int secondaryViewId = 2131231629;

        public static int tertiaryViewId = 2131231630;
    }
}
