package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import app.common.GenericResultBase;

/**
 * Result type whose value is a list of string-keyed maps.
 */
public final class MapListHolder extends GenericResultBase<ArrayList<HashMap<String, Object>>> {}
