/*
 * Wraps a directory object, and its entity when one can be resolved, so that scripts can read
 * attributes and relationships as arrays, write attributes from script values of many types, and
 * list pending changes. The constructors copy dn, name and profileName into public fields. Reads
 * look at attributes first and fall back to relationships through the entity. Every write ends in
 * the private setProperty(AttributeValue), which does nothing when no object is wrapped. The
 * Object overload of setProperty picks a typed overload by the value's runtime type, and
 * getChanges splits multi-value change operations so each one carries a single value.
 */
package com.ibm.itim.fesiextensions.wrapper;

import FESI.jslib.JSException;
import FESI.jslib.JSObject;

import com.ibm.itim.common.AttributeChangeIterator;
import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeDateValue;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.fesiextensions.CustomJSException;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Holds two references: directoryObject supplies attributes and pending changes, and
 * directoryObjectEntity, which may stay null, supplies relationships.
 */
public class DirectoryObjectWrapper extends ObjectWrapper {
	/**
	 * When null, every read returns an empty result and every write is ignored.
	 */
	private DirectoryObject	directoryObject = null;
	/**
	 * Stays null when the entity lookup fails or the object has no DN, and relationship lookups
	 * are then skipped.
	 */
	private DirectoryObjectEntity directoryObjectEntity = null;
	
	/**
	 * These three public fields are copies taken at construction; setProperty and removeProperty
	 * never reassign them.
	 */
	public String dn = null;
	public String name = null;
	public String profileName = null;
	
	/**
	 * Default constructor
	 */
	public DirectoryObjectWrapper() {
		// With nothing wrapped, every accessor below returns an empty array, an empty string or
		// the current date.
		super();

		this.directoryObject = null;
		this.directoryObjectEntity = null;
		
		this.dn = null;
		this.name = null;
		this.profileName = null;
	}

	/**
	 * Constructs DirectoryObjectWrapper that wraps the specified DirectoryObject.
	 * @param directoryObject
	 */
	public DirectoryObjectWrapper(DirectoryObject directoryObject) {
		// The superclass receives the object even when it is null.
		super(directoryObject);

		this.directoryObject = directoryObject;
		this.directoryObjectEntity = null;

		// Entity resolution is only tried when a DN exists.
		if (directoryObject != null) {
			DistinguishedName distinguishedName = directoryObject.getDistinguishedName();
			
			if (distinguishedName != null) {
				try {
					// A ModelIntegrityException leaves the entity null, so the wrapper still
					// serves attributes but exposes no relationships.
					this.directoryObjectEntity = DirectoryObjectEntity.getEntity(directoryObject);
				}
				catch (ModelIntegrityException ex) {
					// do nothing
				}
				
				// The DN string is recorded whether or not the entity lookup succeeded.
				this.dn = distinguishedName.getAsString();
			}
			
			this.name = directoryObject.getName();
			this.profileName = directoryObject.getProfileName();
		}
	}

	/**
	 * Constructs DirectoryObjectWrapper that wraps the specified DirectoryObjectEntity.
	 * @param directoryObjectEntity
	 */
	public DirectoryObjectWrapper(DirectoryObjectEntity directoryObjectEntity) {
		// The call to super must come first, so the null check is repeated inline before the
		// fields are set.
		super(directoryObjectEntity != null ? directoryObjectEntity.getDirectoryObject() : null);

		if (directoryObjectEntity != null) {
			this.directoryObject = directoryObjectEntity.getDirectoryObject();
			this.directoryObjectEntity = directoryObjectEntity;

			DistinguishedName distinguishedName = directoryObjectEntity.getDistinguishedName();
			if (distinguishedName != null) {
				this.dn = distinguishedName.getAsString();				
			}

			// The entity may hold no DirectoryObject, and name and profileName then stay null.
			if (this.directoryObject != null) {
				this.name = this.directoryObject.getName();
				this.profileName = this.directoryObject.getProfileName();
			}
		}
	}

