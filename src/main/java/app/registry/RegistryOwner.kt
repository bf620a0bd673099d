package app.registry

import entries.EntryKey
import values.Value

/** Owns a registry; its host's session handles key/value work deferred by tasks such as ClearTask. */
interface RegistryOwner
{
	val host: Host

	interface Host
	{
		val session: Session
	}

	interface Session
	{
		val handler: Handler
	}

	fun interface Handler
	{
		fun handle(key: EntryKey, value: Value)
	}
}
