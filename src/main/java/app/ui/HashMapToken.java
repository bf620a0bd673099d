package app.ui;

import java.util.HashMap;

import app.result.GenericResultBase;

/**
 * Fixes the generic result type to a string-keyed HashMap and adds nothing else.
 */
public final class HashMapToken extends GenericResultBase<HashMap<String, Object>> {
}
