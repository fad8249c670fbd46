package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.authorization.CachedRelationshipResolver;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.TIMEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.compare.AttributeValueComparator;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.util.LdapFilterHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A relationship expression represents the case in which a related object attribute must evaluate to true for the
 * expression that contains the relationship expression to evaluate to true, too.  The value of the expression is
 * compared with the related object's attribute's value.
 */
public class RelationshipExpression extends CustomExpression {

	private CachedRelationshipResolver cachedRelationshipResolver;


	public static final String NAME = "name";
	private DirectoryObjectEntity relatedObj = null;
	/**
	 * Read only by toString; when set, the string form becomes relationship-attribute filters over
	 * these values instead of an attribute filter.
	 */
	public Collection dns = null;
	private AttributeValueComparator avComparator = null;

	/**
	 * This constructor uses the 'name' to retrieve the related DirectoryObject that will be the base object for the
	 * statement.
	 *
	 * @param name  the relationship name
	 * @param value the value to compare against
	 */
	public RelationshipExpression(String name, Object value) {
		super(name, value);
		// Every constructor must call init, since evaluate and findRelated use the resolver
		// unconditionally.
		init();
	}

	/**
	 * This constructor uses the 'name' to retrieve the related DirectoryObject that will be the base object for the
	 * statement and uses the 'attribute' as the attribute to be evaluated.
	 *
	 * @param name      the relationship name
	 * @param attribute the attribute to be evaluated
	 * @param value     the value to compare against
	 */
	public RelationshipExpression(String name, String attribute, Object value) {
		super(name, value);
		this.attribute = attribute;
		init();
	}

	/**
	 * This constructor uses the 'elements' to retrieve the related DirectoryObject that will be the base object for the
	 * statement.
	 *
	 * @param elements the chain of relationship names
	 * @param value    the value to compare against
	 */
	public RelationshipExpression(ArrayList elements, Object value) {
		super("", value);
		this.elements = elements;
		init();
	}

	private void init() {
		cachedRelationshipResolver = new CachedRelationshipResolver();
	}

	@Override
	public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
		// The context must be a TIMEvaluationContext; any other type throws ClassCastException.
		TIMEvaluationContext timCtx = (TIMEvaluationContext) context;
		DirectoryObjectEntity target = timCtx.getDirectoryObjectEntity();

		//
		// retrieve the comparable factory used to get the syntax based on the attribute name.
		// this syntax will be used by the comparator to properly compare two attribute values.
		//
		avComparator = new AttributeValueComparator(timCtx.getComparableFactory());

		//
		// Save the base target so the traversal can be reset to it
		//
		DirectoryObjectEntity baseTarget = target;
		DirectoryObjectEntity prevTarget = null;
		List targetPath = new ArrayList();
		Collection relatedObjects = null;

		List relationShips = elements;

		// A single relationship name is wrapped so the chain walk handles both forms alike.
		if (elements == null) {//single relationship
			relationShips = new ArrayList();
			relationShips.add(name);
		}

		//
		// Find the related objects we need to test against
		//
		HashMap relMap = new HashMap();
		int numRel = relationShips.size();
		int level = 1;

		// Depth-first walk over the chain; level runs from 1 to numRel, and dropping to 0 ends the
		// search with false.
		while ((level >= 1) && (level <= numRel)) {

			String relationshipName = String.valueOf(relationShips.get(level - 1));

			if (target != null) {
				relatedObjects = null;
				if (target.getDistinguishedName() != null) {
					// relMap holds the remaining candidates per target; entries are removed as
					// they are tried, which is what moves the walk on to other branches.
					relatedObjects = (Collection) relMap.get(target);
				}
				if (relatedObjects == null) {
					relatedObjects = findRelated(relationshipName, target);

					// only cache objects whose distinguished name is not null
					if (relatedObjects != null) {
						if (target.getDistinguishedName() != null) {
							relMap.put(target, relatedObjects);
						}
					}
				}
			} else {
				relatedObjects = null;
			}

			// A dead end backs up one level to the previous target.
			if ((relatedObjects == null) || relatedObjects.isEmpty()) {
				level--;
				target = targetPath.isEmpty() ? null : (DirectoryObjectEntity) targetPath.remove(targetPath.size() - 1);
				continue;
			}

			Iterator itRel = relatedObjects.iterator();

			relatedObj = (DirectoryObjectEntity) itRel.next();

			if (relatedObj == null) {
				break;
			}

			if (level < numRel) {
				prevTarget = target;
				targetPath.add(target);
				target = relatedObj;
				// The object descended into is removed from the cached list, so the next visit to
				// this target takes the next candidate.
				itRel.remove();
				level++;
				continue;
			}

			// otherwise, we must be at the end
			Iterator relIt = relatedObjects.iterator();
			while (relIt.hasNext()) {
				relatedObj = (DirectoryObjectEntity) relIt.next();
				//
				// Found the attribute value and it evaluates the assertion to be true.
				//
				if (foundMatch(relatedObj)) {
					return true;
				}
				// not found, remove from the list
				relIt.remove();
			}

			// reset the target
			target = baseTarget;
			level = 1;
			targetPath.clear();
		}

