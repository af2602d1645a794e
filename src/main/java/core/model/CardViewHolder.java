package core.model;

/**
 * The composer a composable body runs against: groups bracket a body's output, consume reads a
 * value handed down the tree.
 */
public interface CardViewHolder {
    void startGroup(int key);

    void endGroup(boolean changed);

    Object consume(LoadSource source);
}
