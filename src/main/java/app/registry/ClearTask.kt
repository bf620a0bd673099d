/*
 * Zero-argument action that captures owner, key and value when built and passes key and value to
 * the session handler when invoked.
 */
package app.registry

import entries.EntryKey
import functions.Action
import kotlin.jvm.internal.Lambda
import model.ConcreteValue
import values.Value

class ClearTask(owner: RegistryOwner, key: EntryKey, value: ConcreteValue): Lambda<Any?>(0), Action
{
	@JvmField val owner: RegistryOwner = owner
	@JvmField val key: EntryKey = key
	@JvmField val value: Value = value

	override operator fun invoke(): Any?
	{
		// The handler is reached through the owner when invoked, not when built.
		owner.host.session.handler.handle(key, value)
		return null
	}
}
