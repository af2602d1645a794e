package app.ui

/** One pointer's change in an input event (kept by a suspended wait as the job it looks at). */
interface AdConfig2
