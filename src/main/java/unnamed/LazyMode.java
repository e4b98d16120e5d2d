package unnamed;

/** kotlin.LazyThreadSafetyMode, under the name PatternRule uses (which takes only NONE). */
public enum LazyMode {
    NONE
}
