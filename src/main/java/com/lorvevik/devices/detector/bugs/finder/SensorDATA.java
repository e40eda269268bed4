/*
 * Immutable pair of a sensor type constant and its display name, read by SensorListAdapter for
 * each row.
 */
package com.lorvevik.devices.detector.bugs.finder;

/**
 * One row of the sensor list: the sensor's type constant and its name.
 */
public class SensorDATA {

    private final int type;
    private final String name;

    public SensorDATA(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
