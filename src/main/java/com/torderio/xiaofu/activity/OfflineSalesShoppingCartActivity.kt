/*
 * Holds only a private log tag for use within this file.
 */
package com.torderio.xiaofu.activity

private val TAG = "OfflineSales"
