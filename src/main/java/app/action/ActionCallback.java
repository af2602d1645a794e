package app.action;

import kotlin.jvm.functions.Function3;

/**
 * A suspend callback with two arguments as the JVM sees it: invoke(first, second, continuation).
 */
public interface ActionCallback extends Function3<Object, Object, Object, Object> {
}
