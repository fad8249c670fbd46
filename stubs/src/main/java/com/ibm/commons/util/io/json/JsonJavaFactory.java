// Stand-in for the outside JSON library's factory of plain Java values (maps, lists, strings, numbers).
package com.ibm.commons.util.io.json;

public class JsonJavaFactory {

	public static final JsonJavaFactory instance = new JsonJavaFactory();
}
