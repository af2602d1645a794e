package app.landpage

/** The landing page's hot / recently-uploaded row, as the page and its listeners name it. */
typealias HomeSectionController = VideoRow
