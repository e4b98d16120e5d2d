package unnamed;

import kotlin.sequences.Sequence;

/**
 * kotlin.sequences.Sequence under its obfuscated name.
 */
public interface om1 extends Sequence {
}
