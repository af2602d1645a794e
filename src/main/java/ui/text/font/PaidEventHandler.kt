package ui.text.font

/** Resolves font families to typefaces (FontFamilyResolverImpl). */
interface PaidEventHandler
