package app.billing

/** A plan offered on the paywall: what the premium dialog lists and hands to the purchase flow. */
interface NetDiskView