	/**
	 * Returns array of property names.
	 * Property names encompass both attribute names and relationship names.
	 */
	public String[] getPropertyNames() throws JSException {
		// Builds one array with the attribute names first and the supported relationship names
		// after them, throwing the lookup exceptions as script exceptions.
		String[] propertyNames = null;
		
		if (this.directoryObject != null) {
			try {
				Collection attributes = null;
				AttributeValues attributeValues = this.directoryObject.getAttributes(); 
				// A missing attribute set or relationship list is treated as empty, so the array
				// sizes below never see null.
				if (attributeValues == null) {
					attributes = new Vector();
				}
				else {
					attributes = attributeValues.values();
				}
	
				Collection relationshipNames = null;
				if (this.directoryObjectEntity == null) {
					relationshipNames = new Vector();
				}
				else {
					relationshipNames = this.directoryObjectEntity.getSupportedRelationships();
					if (relationshipNames == null) {
						relationshipNames = new Vector();
					}
				}
	
				// For example, 3 attributes and 2 relationships give 5 slots: attribute names in 0
				// to 2 and relationship names in 3 and 4.
				propertyNames = new String[attributes.size() + relationshipNames.size()];
				int propertyIndex = 0;
	
				// get attribute names
				Iterator attributeIterator = attributes.iterator();
				
				while (attributeIterator.hasNext()) {
					AttributeValue attributeValue = (AttributeValue)attributeIterator.next();
					if (attributeValue != null) {
						String name = attributeValue.getName();
						propertyNames[propertyIndex] = name;
					}
					// The index advances even for a null attribute value, leaving that slot null,
					// so the relationship names still start right after the attribute count.
					propertyIndex++;
				}
				
				// get relationship names
				Iterator relationshipNameIterator = relationshipNames.iterator();
				
				while (relationshipNameIterator.hasNext()) {
					String relationshipName = (String)relationshipNameIterator.next();
					propertyNames[propertyIndex++] = relationshipName;
				}
			}
			catch (ObjectNotFoundException exception) {
				// Both model exceptions are passed on as script exceptions carrying the model's
				// message id.
				throw new CustomJSException(exception.getMessageId(), exception);
			}
			catch (ModelIntegrityException exception) {
				throw new CustomJSException(exception.getMessageId(), exception);
			}
		}
		
		// Reached with null only when no object is wrapped.
		if (propertyNames == null) {
			propertyNames = new String[0];
		}
		
		return propertyNames;
	}

	/**
	 * Retrieve value for the specified attribute or relationship name.
	 * 
	 * @throws JSException If an error occurs.
	 */
	public Object[] getProperty(String propertyName) throws JSException {
		Object[] value = null;
		
		if (this.directoryObject != null) {
			// Attributes take precedence. An attribute that exists but has no values still yields
			// a non-null empty array, so the relationship of the same name is then never
			// consulted.
			AttributeValue attributeValue = this.directoryObject.getAttribute(propertyName);
			if (attributeValue != null) {
				value = this.getAttributeValue(attributeValue);
			}
		}
		
		// The relationship lookup only runs when no attribute matched and an entity was resolved.
		if (value == null &&
			this.directoryObjectEntity != null) {
			try {
				Relationship relationship = this.directoryObjectEntity.getRelationship(propertyName);
				if (relationship != null) {
					// The related entities are evaluated at once and returned as wrapper objects
					// rather than strings.
					value = this.getRelationship(relationship);
				}
			}
			catch (ObjectNotFoundException exception) {
				// may not be a relationship
			}
			catch (ModelIntegrityException exception) {
				throw new CustomJSException(exception.getMessageId(), exception);
			}
			catch (InstantiationException exception) {
				// An InstantiationException carries no message id of its own, so a fixed one is
				// supplied.
				throw new CustomJSException("com.ibm.itim.dataservices.model.METADATA_INSTANTIATION_ERROR", exception);
			}
		}
		
		if (value == null) {
			value = new Object[0];
		}
		
		return value;
	}

	/**
	 * Same as getProperty but assume attribute has only one value.
	 * @param propertyName Property name
	 * @return Single value of attribute, or an empty string.
	 */
	public String getPropertyAsString(String propertyName) throws JSException {
		String value = null;
		
		if (this.directoryObject != null) {
			AttributeValue attributeValue = this.directoryObject.getAttribute(propertyName);
			if (attributeValue != null) {
				if (!attributeValue.isValueEmpty()) {
					// The first value is converted with toString. An absent or empty attribute
					// yields "" rather than null.
					value = attributeValue.getSingleValue().toString();
				}
			}
		}

		if (value == null) {
			value = "";
		}
		
		return value;
	}

