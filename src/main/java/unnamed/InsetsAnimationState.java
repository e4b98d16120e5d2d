package unnamed;

/** The compat wrapper of one platform insets animation; holder.value is the platform animation. */
public final class InsetsAnimationState {
    /**
     * The platform animation is reached through holder.value; this class stores nothing else.
     */
    public TaggedHolder holder;
}
