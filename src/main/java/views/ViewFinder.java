package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the hand-written view bindings, plus the two checks that compiled suspend
 * lambdas and helpers call. The lookups search the children of root (not root itself), as
 * generated view bindings do, and answer null when root is not a ViewGroup or the id is absent.
 * Open so that stateless helpers can extend it.
 */
public class ViewFinder {

    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findRequiredView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    /** Rethrows the exception held by a failed kotlin.Result value; any other value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Fails with a NullPointerException when value is null. */
    public static void checkValue(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
