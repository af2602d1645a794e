package profiles

/** A saved operation account of a channel: what its JSON entry in the account set holds. */
class Account(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val email: String?,
    @JvmField val avatar: String?,
)
