package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

/**
 * A Property with float values; subclasses receive the value as a primitive float.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        // The value type is fixed to Float, and name is passed to Property unchanged.
        super(Float.class, name);
    }

    /**
     * Unboxes the value and forwards it to setValue(T, float).
     */
    @Override
    @SuppressLint("NewApi")
    final public void set(T object, Float value) {
        setValue(object, value);
    }

    /**
     * Sets the property on the given object.
     * @param object The object on which the setter is invoked.
     * @param value The new value assigned to the property.
     */
    public abstract void setValue(T object, float value);
}
