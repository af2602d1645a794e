package mvp

/** The model side of an MVP screen: what a presenter reads its data from. */
interface DataSource
