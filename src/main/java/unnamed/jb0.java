package unnamed;

// Function3 whose body is named f, as ContentLambda.
public interface jb0 extends ContentLambda {
}
