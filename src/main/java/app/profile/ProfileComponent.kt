package app.profile

import androidx.preference.Preference

/** Gives a preference's summary text. */
interface ProfileComponent : Preference.SummaryProvider<Preference>
