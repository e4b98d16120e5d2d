package unnamed;

/**
 * The base of SingleInstance, which declares no state.
 */
public abstract class BaseType {
}
