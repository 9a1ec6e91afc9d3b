/*
 * Declares a final class with no members, so it holds no state and no behavior.
 */
package com.torderio.xiaofu.view.popupWindow;

public final class PopupConstants {
}
