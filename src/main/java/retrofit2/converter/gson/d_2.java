/*
 * Declares an empty package-private interface annotated with PackageMarker.
 */
package retrofit2.converter.gson;

@markers.PackageMarker
interface d_2 {
}
