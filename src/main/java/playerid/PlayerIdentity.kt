package playerid

/** Which player a component works for. */
interface PlayerIdentity
