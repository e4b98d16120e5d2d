/*
 * Codec for byte arrays that reports an array's length as its size and writes elements one by one
 * through an ElementWriter. It uses one shared INSTANCE whose element codec is ByteCodec.INSTANCE.
 */
package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayCodec {

    public static final ByteArrayCodec INSTANCE;

    static {
        ByteArrayCodec byteArrayCodec = new ByteArrayCodec(ByteCodec.INSTANCE);
        INSTANCE = byteArrayCodec;
    }

    public ByteArrayCodec(ValueCodec arrayClass) {
        super(arrayClass);
    }

    @Override
    public final int size(Object array) {
        byte[] bytes = (byte[]) array;
        return bytes.length;
    }

    @Override
    public final void writeTo(ElementWriter struct, Object obj, int stride) {
        byte[] bytes = (byte[]) obj;

        // Only the first stride elements are written; a stride larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < stride; i++) {
            byte element = bytes[i];
            ElementDescriptor elementCodec = this.descriptor;
            // Each element is announced with its index; its byte is written only when the writer
            // accepts it.
            if (struct.beginElement(elementCodec, i)) {
                struct.writeByte(element);
            }
        }
    }
}
