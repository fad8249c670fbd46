// Stand-in for the outside JSON library's generator: writes plain Java values as JSON text, handing on to Gson.
package com.ibm.commons.util.io.json;

import com.google.gson.Gson;
import java.io.IOException;

public class JsonGenerator {

	public static String toJson(JsonJavaFactory factory, Object value) throws JsonException, IOException {
		return new Gson().toJson(value);
	}
}
