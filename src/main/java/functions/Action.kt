package functions

/** A deferred action with no arguments, run by invoke(). */
interface Action : () -> Any?
