package unnamed;

// R8 holder of one field.
public final class e81 {
    public Object e;
}
