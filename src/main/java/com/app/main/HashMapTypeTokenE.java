package com.app.main;

import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass pins HashMap<String, Object> as a runtime type.
 */
public final class HashMapTypeTokenE extends GenericResultBase<HashMap<String, Object>> {
}
