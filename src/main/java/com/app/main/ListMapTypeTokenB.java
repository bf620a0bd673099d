package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * Its superclass argument records the list-of-maps type for JSON conversion.
 */
public final class ListMapTypeTokenB
        extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
