/*
 * Mutable int holder; setValue returns the same object so calls can be chained.
 */
package com.calsalio.face.detection.sdk;

@Internal
public class IntValue {
    public IntValue(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }

    public IntValue setValue(int val) {
        value = val;
        return this;
    }

    int value;
}
