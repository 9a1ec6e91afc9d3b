package app.callbacks

/**
 * A plain get and set pair for a boolean selection flag.
 */
interface Selectable {

    var isSelected: Boolean
}
