package app.ads

/** A subject that scope elements' predicates are asked about. */
interface DeviceIds
