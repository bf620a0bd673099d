package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * Keeps ArrayList<HashMap<String, Object>> reflectable through the generic superclass for JSON.
 */
public final class ListMapTypeTokenF
        extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
