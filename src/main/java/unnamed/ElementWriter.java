package unnamed;

/**
 * kotlinx.serialization's CompositeEncoder as the array codecs use it: beginElement is
 * encodeElement and says whether the element is to be written.
 */
public interface ElementWriter {
    /**
     * False means write nothing for this index and go on.
     */
    boolean beginElement(ElementDescriptor descriptor, int index);

    void writeByte(byte value);

    void writeInt(int value);
}
