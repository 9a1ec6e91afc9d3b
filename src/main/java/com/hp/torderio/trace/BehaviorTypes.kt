package com.hp.torderio.trace

/**
 * The kinds of user behaviour that the tracking beacon records; behaviorsName() is what a
 * tracking request sends for it.
 */
enum class BehaviorTypes {
    USER_BEHAVIORS_CLICK;

    fun behaviorsName(): String = name
}
