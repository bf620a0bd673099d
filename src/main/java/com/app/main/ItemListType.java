package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericResultBase;

public final class ItemListType extends GenericResultBase<ArrayList<HashMap<String, Object>>> {
}
