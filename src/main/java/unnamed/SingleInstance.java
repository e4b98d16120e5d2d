/*
 * Shared single object of this BaseType subtype, reached through INSTANCE.
 */
package unnamed;

public final class SingleInstance extends BaseType {

    public static final SingleInstance INSTANCE = new SingleInstance();
}
