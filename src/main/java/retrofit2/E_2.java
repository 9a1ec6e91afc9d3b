/*
 * Declares no members and carries only the InterfaceMarker annotation.
 */
package retrofit2;

import markers.InterfaceMarker;

@InterfaceMarker
interface E_2 {
}
