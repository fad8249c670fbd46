// Stand-in for the outside JSON library's exception that the console's badge code catches.
package com.ibm.commons.util.io.json;

public class JsonException extends Exception {

	public JsonException(Throwable cause) {
		super(cause);
	}
}