	/**
	 * Returns the single value of the attribute as a date; the current date if none.
	 */
	public Date getPropertyAsDate(String propertyName) throws JSException {
		Date date = null;

		if (this.directoryObject != null) {
			AttributeValue attributeValue = this.directoryObject.getAttribute(propertyName);
			if (attributeValue != null) {
				if (!attributeValue.isValueEmpty()) {
					Object value = attributeValue.getSingleValue();
					// A Date value is returned as is, and a String is parsed through
					// AttributeDateValue. Any other type falls through to the current time.
					if (value instanceof Date) {
						date = (Date)value;
					}
					else if (value instanceof String) {
						date = new AttributeDateValue((String)value);
					}
				}
			}
		}

		if (date == null) {
			// The current time is taken at the moment of the call, so repeated calls on an empty
			// attribute return different dates.
			date = new Date();
		}
		
		return date;
	}

	/**
	 * Sets the value of the specified attribute.
	 */
	public void setProperty(String propertyName, Collection propertyValue) {
		AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
		this.setProperty(attributeValue);
	}

	/**
	 * Sets the value of the specified attribute.
	 */
	public void setProperty(String propertyName, Date propertyValue) {
		AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
		this.setProperty(attributeValue);
	}

	/**
	 * Sets the value of the specified attribute.
	 */
	public void setProperty(String propertyName, Map propertyValue) {
		AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
		this.setProperty(attributeValue);
	}

	/**
	 * Sets the value of the specified attribute.
	 */
	public void setProperty(String propertyName, Object propertyValue) {
		// Checks run in order, so a value that is both a Collection and a Map goes to the
		// Collection overload.
		if (propertyValue == null) {
			AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
			this.setProperty(attributeValue);
		}
		else if (propertyValue instanceof Boolean) {
			// The Boolean is unboxed so that the boolean overload is chosen rather than this
			// Object one again.
			boolean value = ((Boolean)propertyValue).booleanValue();
			this.setProperty(propertyName, value);
		}
		else if (propertyValue instanceof Collection) {
			this.setProperty(propertyName, (Collection)propertyValue);
		}
		else if (propertyValue instanceof Date) {
			this.setProperty(propertyName, (Date)propertyValue);
		}
		else if (propertyValue instanceof JSObject) {
			try {
				Vector subValues = null;
				boolean done = false;
				Object item0 = null;
				// Reads slots 0, 1, 2 and so on, stopping at the first index where getSlot returns
				// null. A script array ["a","b"] reads "a" and "b", then slot 2 gives null and
				// ends the loop with two values.
				for (int i=0; !done; i++) {
					Object subValue = ((JSObject)propertyValue).getSlot(i);
					if (subValue == null) {
						done = true;
					}
					else {
						if (i == 0) {
							item0 = subValue;
						}
						if (subValues == null) {
							subValues = new Vector();
						}
						// A wrapper around a role entity is replaced by the role's DN string,
						// while any other wrapper is stored as the wrapper object itself.
						if (subValue instanceof DirectoryObjectWrapper) {
							Object subObjectEntity = ((DirectoryObjectWrapper)subValue).getDirectoryObjectEntity();
							
							// Each role contributes its DN to the collected values, alongside any
							// non-role items.
							if (subObjectEntity instanceof RoleEntity) {
								// custom processing of organizational role entities - use DN to set property
								RoleEntity role = (RoleEntity)subObjectEntity;
								String distinguishedName = role.getDistinguishedName().getAsString();
								subValues.add(distinguishedName);
							}
							else {
								// process normally
								subValues.add(subValue);
							}
						}
						else {
							subValues.add(subValue);
						}
					}
				}
				
				// An empty script array collects nothing, so the attribute is left unchanged
				// rather than cleared.
				if ((subValues != null) &&
					(subValues.size() > 0) &&
					(item0 != null)) {
					// process array of byte[] val
					if (item0 instanceof Byte) {
						byte[] byteValue = new byte[subValues.size()];
						for (int i=0; i<byteValue.length; i++) {
							Byte subValue = (Byte)subValues.get(i);
							if (subValue != null) {
								byteValue[i] = subValue.byteValue();
							}
						}
						this.setProperty(propertyName, byteValue);
					}
					else {
						AttributeValue attributeValue = new AttributeValue(propertyName, subValues);
						this.setProperty(attributeValue);
					}
				}
			} catch (JSException e) {
			}
		}
		else if (propertyValue instanceof Map) {
			this.setProperty(propertyName, (Map)propertyValue);
		}
		else if (propertyValue instanceof Number) {
			// Any Number is truncated to int: 2.9 becomes 2, and a long beyond the int range wraps
			// around.
			int value = ((Number)propertyValue).intValue();
			AttributeValue attributeValue = new AttributeValue(propertyName, value);
			this.setProperty(attributeValue);
		}
		else if (propertyValue.getClass().isArray()) {
			// A primitive byte[] boxes its first element as a Byte here, so it takes the byte path
			// and is copied element by element. An empty array takes the generic path.
			Object subValue0 = Array.getLength(propertyValue) > 0 ? Array.get(propertyValue, 0) : null;
			if ((subValue0 != null) &&
				(subValue0 instanceof Byte)) {
				// handle byte array
				byte[] byteValue = new byte[Array.getLength(propertyValue)];
				
				for (int i=0; i<byteValue.length; i++) {
					byteValue[i] = Array.getByte(propertyValue, i);
				}
				
				this.setProperty(propertyName, byteValue);
			}
			else {
				// not a byte array
				AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
				this.setProperty(attributeValue);
			}
		}
		else {
			// default processing for unknown property values
			AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
			this.setProperty(attributeValue);
		}
	}

