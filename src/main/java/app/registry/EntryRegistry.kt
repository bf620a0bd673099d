/*
 * Declares name lookups for elements, keys and entries, each paired with a set of known names;
 * Empty implements all of them with no contents.
 */
package app.registry

import entries.Element
import entries.Entry
import entries.EntryKey
import names.Name

interface EntryRegistry
{
	/** Registry that holds nothing: every lookup is empty or null. */
	object Empty : EntryRegistry
	{
		override fun findEntries(name: Name): Collection<Entry>
		{
			return emptyList()
		}

		override fun findElement(name: Name): Element?
		{
			return null
		}

		override fun elementNames(): Set<Name>
		{
			return emptySet()
		}

		override fun keyNames(): Set<Name>
		{
			return emptySet()
		}

		override fun findKey(name: Name): EntryKey?
		{
			return null
		}

		override fun entryNames(): Set<Name>
		{
			return emptySet()
		}
	}

	fun findElement(name: Name): Element?

	fun elementNames(): Set<Name>

	fun keyNames(): Set<Name>

	// Entries come back as a collection, which allows several per name; a missing name gives an
	// empty collection, while the single-item finders return null.
	fun findEntries(name: Name): Collection<Entry>

	fun findKey(name: Name): EntryKey?

	fun entryNames(): Set<Name>
}
