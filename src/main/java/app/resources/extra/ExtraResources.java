/*
 * Holds one string resource id, 2131820867 (0x7F110143), in a holder class that cannot be
 * instantiated.
 */
package app.resources.extra;

public final class ExtraResources {
    private ExtraResources() {
    }

    public static final class ExtraStrings {
        public static int extra7f110143 = 2131820867;

        private ExtraStrings() {
        }
    }
}
