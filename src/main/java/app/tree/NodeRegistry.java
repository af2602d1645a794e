package app.tree;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The registry entry of the current thread: nodes created on a thread carry its id.
 */
public final class NodeRegistry {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final ThreadLocal<NodeRegistry> current =
            ThreadLocal.withInitial(() -> new NodeRegistry(nextId.getAndIncrement()));

    private final int id;

    private NodeRegistry(int id) {
        this.id = id;
    }

    public static NodeRegistry current() {
        return current.get();
    }

    public int getId() {
        return id;
    }
}
