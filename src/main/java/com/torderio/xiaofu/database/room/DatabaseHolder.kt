/*
 * Holds only an empty companion object and an internal constructor, with no state.
 */
package com.torderio.xiaofu.database.room

class DatabaseHolder internal constructor() {
    companion object
}
