/*
 * Defines two distinct integer constants, 0 and 1, one for each item level.
 */
package com.torderio.xiaofu.adapter

const val TYPE_LEVEL_0 = 0
const val TYPE_LEVEL_1 = 1