	/**
	 * Sets the value of the specified attribute.
	 */
	public void setProperty(String propertyName, boolean propertyValue) {
		AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
		this.setProperty(attributeValue);
	}

	/**
	 * Sets the value of the specified attribute.
	 */
	public void setProperty(String propertyName, int propertyValue) {
		AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
		this.setProperty(attributeValue);
	}

	/**
	 * Sets the value of the specified attribute.
	 */
	public void setProperty(String propertyName, byte propertyValue[]) {
		AttributeValue attributeValue = new AttributeValue(propertyName, propertyValue);
		this.setProperty(attributeValue);
	}
	
	/**
	 * Sets the value of the specified attribute.
	 */
	public void setProperty(String propertyName, char propertyValue) {
		// The char is stored as a one-character string.
		AttributeValue attributeValue = new AttributeValue(propertyName, String.valueOf(propertyValue));
		this.setProperty(attributeValue);
	}

	/**
	 * Removes the attribute associated with specified name. 
	 * This operation is ignored when the attribute does not exist.
	 */
	public void removeProperty(String propertyName) {
		if (this.directoryObject != null) {
			// Does nothing when no object is wrapped.
			this.directoryObject.removeAttribute(propertyName);
		}
	}

	/**
	 * Retrieves attribute change operations, one per changed value.
	 */
	public AttributeChangeOperationWrapper[] getChanges() {
		AttributeChangeOperationWrapper[] changes = null;
		
		// Wraps each single-value operation from the split in the order the iterator yields them;
		// an empty collection gives an empty array.
		Collection attributeChangeOperations = this.getAttributeChangeOperations();
		if (attributeChangeOperations != null) {
			changes = new AttributeChangeOperationWrapper[attributeChangeOperations.size()];
			Iterator changeIterator = attributeChangeOperations.iterator();
			if (changeIterator != null) {
				int changeIndex = 0;
				while (changeIterator.hasNext()) {
					AttributeChangeOperation attributeChangeOperation = (AttributeChangeOperation)changeIterator.next();
					changes[changeIndex++] = new AttributeChangeOperationWrapper(attributeChangeOperation); 
				}
			}
		}

		if (changes == null) {
			changes = new AttributeChangeOperationWrapper[0];
		}
		
		return changes;
	}

	
	// PRIVATE METHODS

	/**
	 * Retrieve attribute value as array of strings.
	 */
	private String[] getAttributeValue(AttributeValue attributeValue) {
		// Converts each value to a string: byte[] values are decoded with the platform default
		// charset, and others use toString.
		String[] attributeValues = null;
		
		if (attributeValue != null) {
			Collection collection = attributeValue.getValues();
			if (collection != null) {
				attributeValues = new String[collection.size()];
				Iterator iterator = collection.iterator();
				if (iterator != null) {
					for (int valueIndex = 0; iterator.hasNext(); valueIndex++) {
						Object value = iterator.next();
						// A null value leaves its slot null while the index still advances, so the
						// array length always matches the collection size.
						if (value != null) {
							if (value instanceof byte[]) {
								attributeValues[valueIndex] = new String((byte[])value);
							}
							else {
								attributeValues[valueIndex] = value.toString();
							}
						}
					}
				}
			}
		}

		if (attributeValues == null) {
			attributeValues = new String[0];
		}
		
		return attributeValues;
	}
	
