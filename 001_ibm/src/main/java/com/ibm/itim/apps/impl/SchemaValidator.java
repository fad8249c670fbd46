package com.ibm.itim.apps.impl;

import com.ibm.itim.apps.util.DataHelper;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelSchema;
import com.ibm.itim.dataservices.schema.DirectoryObjectSchema;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaClass;
import com.ibm.itim.dataservices.schema.SchemaException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Checks a directory object's attributes against the LDAP schema. Both methods report problems by
 * returning attribute names instead of throwing, so an empty collection means every check passed.
 */
public class SchemaValidator {
	
	
	/**
	 * Returns the required attributes of the given class that have no
	 * non-blank value in the directory object.
	 */
	public Collection<String> validateRequiredAttrs(DirectoryObject dirObj,
			String customClass) throws SchemaException {

		AttributeValues attrVals = dirObj.getAttributes();
		Map attrMap = attrVals.getMap();
		// A set, so each attribute name is reported at most once no matter how many of its values
		// fail.
		Collection<String> missingReqAttrs = new HashSet<String>();

		LDAPSchema ldapSchema = new LDAPSchema();
		SchemaClass schemaClass = ldapSchema.getClassSchema(customClass);
		Collection<String> reqAttrs = schemaClass.getRequiredAttributes();
		Iterator<String> it = reqAttrs.iterator();

		while (it.hasNext()) {

			String attrName = it.next();
			Object val = attrVals.get(attrName);

			// An attribute counts as missing when it is absent, has a null or empty value
			// collection, or holds only null or blank values. For example, [" ", null] is missing
			// and ["", "x"] is present.
			if (val == null) {
				missingReqAttrs.add(attrName);
			} else {
				Collection values = ((AttributeValue) val).getValues();
				if (values == null || values.isEmpty()) {
					missingReqAttrs.add(attrName);
				} else {
					Iterator itr = values.iterator();
					boolean isAttrValueMissing = true;
					while (itr.hasNext()) {
						Object obj = itr.next();
						// Values are trimmed first, so a value of only whitespace counts as blank.
						if (obj != null && !obj.toString().trim().equals("")) {
							isAttrValueMissing = false;
							break;
						}
					}

					if (isAttrValueMissing)
						missingReqAttrs.add(attrName);
				}

			}

		}

		return missingReqAttrs;

	}

	/**
	 * This method validates the attribute values against the schema.
	 * 
	 * @param tenantDN
	 *            the organization full DN.
	 * @param dirObj
	 *            the directory object that contains attribute values.
	 * @param profileName
	 *            the profile name
	 * @return a collection that contains undefined attributes.
	 * @throws SchemaException
	 */
	public Collection<String> validateSchemaAttrs(DistinguishedName tenantDN,
			DirectoryObject dirObj, String profileName) throws SchemaException {

		return this.validateSchemaAttrs(tenantDN, dirObj, profileName, null);
	}

	/**
	 * This method validates the attribute values against the schema.
	 * 
	 * @param tenantDN
	 *            the organization full DN.
	 * @param dirObj
	 *            the directory object that contains attribute values.
	 * @param profileName
	 *            the profile name
	 * @param additionClassSet
	 *            An set of classname which include all actual classname for the
	 *            dirObj.
	 * @return a collection that contains undefined attributes.
	 * @throws SchemaException
	 */
	public Collection<String> validateSchemaAttrs(DistinguishedName tenantDN,
			DirectoryObject dirObj, String profileName,
			Set<String> additionClassSet) throws SchemaException {

		// A null or empty profile name is rejected before any schema lookup.
		if (profileName == null || profileName.length() == 0) {

			throw new IllegalArgumentException();

		}

		Map attrMap = null;
		DistinguishedName dn = dirObj.getDistinguishedName();

		// With a DN only the changed attributes are validated; attributes the change list does not
		// mention are never checked.
		if (dn == null) {
			// is ADD operation
			AttributeValues attrVals = dirObj.getAttributes();
			attrMap = attrVals.getMap();
		} else {
			// is MODIFY operation
			attrMap = DataHelper.getChangeAttributes(dirObj.getChanges());
		}

		Collection<String> undefinedAttrs = new HashSet<String>();

		ModelSchema modelSchema = new ModelSchema();

		DirectoryObjectSchema dirSchema = modelSchema.getObjectProfileSchema(
				tenantDN, profileName);

		// These definitions are set before getAllAttributes is read below, so the attribute map
		// used for the checks reflects the extra classes.
		if ((additionClassSet != null) && (additionClassSet.size() > 0)) {
			// add the definitions of the additional classes to the schema
			Iterator<String> cit = additionClassSet.iterator();
			while (cit.hasNext()) {
				dirSchema
						.setClassDef(new LDAPSchema().getClassSchema(cit.next()));
			}
		}

		Map schemaAttrsMap = dirSchema.getAllAttributes();
		Set keySet = attrMap.keySet();
		Iterator<String> it = keySet.iterator();
		while (it.hasNext()) {

			String sAttrName = it.next();
			SchemaAttribute sAtr = (SchemaAttribute) schemaAttrsMap
					.get(sAttrName);
			// The result mixes attributes the schema does not know with known ones whose values
			// break cardinality or syntax, so callers cannot tell the two apart.
			if (sAtr == null) {
				// undefined attribute.
				undefinedAttrs.add(sAttrName);
			} else {
				AttributeValue av = (AttributeValue) attrMap.get(sAttrName);
				Collection col = av.getValues();
				// A null value collection skips all value checks, and the attribute is not
				// reported.
				if (col != null) {
					if (sAtr.isSingleValued() && col.size() > 1) {
						// should be single-valued attribute
						undefinedAttrs.add(sAttrName);
					} else {
						java.util.Iterator e = col.iterator();
						while (e.hasNext()) {
							Object value = e.next();
							// Null values are skipped. Syntaxes other than the three below get no
							// value check.
							if (value != null) {
								String s = value.toString();
								// The value must parse as a Java int. "12345678901" fails because
								// it exceeds 2147483647, and "1.5" fails too.
								if (sAtr.getSyntax().equals(
										"1.3.6.1.4.1.1466.115.121.1.27")) {
									try {
										Integer.parseInt(s);
									} catch (NumberFormatException ex) {
										undefinedAttrs.add(sAttrName);
										// Stop at the first bad value; the attribute is already
										// recorded.
										break;
									}

								} else if (sAtr.getSyntax().equals(
										"1.3.6.1.4.1.1466.115.121.1.12")) {
									if (!DistinguishedName.isDN(s)) {
										undefinedAttrs.add(sAttrName);
										break;
									}
								} else if (sAtr.getSyntax().equals(
										"1.3.6.1.4.1.1466.115.121.1.7")) {
									// The match ignores case, so "TRUE" passes while "yes" or "1"
									// fail.
									if (s.equalsIgnoreCase("true")
											|| s.equalsIgnoreCase("false")) {
										// OK
									} else {
										undefinedAttrs.add(sAttrName);
										break;
									}
								}

							}
						}

					}
				}
			}

		}

		return undefinedAttrs;
	}

}
