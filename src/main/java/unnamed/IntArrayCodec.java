/*
 * Codec for int arrays that reports an array's length as its size and writes elements one by one
 * through an ElementWriter. It uses one shared INSTANCE whose element codec is IntCodec.INSTANCE.
 */
package unnamed;

public final class IntArrayCodec extends PrimitiveArrayCodec {

    public static final IntArrayCodec INSTANCE;

    static {
        IntArrayCodec intArrayCodec = new IntArrayCodec(IntCodec.INSTANCE);
        INSTANCE = intArrayCodec;
    }

    public IntArrayCodec(ValueCodec arrayClass) {
        super(arrayClass);
    }

    @Override
    public final int size(Object array) {
        int[] ints = (int[]) array;
        return ints.length;
    }

    @Override
    public final void writeTo(ElementWriter struct, Object obj, int stride) {
        int[] ints = (int[]) obj;

        // Only the first stride elements are written; a stride larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < stride; i++) {
            int element = ints[i];
            ElementDescriptor elementCodec = this.descriptor;
            // Each element is announced with its index; its value is written only when the writer
            // accepts it.
            if (struct.beginElement(elementCodec, i)) {
                struct.writeInt(element);
            }
        }
    }
}
