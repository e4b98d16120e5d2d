/*
 * Rule built around one string value. build turns the value into a CompiledPattern whose regex
 * matches URIs, handleMatch compares a span of text with the value and marks a MatchState, and
 * toString wraps the value in angle brackets for the string-built variant. The string constructor
 * sets variant 2. The int constructor leaves value null, so build then returns a pattern with no
 * regex assigned.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PatternRule implements Rule {

    public final int variant;

    public String value;

    public PatternRule(String str) {
        this.variant = 2;
        this.value = str;
    }

    @Override
    public Object getResult() {
        return this;
    }

    public CompiledPattern build() {
        boolean z = false;
        Object schemeRegex = CompiledPattern.SCHEME_REGEX;
        String str = this.value;
        CompiledPattern compiledPattern = new CompiledPattern();
        compiledPattern.uriPattern = str;
        // The same list object becomes argumentNames, so appendEscaped fills the pattern's list in
        // place.
        ArrayList list = compiledPattern.argumentNames = new ArrayList<>();
        LazyPart part0 = new LazyPart(0);
        part0.owner = compiledPattern;
        // Each fence keeps the store of a part's owner ahead of the store that publishes its
        // holder or lazy.
        VarHandle.storeStoreFence();
        compiledPattern.pathPatternHolder = new LazyHolder(part0);
        LazyPart part1 = new LazyPart(1);
        part1.owner = compiledPattern;
        VarHandle.storeStoreFence();
        compiledPattern.parameterizedHolder = new LazyHolder(part1);
        // Parts 2 to 5 use LazyThreadSafetyMode.NONE, so they compute on first read without
        // locking; parts 0, 1, 6 and 7 are wrapped in LazyHolder instead.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        LazyPart part2 = new LazyPart(2);
        part2.owner = compiledPattern;
        VarHandle.storeStoreFence();
        compiledPattern.queryArgsLazy = LazyKt.lazy(mode, part2);
        LazyPart part3 = new LazyPart(3);
        part3.owner = compiledPattern;
        VarHandle.storeStoreFence();
        compiledPattern.fragmentLazy = LazyKt.lazy(mode, part3);
        LazyPart part4 = new LazyPart(4);
        part4.owner = compiledPattern;
        VarHandle.storeStoreFence();
        compiledPattern.fragmentArgsLazy = LazyKt.lazy(mode, part4);
        LazyPart part5 = new LazyPart(5);
        part5.owner = compiledPattern;
        VarHandle.storeStoreFence();
        compiledPattern.fragmentRegexLazy = LazyKt.lazy(mode, part5);
        LazyPart part6 = new LazyPart(6);
        part6.owner = compiledPattern;
        VarHandle.storeStoreFence();
        compiledPattern.fragmentPatternHolder = new LazyHolder(part6);
        LazyPart part7 = new LazyPart(7);
        part7.owner = compiledPattern;
        VarHandle.storeStoreFence();
        new LazyHolder(part7);
        if (str != null) {
            StringBuilder sb = new StringBuilder("^");
            CompiledRegex compiledRegex = CompiledPattern.SCHEME_REGEX;
            compiledRegex.getClass();
            // When SCHEME_REGEX finds nothing in the value, the source text of SCHEME_PREFIX is
            // placed right after the ^ anchor.
            if (!compiledRegex.pattern.matcher(str).find()) {
                String prefix = CompiledPattern.SCHEME_PREFIX.pattern.pattern();
                prefix.getClass();
                sb.append(prefix);
            }
            // The value is split at the first ?, # or end of input, so app/item?id=1 escapes only
            // app/item into the builder.
            Pattern compile = Pattern.compile("(\\?|#|$)");
            compile.getClass();
            Matcher matcher = compile.matcher(str);
            matcher.getClass();
            RegexMatch match = Coordinates.find(matcher, 0, str);
            if (match != null) {
                CompiledPattern.appendEscaped(str.substring(0, match.range().getFirst()), list, sb);
                CompiledRegex compiledRegex2 = CompiledPattern.WILDCARD_REGEX;
                compiledRegex2.getClass();
                // exactMatch becomes true only when neither WILDCARD_REGEX nor PLACEHOLDER_REGEX
                // finds anything in the regex built so far; otherwise it stays false.
                if (!compiledRegex2.pattern.matcher(sb).find()) {
                    CompiledRegex compiledRegex3 = CompiledPattern.PLACEHOLDER_REGEX;
                    compiledRegex3.getClass();
                    if (!compiledRegex3.pattern.matcher(sb).find()) {
                        z = true;
                    }
                }
                compiledPattern.exactMatch = z;
                // The tail lets the matched path end there or continue with a query or a fragment.
                sb.append("($|(\\?(.)*)|(#(.)*))");
            }
            compiledPattern.regex = CompiledPattern.compileRegex(sb.toString());
        }
        VarHandle.storeStoreFence();
        return compiledPattern;
    }

    @Override
    public boolean handleMatch(CharSequence charSequence, int i, int i2, MatchState state) {
        // A span that differs from the value returns true and leaves state untouched.
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.value)) {
            return true;
        }
        // The low two flag bits are kept and bit 4 is set, so flags 11 become 3 | 4 = 7.
        state.flags = (state.flags & 3) | 4;
        return false;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 2:
                return "<" + this.value + ">";
            default:
                return super.toString();
        }
    }

    public PatternRule(int i) {
        this.variant = i;
    }
}
