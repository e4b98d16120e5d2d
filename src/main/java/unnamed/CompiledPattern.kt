/*
 * Holds a navigation deep link built from a uri pattern and computes the link's parts lazily
 * through part. LazyPart is the lazy initializer: its invoke passes its owner and its case number
 * to part. Depending on the case, part compiles a case-insensitive Regex, checks for a query,
 * parses the query parameters or parses the fragment. appendEscaped and appendPattern turn a
 * pattern into regex text by escaping the literal runs and putting a capture group in place of
 * each {name}, recording each name. compileRegex lets .* act as a wildcard again inside quoted
 * text.
 */
package unnamed

import android.net.Uri
import java.util.regex.Pattern

/** A navigation deep link (NavDeepLink) as PatternRule.build() fills it in from a uri pattern. */
class CompiledPattern {
    @JvmField var uriPattern: String? = null
    @JvmField var argumentNames: ArrayList<Any?>? = null
    @JvmField var pathPatternHolder: Lazy<Any?>? = null
    /**
     * parseQuery asserts that this Lazy is set and returns no queries unless its value is true.
     */
    @JvmField var parameterizedHolder: Lazy<Any?>? = null
    @JvmField var queryArgsLazy: Lazy<Any?>? = null
    /**
     * Parts 4 and 5 cast this Lazy's value to a (names, regex) pair or null, the same shape that
     * parseFragment returns.
     */
    @JvmField var fragmentLazy: Lazy<Any?>? = null
    @JvmField var fragmentArgsLazy: Lazy<Any?>? = null
    /**
     * Part 6 reads this as regex text and compiles it ignoring case; a null value gives a null
     * Regex.
     */
    @JvmField var fragmentRegexLazy: Lazy<Any?>? = null
    @JvmField var fragmentPatternHolder: Lazy<Any?>? = null
    /**
     * Part 0 compiles this ignoring case; a null value gives no Regex.
     */
    @JvmField var regex: String? = null
    @JvmField var exactMatch = false
    /**
     * parseQuery sets this when a query parameter has no value of its own and its name becomes the
     * pattern.
     */
    @JvmField var singleQueryParamValueOnly = false

