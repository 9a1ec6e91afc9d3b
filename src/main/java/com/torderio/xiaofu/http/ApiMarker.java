/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.torderio.xiaofu.http;

public interface ApiMarker {
}
