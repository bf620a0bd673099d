package com.app.main;

import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass keeps HashMap<String, Object> available as a runtime type.
 */
public final class HashMapTypeTokenB extends GenericResultBase<HashMap<String, Object>> {
}
