package com.app.feed.fragment;

import java.util.HashMap;
import reflect.GenericResultBase;

public final class HashMapTypeToken extends GenericResultBase<HashMap<String, Object>> {}
