/*
 * Orders schema attributes by name, ignoring case, so that lists of attributes can be sorted
 * alphabetically; the shared instance below serves every caller.
 */
package com.ibm.itim.ui.viewmodel;

import com.ibm.itim.ui.api.SchemaAttribute;

import java.util.Comparator;
import java.util.logging.Logger;

public class SchemaAttributeComparator implements Comparator {

	public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private final static Logger LOGGER = Logger.getLogger(SchemaAttributeComparator.class.getPackage().getName());
	
	@Override
	public int compare(Object attr1, Object attr2)
	{
		int iResult_ = 0;
		// Both arguments must be SchemaAttribute instances, or these casts throw
		// ClassCastException.
		SchemaAttribute attribute1 = (SchemaAttribute)attr1;
		SchemaAttribute attribute2 = (SchemaAttribute)attr2;
		String sAttribute1 = attribute1.getName();
		String sAttribute2 = attribute2.getName();
		
		// Folds case character by character, so "cn" sorts before "Email" because 'c' precedes
		// 'e'. A null name throws NullPointerException.
		iResult_ = sAttribute1.compareToIgnoreCase(sAttribute2);
	
		return iResult_;
	} 
	
	// ---------------------------------------------------------------------------------------------
	// Shared instance for convenience, so that clients do not need to create
	// their own instances of this comparator.
	// ---------------------------------------------------------------------------------------------
	public final static Comparator STATIC_INSTANCE = new SchemaAttributeComparator();
}
