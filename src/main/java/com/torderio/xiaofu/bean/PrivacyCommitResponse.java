/*
 * Empty Serializable type with no fields, used only where a response type is needed.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class PrivacyCommitResponse implements Serializable {
}
