package com.ibm.itim.util;

import java.util.HashMap;
import java.util.Map;

import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaException;

/** The directory schema's definitions of attributes, each read once. */
public class DirectoryAttributeSchemaUtil {

	private final Map<String, SchemaAttribute> definitions = new HashMap<String, SchemaAttribute>();

	/** The definition of the attribute; null when the schema has none. */
	public synchronized SchemaAttribute getAttributeDefinition(String name) {
		String key = name.toLowerCase();
		if (!definitions.containsKey(key)) {
			SchemaAttribute def;
			try {
				def = new LDAPSchema().getAttributeSchema(name);
			} catch (SchemaException e) {
				def = null;
			}
			definitions.put(key, def);
		}
		return definitions.get(key);
	}
}
