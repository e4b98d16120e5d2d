package unnamed;

/** SliderState (material3): o = its gestureEndAction, which a() runs. */
public abstract class kr1 {
    public GestureEndAction o;

    public interface GestureEndAction {
        void a();
    }
}
