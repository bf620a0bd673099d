package com.app.main;

import app.data.GenericResultBase;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeToken2
        extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
