/*
 * Declares an empty final class with no fields or methods.
 */
package com.torderio.xiaofu.view;

public final class DialogConstants {
}
