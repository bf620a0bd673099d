package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * The subclass retains the list-of-maps type past erasure for JSON parsing.
 */
public final class ListMapTypeTokenC
        extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
