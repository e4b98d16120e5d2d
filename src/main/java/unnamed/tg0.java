package unnamed;

// R8 holder of two fields.
public final class tg0 {
    public Object e;
    public Object f;
}
