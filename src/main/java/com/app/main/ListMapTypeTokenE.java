package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * The list-of-maps type argument stays readable through this subclass for parsing.
 */
public final class ListMapTypeTokenE
        extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
