package unnamed;

/** A text layout result: its input, its paragraphs and the direction at an offset. */
public abstract class TextLayout {
    public TextData layoutInput;
    public TextLayout2 multiParagraph;

    public abstract Selection bidiRunDirection(int offset);

    public abstract Selection paragraphDirection(int offset);
}
