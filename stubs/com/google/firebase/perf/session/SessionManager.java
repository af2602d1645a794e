// Stand-in for Firebase Performance's com.google.firebase.perf.session.SessionManager (the
// performance SDK's session holder); only what the app calls: the process-wide instance and the
// step that hands it the application context for the app-start session. No gauges are collected.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private Context appContext;
    private PerfSession appStartSession;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /** Keeps the application context and the app-start session. */
    public static void ች(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context.getApplicationContext();
        manager.appStartSession = session;
    }
}
