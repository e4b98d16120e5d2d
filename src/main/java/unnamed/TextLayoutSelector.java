/*
 * Finds page-sized text ranges, treating the height of the semantics node as one page. following
 * reaches one page down from an offset and preceding one page up, both through the line metrics of
 * layoutResult and getLineBoundary. Both return null for empty text, for an offset with no room in
 * that direction, or when reading the node bounds throws IllegalStateException. node and
 * layoutResult must be assigned first, because each null check ends in an exception.
 */
package unnamed;

public final class TextLayoutSelector extends TextSelectorBase {

    public static TextLayoutSelector instance;

    public static final Selection RTL = Selection.Rtl;

    public static final Selection LTR = Selection.Ltr;

    public TextLayout layoutResult;

    public SemanticsNode node;

    @Override
    public final int[] following(int i) {
        if (getText().length() > 0 && i < getText().length()) {
            int height;
            try {
                SemanticsNode node = this.node;
                if (node == null) {
                    Strings.throwUninitialized("node");
                    throw null;
                }
                Bounds bounds = node.getBounds();
                // The page height is the node's bounds height rounded to an int, so 479.6 becomes
                // 480.
                height = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException unused) {
                return null;
            }
            if (i <= 0) {
                i = 0;
            }
            TextLayout textLayout = this.layoutResult;
            if (textLayout == null) {
                Strings.throwUninitialized("layoutResult");
                throw null;
            }
            int line = textLayout.layout2.getLineForOffset(i);
            TextLayout textLayout2 = this.layoutResult;
            if (textLayout2 == null) {
                Strings.throwUninitialized("layoutResult");
                throw null;
            }
            // The page end is the top of the offset's line plus one page height, e.g. 120 + 480
            // = 600.
            float pageBottom = textLayout2.layout2.getLineTop(line) + height;
            TextLayout textLayout3 = this.layoutResult;
            if (textLayout3 == null) {
                Strings.throwUninitialized("layoutResult");
                throw null;
            }
            TextParagraphs multiParagraph = textLayout3.layout2;
            float lastLineTop = multiParagraph.getLineTop(multiParagraph.lineCount - 1);
            TextLayout textLayout4 = this.layoutResult;
            int endLine;
            // If the page end falls before the last line's top, the line at that position is
            // used. Otherwise lineCount is used, so the range runs to the last line.
            if (pageBottom < lastLineTop) {
                if (textLayout4 == null) {
                    Strings.throwUninitialized("layoutResult");
                    throw null;
                }
                endLine = textLayout4.layout2.getLineForVerticalPosition(pageBottom);
            } else {
                if (textLayout4 == null) {
                    Strings.throwUninitialized("layoutResult");
                    throw null;
                }
                endLine = textLayout4.layout2.lineCount;
            }
            // Stepping back one line keeps the line cut by the page end out of the range, and
            // turns lineCount into the index of the last line.
            endLine--;
            // For a left-to-right line, getLineBoundary gives the line end minus one, so adding
            // one makes the range stop at that line's end.
            return getRange(i, getLineBoundary(endLine, LTR) + 1);
        }
        return null;
    }

    @Override
    public final int[] preceding(int i) {
        if (getText().length() > 0 && i > 0) {
            int height;
            try {
                SemanticsNode node = this.node;
                if (node == null) {
                    Strings.throwUninitialized("node");
                    throw null;
                }
                Bounds bounds = node.getBounds();
                height = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException unused) {
                return null;
            }
            int length = getText().length();
            // Offsets past the text are clamped to its length.
            if (length <= i) {
                i = length;
            }
            TextLayout textLayout = this.layoutResult;
            if (textLayout == null) {
                Strings.throwUninitialized("layoutResult");
                throw null;
            }
            int line = textLayout.layout2.getLineForOffset(i);
            TextLayout textLayout2 = this.layoutResult;
            if (textLayout2 == null) {
                Strings.throwUninitialized("layoutResult");
                throw null;
            }
            float pageTop = textLayout2.layout2.getLineTop(line) - height;
            int startLine;
            if (pageTop > 0.0f) {
                TextLayout textLayout3 = this.layoutResult;
                if (textLayout3 == null) {
                    Strings.throwUninitialized("layoutResult");
                    throw null;
                }
                startLine = textLayout3.layout2.getLineForVerticalPosition(pageTop);
            } else {
                startLine = 0;
            }
            // At the very end of the text, the start moves one line down if it lies above the
            // current line; with RTL, the boundary of a left-to-right line is its start.
            return getRange(getLineBoundary(i == getText().length() && startLine < line ? startLine + 1 : startLine, RTL), i);
        }
        return null;
    }

    /**
     * When the requested direction differs from the line's direction, this returns
     * getLineStart(i). Otherwise it returns getLineEnd(i, false) minus one.
     */
    public final int getLineBoundary(int i, Selection direction) {
        TextLayout textLayout = this.layoutResult;
        if (textLayout == null) {
            Strings.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = textLayout.getLineStart(i);
        TextLayout textLayout2 = this.layoutResult;
        if (textLayout2 == null) {
            Strings.throwUninitialized("layoutResult");
            throw null;
        }
        // Direction is read at the line's first offset, so that one value stands for the whole
        // line.
        Selection direction2 = textLayout2.getDirection(lineStart);
        TextLayout textLayout3 = this.layoutResult;
        if (direction != direction2) {
            if (textLayout3 == null) {
                Strings.throwUninitialized("layoutResult");
                throw null;
            }
            return textLayout3.getLineStart(i);
        }
        if (textLayout3 == null) {
            Strings.throwUninitialized("layoutResult");
            throw null;
        }
        return textLayout3.layout2.getLineEnd(i, false) - 1;
    }
}
