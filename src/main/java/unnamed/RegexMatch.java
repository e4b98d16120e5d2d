package unnamed;

import java.util.regex.Matcher;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** A regex match (kotlin.text.MatchResult); range is the matched span of the input. */
public final class RegexMatch {
    private final IntRange range;

    public RegexMatch(Matcher matcher) {
        // end() is exclusive: start 3, end 6 gives 3..5, and an empty match gives an empty range.
        range = RangesKt.until(matcher.start(), matcher.end());
    }

    public IntRange range() {
        return range;
    }
}
