package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import typetoken.GenericResultBase;

// Carries the generic list type used when parsing the category entries
public final class LanzouActivity$1 extends GenericResultBase<ArrayList<HashMap<String, Object>>>
{
}
