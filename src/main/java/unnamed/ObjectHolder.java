package unnamed;

// R8 holder of one field.
public final class ObjectHolder {
    /**
     * Public and unsynchronized, so another thread has no guarantee of seeing a write.
     */
    public Object value;
}
