package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import types.GenericResultBase;

/**
 * Empty subclass; reflection can read its fixed type argument.
 */
public final class MapListTypeToken32 extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
