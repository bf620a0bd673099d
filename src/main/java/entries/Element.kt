package entries

/** The single element a registry holds under a name. */
interface Element
