package callbacks

/**
 * A role MultiHandler takes besides its listener roles; nothing calls it through this type, so it
 * declares no member of its own.
 */
interface EventCallback
