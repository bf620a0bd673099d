package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * Records ArrayList<HashMap<String, Object>> in the superclass for runtime type lookup.
 */
public final class ListMapTypeTokenD
        extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
