package unnamed;

// R8 holder of one boolean (a Ref.BooleanRef).
public final class vd1 {
    public boolean d;
}
