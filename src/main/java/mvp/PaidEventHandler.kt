package mvp

/** Marks the MVP activities, the screens that can host paid (ad or purchase) events. */
interface PaidEventHandler
