package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

// Carries the generic list type used when parsing the category entries
public final class LanzouListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>
{
}
