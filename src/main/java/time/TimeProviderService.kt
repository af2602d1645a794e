package time

/** Gives the current time to code that must not read the clock directly. */
interface TimeProviderService
