package app.ui

/** The model side of a [PlayerHost] screen: the same role as the MVP activities' DataSource. */
typealias BaseModel = mvp.DataSource
