package values

/** A value held under an entry key. */
interface Value