		return false;
	}

	/**
	 * Evaluates if the current entity either matches the attribute or has it.
	 *
	 * @param entity the entity to test
	 * @return <code>true</code> if the entity matches the value
	 */
	private boolean foundMatch(DirectoryObjectEntity entity) {
		if (entity == null) {
			return false;
		}

		String v = null;
		DirectoryObject dirObj = entity.getDirectoryObject();
		String val = null;

		// The "name" attribute compares the object's name case-insensitively instead of reading an
		// attribute.
		if (attribute.equals(RelationshipExpression.NAME)) {
			val = dirObj.getName();
			return (String.valueOf(this.value).equalsIgnoreCase(val));

		}

		AttributeValue av1 = new AttributeValue(attribute, this.value);

		AttributeValue av = dirObj.getAttribute(attribute);

		//
		// unescape value prior to making an attribute value
		//
		Collection filter = av1.getValues();

		if (filter != null) {
			Iterator itr = filter.iterator();
			Vector value = new Vector(filter.size());

			while (itr.hasNext()) {
				String itrFilter = (String) itr.next();
				String newFilter = LdapFilterHelper.unescapeUTF8pair(itrFilter);
				value.add(newFilter);
			}

			AttributeValue temp = new AttributeValue(attribute, value);
			av1 = temp;
		}

		if (av != null) {//now we have a value at this level
			Collection vals = av.getValues();

			if (vals != null) {
				Iterator it = vals.iterator();
				while (it.hasNext()) {
					v = String.valueOf(it.next());

					AttributeValue av2 = new AttributeValue(attribute, v);

					//
					// Found the attribute value and it evaluates the assertion to be true.
					//
					if (((avComparator != null) && (avComparator.compare(av1, av2) == 0)) ||
					//
					// or was this just a straight-up string comparison
					//
							(this.value.equals(v))) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Get all the related DirectoryObjects in a named relationship with a DirectoryObjectEntity.
	 *
	 * @param name   the name of the DirectoryObject's relationship
	 * @param target the DirectoryObjectEntity pointing to the DirectoryObject
	 * @return related entities to the <code>target</code>
	 * @throws FilterEvaluationException if unable to evaluate object
	 */
	private Collection findRelated(String name, DirectoryObjectEntity target) throws FilterEvaluationException {
		try {
			Relationship r = cachedRelationshipResolver.getRelationship(target, name);
			Collection relatedObjects = r.evaluate();
			// An empty result is turned into null so callers treat both cases the same way.
			if ((relatedObjects != null) && relatedObjects.isEmpty()) {
				relatedObjects = null;
			}
			return relatedObjects;
		} catch (ModelIntegrityException mie) {
			// Model failures are rewrapped keeping only their message.
			throw new FilterEvaluationException(mie.getMessage());
		} catch (ModelCommunicationException mce) {
			throw new FilterEvaluationException(mce.getMessage());
		}
	}

	/**
	 * Returns a string representation of this statement.
	 *
	 * @return string representation of this statement
	 */
	@Override
	public String toString() {
		String filter = "";

		Map relationships = CachedRelationshipResolver.getRelationshipMap();

		// The relationship name is mapped to the attribute that holds related references.
		String relationshipAttr = (String) relationships.get(name);

		if (dns != null) {
			Iterator it = dns.iterator();

			while (it.hasNext()) {
				filter = filter + FilterFactory.create(relationshipAttr, String.valueOf(it.next()));
			}

			// Several values are wrapped as an OR, giving "(|" followed by one filter per value
			// and then ")".
			if (dns.size() > 1) {
				filter = "(|" + filter + ")";
			}
		} else {
			filter = FilterFactory.create(attribute, String.valueOf(value));
		}

		return filter;
	}
}
