package unnamed;

/** An emoji processing callback: handleMatch is called for each emoji found, getResult at the end. */
public interface Rule {
    Object getResult();

    /**
     * Called once for each emoji found; start and end index into text.
     */
    boolean handleMatch(CharSequence text, int start, int end, MatchState state);
}
