package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import types.GenericResultBase;

/**
 * Empty subclass that keeps its generic type argument readable by reflection.
 */
public final class MapListTypeToken22 extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
