package unnamed;

import kotlin.NoWhenBranchMatchedException;

// m = a when over an enum got another value.
public final class ed {
    private ed() {
    }

    public static void m() {
        throw new NoWhenBranchMatchedException();
    }
}
