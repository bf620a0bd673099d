package com.app.main;

import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass keeps HashMap<String, Object> readable at runtime despite generic erasure.
 */
public final class HashMapTypeTokenA extends GenericResultBase<HashMap<String, Object>> {
}
