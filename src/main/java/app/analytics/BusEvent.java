/*
 * Generic event holding an int type code and a payload, set through chainable setters; post
 * publishes it on greenrobot EventBus's default bus.
 */
package app.analytics;

public abstract class BusEvent<T> {
    private int type;

    private T data;

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public BusEvent withType(int type) {
        this.type = type;
        return this;
    }

    public BusEvent withData(T data) {
        this.data = data;
        return this;
    }

    public void post() {
        org.greenrobot.eventbus.EventBus.getDefault().post(this);
    }
}
