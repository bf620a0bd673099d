package com.app.main;

import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass fixes HashMap<String, Object> for runtime lookup despite erasure.
 */
public final class HashMapTypeTokenC extends GenericResultBase<HashMap<String, Object>> {
}
