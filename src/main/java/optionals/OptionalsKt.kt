package optionals

import java.util.Optional
import kotlin.q_2

/** Turns optional to sequence. */
@WasExperimental(q_2::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.toSequence(): Sequence<T> {
    // get() is reached only after isPresent, so it never throws on an empty optional.
    return if (isPresent) sequenceOf(get()) else emptySequence()
}

/** Returns an optional value if present, or [other] if the optional is empty. */
@WasExperimental(q_2::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrElseValue(other: T): T {
    return if (isPresent) get() else other
}

/** Returns an optional value if present, or result of [defaultValue] if the optional is empty. */
@WasExperimental(q_2::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrElseCompute(defaultValue: () -> T): T {
    return if (isPresent) get() else defaultValue()
}

/** Returns an optional value if present, or null if the optional is empty. */
@WasExperimental(q_2::class)
@SinceKotlin("1.8")
public inline fun <T : Any> Optional<T>.getOrNull(): T? {
    // An empty optional yields null. The T : Any bound keeps a present value non-null, so null
    // always means empty.
    return orElse(null)
}

/** Appends optional to [destination] if present. */
@WasExperimental(q_2::class)
@SinceKotlin("1.8")
public inline fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    // An empty optional leaves destination unchanged. It is returned either way so calls can
    // chain.
    if (isPresent) destination.add(get())
    return destination
}

/** Turns optional to new list. */
@WasExperimental(q_2::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.toList(): List<T> {
    // Gives a one-element list when present, an empty list otherwise.
    return if (isPresent) listOf(get()) else emptyList()
}

/** Turns optional to new set. */
@WasExperimental(q_2::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) setOf(get()) else emptySet()
}
