package unnamed;

/**
 * kotlinx.serialization's PrimitiveArraySerializer, encoding half: the array's descriptor and the
 * two members each array codec fills in.
 */
public abstract class PrimitiveArrayCodec {
    public ElementDescriptor descriptor;

    /**
     * elementCodec is not kept, and descriptor stays null until assigned.
     */
    public PrimitiveArrayCodec(ValueCodec elementCodec) {
    }

    public abstract int size(Object array);

    public abstract void writeTo(ElementWriter struct, Object obj, int stride);
}