    companion object {
        /**
         * Matches a scheme at the start of a uri: a run of letters, then letters, digits, _, +, -
         * or ., ending in a colon, as in https: followed by the rest.
         */
        @JvmField val SCHEME_REGEX = CompiledRegex("^[a-zA-Z]+[+\\w\\-.]*:")
        @JvmField val SCHEME_PREFIX = CompiledRegex("http[s]?://")
        @JvmField val WILDCARD_REGEX = CompiledRegex(".*")
        /**
         * The placeholder for a path argument is a capture group holding the shortest run without
         * a slash, which may be empty.
         */
        @JvmField val PLACEHOLDER_REGEX = CompiledRegex("([^/]*?|)")
        /**
         * Matches {name} and captures the shortest non-empty text between the braces.
         */
        private val FILL_IN = Regex("\\{(.+?)\\}")
        /**
         * Part 1 tests the whole pattern against this: some text before a '?', then a query that
         * ends at any '#'.
         */
        private val QUERY = Regex("^[^?#]+\\?([^#]*).*")

        /** buildRegex: the literal text escaped, each {argument} named in args and matched by a placeholder. */
        @JvmStatic
        fun appendEscaped(uri: String, args: MutableList<Any?>, regex: StringBuilder) =
            appendPattern(uri, args, regex, PLACEHOLDER_REGEX.pattern.pattern())

        /**
         * Walks the {name} matches from left to right; for each one it records the name, escapes
         * the literal text since the previous match, then appends the placeholder. For example,
         * 'users/{id}/x' adds 'id' to args and builds quoted 'users/', the group, then quoted
         * '/x'.
         */
        private fun appendPattern(text: String, args: MutableList<Any?>, regex: StringBuilder, placeholder: String) {
            var result = FILL_IN.find(text)
            var appendPos = 0
            while (result != null) {
                args.add(result.groupValues[1])
                // Adjacent arguments such as {a}{b} have no literal text between them, so nothing
                // is escaped there.
                if (result.range.first > appendPos) regex.append(Regex.escape(text.substring(appendPos, result.range.first)))
                regex.append(placeholder)
                // range.last is inclusive, so the next literal starts just past the closing brace.
                appendPos = result.range.last + 1
                result = result.next()
            }
            // Escapes any literal text after the last argument; a pattern without arguments is
            // escaped whole.
            if (appendPos < text.length) regex.append(Regex.escape(text.substring(appendPos)))
        }

        /** saveWildcardInRegex: keeps .* a wildcard inside the quoted literals. */
        @JvmStatic
        fun compileRegex(regex: String): String =
            if (regex.contains("\\Q") && regex.contains("\\E")) regex.replace(".*", "\\E.*\\Q")
            else if (regex.contains("\\.\\*")) regex.replace("\\.\\*", ".*")
            else regex

        /** parseQuery: each query parameter's regex and argument names, by parameter name. */
        private fun parseQuery(link: CompiledPattern): Map<String, Pair<String, List<Any?>>> {
            val queries = mutableMapOf<String, Pair<String, List<Any?>>>()
            // A pattern without a query gives an empty map.
            if (link.parameterizedHolder!!.value != true) return queries
            val uri = Uri.parse(link.uriPattern)
            for (name in uri.queryParameterNames) {
                val values = uri.getQueryParameters(name)
                // require throws IllegalArgumentException when a name repeats, as in ?a=1&a=2.
                require(values.size <= 1) { "Query parameter $name must only be present once in ${link.uriPattern}." }
                // When the parameter has no value in the list, the name itself becomes the pattern
                // and the link is marked with singleQueryParamValueOnly.
                val value = values.firstOrNull() ?: name.also { link.singleQueryParamValueOnly = true }
                val args = mutableListOf<Any?>()
                val regex = StringBuilder()
                // Query arguments use an optional, lazy group that matches any characters
                // including newlines, so a missing value still matches.
                appendPattern(value, args, regex, "([\\s\\S]+?)?")
                // The '$' anchors the match at the end, and compileRegex then turns any escaped .*
                // back into a wildcard.
                queries[name] = compileRegex(regex.append("$").toString()) to args
            }
            return queries
        }

        /** parseFragment: the fragment's argument names and regex. */
        private fun parseFragment(link: CompiledPattern): Pair<List<Any?>, String>? {
            // Returns null when there is no pattern or when the parsed uri has no fragment.
            val fragment = link.uriPattern?.let { Uri.parse(it).fragment } ?: return null
            val args = mutableListOf<Any?>()
            val regex = StringBuilder()
            appendEscaped(fragment, args, regex)
            return args to regex.toString()
        }

        /**
         * Computes lazy part id of link from the link's fields or its other lazies; any id outside
         * 0..6 gives null.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun part(link: CompiledPattern, id: Int): Any? = when (id) {
            0 -> link.regex?.let { Regex(it, RegexOption.IGNORE_CASE) }
            // Gives false, not an error, when no pattern is set.
            1 -> link.uriPattern != null && QUERY.matches(link.uriPattern!!)
            2 -> parseQuery(link)
            3 -> parseFragment(link)
            // Without a fragment, part 4 gives a fresh empty list rather than null.
            4 -> (link.fragmentLazy!!.value as Pair<List<Any?>, String>?)?.first ?: mutableListOf<Any?>()
            5 -> (link.fragmentLazy!!.value as Pair<List<Any?>, String>?)?.second
            6 -> (link.fragmentRegexLazy!!.value as String?)?.let { Regex(it, RegexOption.IGNORE_CASE) }
            // The mime-type pattern: build() sets no mime type.
            else -> null
        }
    }
}

/** kotlin.text.Regex; pattern is its java.util.regex.Pattern. */
class CompiledRegex(regex: String) {
    /**
     * The pattern is compiled once, at construction; invalid syntax throws PatternSyntaxException
     * there.
     */
    @JvmField
    val pattern: Pattern = Pattern.compile(regex)
}

/** The merged initializer class of CompiledPattern's lazy parts: case n computes part n of owner. */
class LazyPart(private val id: Int) : () -> Any? {
    /**
     * Must be set before invoke runs, because invoke asserts it is non-null.
     */
    @JvmField
    var owner: CompiledPattern? = null

    override fun invoke(): Any? = CompiledPattern.part(owner!!, id)
}
