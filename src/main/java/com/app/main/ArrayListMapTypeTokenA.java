package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass pins ArrayList<HashMap<String, Object>> so the element type survives erasure.
 */
public final class ArrayListMapTypeTokenA extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
