package measure

/** A request to resolve a measuring mode; every request resolves to the default mode. */
class ModeRequest
