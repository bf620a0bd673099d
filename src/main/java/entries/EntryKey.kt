package entries

/** The key under which a registry stores a value. */
interface EntryKey
