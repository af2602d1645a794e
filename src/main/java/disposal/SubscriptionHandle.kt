package disposal

import task.TaskHandle

/**
 * The handle a source hands to its observer in onSubscribe and returns from subscribe.
 */
interface SubscriptionHandle : TaskHandle
