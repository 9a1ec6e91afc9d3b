package app.callbacks;

/**
 * A plain get and set pair for a boolean selection flag.
 */
public interface Selectable {

    boolean isSelected();

    void setSelected(boolean selected);
}
