/*
 * Declares an empty final class with no fields or methods.
 */
package torderio.xiaofulibrary.connect.bean;

public final class ConnectConstants {
}
