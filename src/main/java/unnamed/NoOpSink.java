package unnamed;

public final class NoOpSink implements Sink {

    public static final NoOpSink INSTANCE = new NoOpSink();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Discards every value and never suspends; Unit is returned at once.
        return Unit.INSTANCE;
    }
}
