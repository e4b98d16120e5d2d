package unnamed;

/** The paragraphs of a text layout. */
public abstract class TextLayout2 {
    public abstract int lineForOffset(int offset);
}
