/*
 * BaseNode subclass with one shared instance, created when the class loads.
 */
package app.tree;

public final class RootNode extends BaseNode {
    public static final RootNode instance = new RootNode();
}
