package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass keeps ArrayList<HashMap<String, Object>> readable at runtime.
 */
public final class ArrayListMapTypeTokenB extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
