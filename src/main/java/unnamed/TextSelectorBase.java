package unnamed;

/** An accessibility text-segment iterator over text: following and preceding give a range or null. */
public abstract class TextSelectorBase {
    /**
     * One array is reused by every getRange call, so a result is overwritten by the next call.
     */
    private final int[] segment = new int[2];
    public String text;

    public String getText() {
        return text;
    }

    public abstract int[] following(int current);

    public abstract int[] preceding(int current);

    /** The range start to end, or null when either is negative or it is empty. */
    public int[] getRange(int start, int end) {
        // For example, (3, 3) and (-1, 4) both give null.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        segment[0] = start;
        segment[1] = end;
        return segment;
    }
}
