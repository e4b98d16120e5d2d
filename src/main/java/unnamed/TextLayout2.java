package unnamed;

/** The paragraphs of a text layout. */
public abstract class TextLayout2 {
    public int lineCount;

    public abstract int lineForOffset(int offset);

    public int getLineForOffset(int offset) {
        return lineForOffset(offset);
    }

    /** The top of the line (getLineTop). */
    public abstract float getLineLeft(int line);

    /** The line at a vertical position (getLineForVerticalPosition). */
    public abstract int getOffsetForPosition(float y);

    public abstract int getLineEnd(int line, boolean visibleEnd);
}
