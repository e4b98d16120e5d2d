package unnamed;

/** A text layout result: its input, its paragraphs and the direction at an offset. */
public abstract class TextLayout {
    public TextData layoutInput;
    public TextParagraphs multiParagraph;
    /** The same paragraphs, under the name TextLayoutSelector reads. */
    public TextParagraphs layout2;

    /**
     * Direction of the bidi run at offset, which can differ from the paragraph's.
     */
    public abstract Selection bidiRunDirection(int offset);

    public abstract Selection paragraphDirection(int offset);

    /**
     * Uses the paragraph direction, not the bidi run direction at offset.
     */
    public Selection getDirection(int offset) {
        return paragraphDirection(offset);
    }

    /** The first offset of the line. */
    public abstract int getLineStart(int line);
}
