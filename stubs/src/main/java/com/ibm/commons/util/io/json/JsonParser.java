// Stand-in for the outside JSON library's parser: reads JSON text into plain Java values, handing on to Gson.
package com.ibm.commons.util.io.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonParser {

	public static Object fromJson(JsonJavaFactory factory, String text) throws JsonException {
		try {
			return new Gson().fromJson(text, Object.class);
		} catch (JsonParseException e) {
			throw new JsonException(e);
		}
	}
}
