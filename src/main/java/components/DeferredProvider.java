package components;

import providers.ValueProvider;

/**
 * A provider whose real provider arrives later: until then it reads as {@link #EMPTY}. The real
 * one is installed once (DispatchRunnable 3), and the handler waiting for it is then told.
 */
public class DeferredProvider implements ValueProvider {
    /** The provider that has nothing yet. */
    public static final ValueProvider EMPTY = () -> null;

    public volatile ValueProvider delegate = EMPTY;

    /** Told once the real provider is installed; null after that. */
    public Handler pendingHandler;

    public DeferredProvider(Handler pendingHandler) {
        this.pendingHandler = pendingHandler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }

    /** Hears that the real provider is available. */
    public interface Handler {
        void handle(ValueProvider provider);
    }
}
