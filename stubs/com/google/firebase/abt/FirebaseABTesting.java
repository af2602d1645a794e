// Stand-in for Firebase A/B Testing FirebaseABTesting: the experiments Remote Config hands over on activation. With
// no Analytics to report to, they are only kept.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void replaceAllExperiments(List<Map<String, String>> replacement) throws AbtException {
        if (replacement == null) {
            throw new AbtException("The replacementExperiments list is null.");
        }
        experiments.clear();
        experiments.addAll(replacement);
    }
}
