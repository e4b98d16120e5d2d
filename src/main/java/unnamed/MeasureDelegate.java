/*
 * Adapts a PlaceableNode to MeasureSource by forwarding width and height to the node, and records
 * float values per ObserverKey in the node's ObserverSet. updateValue creates that set on first
 * use. It then does one of three things: appends an unseen key with state 3, overwrites a changed
 * value and sets state 1, or turns state 2 into 0 when the same value arrives again.
 */
package unnamed;

import java.util.Arrays;

public final class MeasureDelegate implements MeasureSource {
    public long constraints;
    public final PlaceableNode node;
    public long lastConstraints;
    public boolean dirty;

    public MeasureDelegate(PlaceableNode node) {
        this.node = node;
        // Integer.MAX_VALUE packed into both 32-bit halves
        this.constraints = 9223372034707292159L;
        this.lastConstraints = 0L;
    }

    /**
     * Keys, values and states are parallel arrays sharing one index, and size counts the used
     * slots, so the arrays can be longer than the live data.
     */
    public final void updateValue(ObserverKey key, float value) {
        PlaceableNode node = this.node;
        ObserverSet entries = node.observerValues;
        if (entries == null) {
            entries = new ObserverSet();
            node.observerValues = entries;
        }

        int index = ArrayUtils.indexOf((ObserverKey[]) entries.keys, key);
        if (index < 0) {
            int size = entries.size;
            ObserverKey[] keys = (ObserverKey[]) entries.keys;
            // grow all parallel arrays together when full
            if (size == keys.length) {
                int newCapacity = size * 2;
                entries.keys = (ObserverKey[]) Arrays.copyOf(keys, newCapacity);
                entries.values = Arrays.copyOf((float[]) entries.values, newCapacity);
                entries.states = Arrays.copyOf((byte[]) entries.states, newCapacity);
            }

            ((ObserverKey[]) entries.keys)[size] = key;
            ((byte[]) entries.states)[size] = 3;
            ((float[]) entries.values)[size] = value;
            entries.size++;
            return;
        }

        float[] current = (float[]) entries.values;
        // Example: a stored 1.5 with state 2 receiving 1.5 keeps the value and sets state 0, while
        // receiving 2.0 overwrites it and sets state 1 whatever the prior state was.
        if (current[index] == value) {
            byte[] states = (byte[]) entries.states;
            if (states[index] == 2) {
                states[index] = 0;
            }
            return;
        }

        current[index] = value;
        ((byte[]) entries.states)[index] = 1;
    }

    @Override
    public final float getWidth() {
        return this.node.getWidth();
    }

    @Override
    public final float getHeight() {
        return this.node.getHeight();
    }
}
