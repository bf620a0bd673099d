package model

import values.Value

/** A value that is resolved, as opposed to one computed on demand. */
interface ConcreteValue : Value
