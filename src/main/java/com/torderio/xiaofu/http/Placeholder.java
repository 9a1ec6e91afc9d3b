/*
 * Declares an empty public class with no fields or methods.
 */
package com.torderio.xiaofu.http;

public class Placeholder {
}
