package components;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import providers.ValueProvider;

/**
 * A set of values made from providers, resolved on first read. Providers that arrive before that
 * are queued in {@link #providers}; once the set exists (actualSet is not null), a new provider's
 * value goes straight into it (DispatchRunnable 4).
 */
public class LazyProviderSet {
    public volatile Set<Object> actualSet;

    public final Set<ValueProvider> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public LazyProviderSet(Collection<ValueProvider> providers) {
        this.providers.addAll(providers);
    }

    /** The values, resolving the queued providers the first time. */
    public Set<Object> get() {
        if (actualSet == null) {
            synchronized (this) {
                if (actualSet == null) {
                    Set<Object> values = Collections.synchronizedSet(new HashSet<>());
                    for (ValueProvider provider : providers) {
                        values.add(provider.get());
                    }
                    providers.clear();
                    actualSet = values;
                }
            }
        }
        return Collections.unmodifiableSet(actualSet);
    }
}
