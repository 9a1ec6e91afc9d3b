/*
 * Declares an empty final class with no fields or methods.
 */
package com.torderio.xiaofu.http;

public final class NoOpHolder {
}
