package app.resources;

/**
 * Holds resource ID constants.
 */
public final class ResourceIds {

    private ResourceIds() { } //avoid instances creation

    public static final class ResourceId {

        /**
         * Not final, so this value can be reassigned at run time.
         */
        public static int RESOURCE_ID = 2131296668;

        private ResourceId(){ } //avoid instances creation
    }
}
