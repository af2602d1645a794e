package app.dialog

/** The update prompt's button actions (close, open the update link) are DialogClickListener's. */
typealias UpgradeClickAction = DialogClickListener
