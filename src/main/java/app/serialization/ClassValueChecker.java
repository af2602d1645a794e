/*
 * Checks once, at class load, whether java.lang.ClassValue can be loaded. Any Throwable from
 * Class.forName is wrapped as a failure outcome. classValueAvailable is then TRUE when loading
 * succeeded and FALSE otherwise, so the cast always sees a Boolean.
 */
package app.serialization;

import core.outcome.OutcomeFailure;
import core.outcomes.Outcomes;

// Used to check that ClassValue is available at runtime
public abstract class ClassValueChecker {

    public static final boolean classValueAvailable;

    static {
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            result = Outcomes.failureOf(e);
        }
        if (!(result instanceof OutcomeFailure)) {
            result = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        classValueAvailable = (Boolean) (result instanceof OutcomeFailure ? fallback : result);
    }
}
