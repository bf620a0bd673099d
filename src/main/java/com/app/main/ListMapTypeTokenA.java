package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * The subclass keeps ArrayList<HashMap<String, Object>> readable at runtime for JSON parsing.
 */
public final class ListMapTypeTokenA
        extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
