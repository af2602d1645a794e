// Stand-in for the Facebook SDK core (com.facebook.internal.FacebookRequestErrorClassification):
// the bundled, R8-renamed copy keeps its shared default instance in the static field named 㛞. Only
// what the app's code uses.
package com.facebook.internal;

import java.util.Map;
import java.util.Set;

/**
 * How Graph API error codes are sorted: maps from error code to its subcodes (a null set means
 * every subcode) for other, transient and login-recoverable errors, with the message shown for
 * each group.
 */
public final class FacebookRequestErrorClassification {
    /** The shared default classification, built on first request. */
    public static FacebookRequestErrorClassification 㛞;

    private final Map<Integer, Set<Integer>> otherErrors;
    private final Map<Integer, Set<Integer>> transientErrors;
    private final Map<Integer, Set<Integer>> loginRecoverableErrors;
    private final String otherRecoveryMessage;
    private final String transientRecoveryMessage;
    private final String loginRecoverableRecoveryMessage;

    public FacebookRequestErrorClassification(Map<Integer, ? extends Set<Integer>> otherErrors,
            Map<Integer, ? extends Set<Integer>> transientErrors,
            Map<Integer, ? extends Set<Integer>> loginRecoverableErrors,
            String otherRecoveryMessage, String transientRecoveryMessage,
            String loginRecoverableRecoveryMessage) {
        this.otherErrors = (Map<Integer, Set<Integer>>) otherErrors;
        this.transientErrors = (Map<Integer, Set<Integer>>) transientErrors;
        this.loginRecoverableErrors = (Map<Integer, Set<Integer>>) loginRecoverableErrors;
        this.otherRecoveryMessage = otherRecoveryMessage;
        this.transientRecoveryMessage = transientRecoveryMessage;
        this.loginRecoverableRecoveryMessage = loginRecoverableRecoveryMessage;
    }
}
