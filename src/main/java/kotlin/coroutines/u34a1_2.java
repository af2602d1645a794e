package kotlin.coroutines;

/** A component of the app's settings (marker). */
public interface u34a1_2 {
}