	/**
	 * Retrieve relationship value.
	 */
	private DirectoryObjectWrapper[] getRelationship(final Relationship relationship) throws JSException {
		DirectoryObjectWrapper[] relationshipObjects = null;

		if (relationship != null) {
			try {
				// Each related entity is wrapped through the entity constructor, so the wrappers
				// can in turn expose their own relationships.
				Collection entities = relationship.evaluate();
				if (entities != null) {
					relationshipObjects = new DirectoryObjectWrapper[entities.size()];
					Iterator entityIterator = entities.iterator();
					if (entityIterator != null) {
						for (int objectIndex = 0; entityIterator.hasNext(); objectIndex++) {
							DirectoryObjectEntity entity = (DirectoryObjectEntity)entityIterator.next();
							if (entity != null) {
								relationshipObjects[objectIndex] = new DirectoryObjectWrapper(entity);
							}
						}
					}
				}
			}
			catch (ModelCommunicationException exception) {
				// Communication and integrity failures during evaluation reach the script as
				// exceptions carrying the model's message id.
				throw new CustomJSException(exception.getMessageId(), exception);
			}
			catch (ModelIntegrityException exception) {
				throw new CustomJSException(exception.getMessageId(), exception);
			} 
		}

		if (relationshipObjects == null) {
			relationshipObjects = new DirectoryObjectWrapper[0];
		}
		
		return relationshipObjects;
	}

	
	/**
	 * Sets the value of the specified attribute.
	 */
	private void setProperty(AttributeValue attributeValue) {
		// Every public setter ends here, and the call is ignored when no object is wrapped.
		if (this.directoryObject != null) {
			this.directoryObject.setAttribute(attributeValue);
		}
	}

	
	/**
	 * Returns collection of attribute change operations, split so that each carries a single value.
	 */
	private Collection getAttributeChangeOperations() {
		Collection attributeChangeOperations = new Vector();
		
		if (this.directoryObject != null) {
			AttributeChanges attributeChanges = this.directoryObject.getChanges();
			if (attributeChanges != null) {
				AttributeChangeIterator attributeChangeIterator = attributeChanges.iterator();
				if (attributeChangeIterator != null) {
					while (attributeChangeIterator.hasNext()) {
						com.ibm.itim.common.AttributeChangeOperation attributeChangeOperation = attributeChangeIterator.next();
						if (attributeChangeOperation != null) {
							Collection changeData = attributeChangeOperation.getChangeData();
							if (changeData != null) {
								// A single-value operation is kept as the original object. For
								// example, an operation with values a, b and c becomes three
								// operations with the same modification action, one value each.
								if (changeData.size() == 1) {
									attributeChangeOperations.add(attributeChangeOperation);
								}
								else {
									Iterator values = changeData.iterator();
									if (values != null) {
										int modificationAction = attributeChangeOperation.getModificationAction();
										while (values.hasNext()) {
											AttributeValue attributeValue = (AttributeValue)values.next();
											if (attributeValue != null) {
												// Only the modification action and the one value are
												// copied into the new operation.
												AttributeChangeOperation newAttributeChangeOperation = new AttributeChangeOperation();
												newAttributeChangeOperation.setModificationAction(modificationAction);
												Vector newChangeData = new Vector();
												newChangeData.add(attributeValue);
												newAttributeChangeOperation.setChangeData(newChangeData);
												attributeChangeOperations.add(newAttributeChangeOperation);
											}
										}
									}
								}
							}
							
						}
					}
				}
			}
		}
		
		return attributeChangeOperations;
	}

	/**
	 * Returns DirectoryObject instance wrapped by wrapper.
	 */
	protected DirectoryObject getDirectoryObject() {
		// Gives subclasses direct access to the wrapped object, which may be null.
		return this.directoryObject;
	}
	
	/**
	 * Returns DirectoryObjectEntity instance whose DirectoryObject instance is wrapped by the wrapper.
	 * May be null.
	 */
	protected DirectoryObjectEntity getDirectoryObjectEntity() {
		// setProperty reads this on nested wrappers to detect role entities and store their DN
		// instead of the wrapper.
		return this.directoryObjectEntity;
	}
}
