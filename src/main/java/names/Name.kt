package names

/** A member or entry name, compared by its identifier. */
data class Name(val identifier: String)
