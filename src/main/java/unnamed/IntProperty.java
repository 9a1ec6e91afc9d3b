package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

/**
 * A Property with int values; subclasses receive the value as a primitive int.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class IntProperty<T> extends Property<T, Integer> {
    public IntProperty(String name) {
        // The value type is fixed to Integer, and name is passed to Property unchanged.
        super(Integer.class, name);
    }

    /**
     * Unboxes the value and forwards it to setValue(T, int).
     */
    @Override
    @SuppressLint("NewApi")
    final public void set(T object, Integer value) {
        setValue(object, value);
    }

    /**
     * Sets the property on the given object.
     * @param object The object on which the setter is invoked.
     * @param value The new value assigned to the property.
     */
    public abstract void setValue(T object, int value);
}
