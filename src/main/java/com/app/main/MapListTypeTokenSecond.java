package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericResultBase;

public final class MapListTypeTokenSecond extends GenericResultBase<ArrayList<HashMap<String, Object>>> {}
