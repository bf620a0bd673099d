package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass keeps ArrayList<HashMap<String, Object>> available despite erasure.
 */
public final class ArrayListMapTypeTokenC extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
