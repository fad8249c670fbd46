/*
 * Decides whether two directory attribute values, or two whole attribute sets, are equal. Each
 * side's values become a set of strings, lowercased when the rule ignores case, or of byte lists,
 * and the two sets are compared. The set form looks up each name's schema definition through
 * DirectoryAttributeSchemaUtil.
 */
package com.ibm.itim.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.schema.SchemaAttribute;

/**
 * Compares directory attribute values as the directory's equality rule does: values as a set,
 * case ignored under a caseIgnore or distinguishedName rule. A missing attribute equals one
 * without values.
 */
public class DirectoryAttributeEqualityComparator {

	public static boolean equals(String syntax, String equality, AttributeValue a, AttributeValue b) {
		// Case is ignored for any rule starting with caseIgnore in any case, such as
		// caseIgnoreMatch, and for distinguishedNameMatch; a null or any other rule compares
		// exactly.
		boolean ignoreCase = equality != null && (equality.toLowerCase().startsWith("caseignore")
				|| equality.equalsIgnoreCase("distinguishedNameMatch"));
		return normalize(a, ignoreCase).equals(normalize(b, ignoreCase));
	}

	/** Whether the two sets hold the same attributes with equal values. */
	public static boolean equals(AttributeValues a, AttributeValues b, DirectoryAttributeSchemaUtil schemaUtil) {
		Set<String> names = new HashSet<String>();
		for (Iterator it = a.values().iterator(); it.hasNext();) {
			names.add(((AttributeValue) it.next()).getName());
		}
		for (Iterator it = b.values().iterator(); it.hasNext();) {
			names.add(((AttributeValue) it.next()).getName());
		}
		// A name held by only one side still passes when the other side has no values, because
		// normalize turns a null attribute into an empty set.
		for (String name : names) {
			SchemaAttribute def = schemaUtil.getAttributeDefinition(name);
			if (!equals(def == null ? null : def.getSyntax(), def == null ? null : def.getEquality(), a.get(name),
					b.get(name))) {
				return false;
			}
		}
		return true;
	}

	private static Set<Object> normalize(AttributeValue attr, boolean ignoreCase) {
		Set<Object> set = new HashSet<Object>();
		Collection values = attr == null ? null : attr.getValues();
		if (values == null) {
			return set;
		}
		for (Iterator it = values.iterator(); it.hasNext();) {
			Object v = it.next();
			if (v instanceof byte[]) {
				// Arrays compare by identity, so their bytes go in as a List of Byte, which
				// compares element by element.
				set.add(toList((byte[]) v));
			} else if (v != null) {
				set.add(ignoreCase ? v.toString().toLowerCase() : v.toString());
			}
		}
		return set;
	}

	private static List<Byte> toList(byte[] bytes) {
		List<Byte> list = new ArrayList<Byte>(bytes.length);
		for (byte b : bytes) {
			list.add(b);
		}
		return list;
	}
}
