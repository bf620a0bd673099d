package entries

/** One entry a registry yields for a name; several entries may share a name. */
interface Entry
