package app.dialog

/** The premium dialog's button actions (close, continue, terms, privacy) are PlanClickListener's. */
typealias PremiumClickAction = PlanClickListener
