/*
 * Builds a copy of an attribute set in which the values of attributes that LdapUtil treats as
 * password attributes are encrypted or decrypted, while all other attributes are carried over as
 * the same objects. Both methods walk the input once. They lower-case each name only for the
 * password test and keep the original name in the rebuilt attribute. An encryption failure aborts
 * the whole copy, while a decryption failure keeps the stored value.
 */
package com.ibm.itim.sdo.store.itim.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.util.EncryptionException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

class ModelHelper {

	AttributeValues encryptAttributes(AttributeValues avs) {
		AttributeValues newAVs = new AttributeValues();
		Iterator it = avs.iterator();
		while (it.hasNext()) {
			AttributeValue av = (AttributeValue)it.next();
			// The lower-cased name serves only the password test; the rebuilt attribute keeps
			// av.getName() as it was.
			String atrName = av.getName().toLowerCase();
			boolean isPassword = LdapUtil.isPasswordAttribute(atrName);
			if (isPassword) {
				Vector newValues = new Vector();
				Collection oldValues = av.getValues();
				Iterator eValue = oldValues.iterator();
				while (eValue.hasNext()) {
					Object v = eValue.next();
					try {
						Object encryptedValue =
							LdapUtil.encryptPasswordAttribute(v);
						newValues.add(encryptedValue);
					}
					catch (EncryptionException exp) {
						// One failing value aborts the whole copy, so the caller never gets a
						// partly encrypted set.
						throw new IllegalStateException(
							"Unable to encrypt attribute " + av.getName(), exp);
					}
				}
				newAVs.put(new AttributeValue(av.getName(), newValues));
			} else {
				// Non-password attributes are put as the same object, not copied.
				newAVs.put(av);
			}
		}
		return newAVs;
	}

	AttributeValues decryptAttributes(AttributeValues avs) {
		AttributeValues newAVs = new AttributeValues();
		String obj_info = "AttributeValues";
		Iterator it = avs.iterator();
		while (it.hasNext()) {
			AttributeValue av = (AttributeValue)it.next();
			String atrName = av.getName().toLowerCase();
			// obj_info grows with each attribute, so the context passed to decryption holds every
			// attribute seen so far, e.g. "AttributeValues:cn-<value>:ersynchpassword-<value>".
			obj_info =
					obj_info + ":" + atrName + "-" +
							 (av != null ? av.getValueString() : "N/A");
			boolean isPassword = LdapUtil.isPasswordAttribute(atrName);
			if (isPassword) {
				Vector newValues = new Vector();
				Collection oldValues = av.getValues();
				Iterator eValue = oldValues.iterator();
				while (eValue.hasNext()) {
					Object v = eValue.next();
					try {
						Object decryptedValue =
							LdapUtil.decryptPasswordAttribute(v, obj_info);
						newValues.add(decryptedValue);
					}
					catch (EncryptionException exp) {
						// A value that cannot be decrypted passes through unchanged instead of
						// failing the copy.
						newValues.add(v);
					}
				}
				newAVs.put(new AttributeValue(av.getName(), newValues));
			} else {
				newAVs.put(av);
			}
		}
		return newAVs;
	}

	/**
	 * Runs one attribute through encryptAttributes and then decryptAttributes; the decrypted
	 * result is not kept.
	 */
	public static void main(String... args) throws Exception {
		AttributeValue av1 = new AttributeValue("ersynchpassword", "secret");
		ModelHelper test = new ModelHelper();
		AttributeValues avs = new AttributeValues();
		avs.put(av1);
		AttributeValues newAVs = test.encryptAttributes(avs);
		test.decryptAttributes(newAVs);
	}

}
