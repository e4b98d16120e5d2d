/*
 * Line lookups for laid-out text, in both directions: from an offset or vertical position to a
 * line index, and from a line index to its top and end.
 */
package unnamed;

/** The paragraphs of a text layout. */
public abstract class TextParagraphs {
    public int lineCount;

    public abstract int lineForOffset(int offset);

    public int getLineForOffset(int offset) {
        return lineForOffset(offset);
    }

    public abstract float getLineTop(int line);

    public abstract int getLineForVerticalPosition(float y);

    public abstract int getLineEnd(int line, boolean visibleEnd);
}
