package caltanix

/**
 * Returns a group with the specified [name] from the list of groups.
 *
 * @throws UnsupportedOperationException if the GroupCollection does not support named groups.
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    // Only a named collection can look up by name. Otherwise this throws rather than returning
    // null, so null means the group did not take part.
    if (this is MatchNamedGroupCollection) return this[name]
    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
