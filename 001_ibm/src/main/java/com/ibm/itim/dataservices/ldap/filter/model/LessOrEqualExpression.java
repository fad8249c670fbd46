package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.CommonEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.compare.AttributeValueComparator;
import com.ibm.itim.dataservices.ldap.filter.compare.ComparableFactory;
import com.ibm.itim.dataservices.util.LdapFilterHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * The less than or equal to expression represents the case in which an attribute value must be less than or
 * equal to the given filter value.
 *
 */
public class LessOrEqualExpression extends FilterExpression {
	/**
	 * Constructor
	 *
	 * @param name  evaluation object's name attribute or approximation of thereof
	 * @param value object's value for comparison during evaluation
	 */
	public LessOrEqualExpression(String name, Object value) {
		super(name, value);
	}

	/**
	 * Given an entry and a node in the statement, evaluates the entry against the statement.
	 *
	 * @param context the context for the evaluation
	 * @return <code>true</code> if the attribute is less or equal to the given value
	 * @throws FilterEvaluationException if there is a problem during evaluation
	 */
	@Override
	public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
		// An entry without this attribute never matches and yields false.
		AttributeValue toTest = context.getAttributeValues().get(name);
		if (toTest != null) {
			AttributeValue toMatch = new AttributeValue(name, value);

			//
			// unescape value prior to making an attribute value
			//
			Collection filter = toMatch.getValues();

			// Filter values are unescaped before comparison; each one must be a String or the cast
			// throws ClassCastException.
			if (filter != null) {
				Iterator itr = filter.iterator();
				// This local shadows the value field; the field itself is left unchanged.
				Vector value = new Vector(filter.size());

				while (itr.hasNext()) {
					String itrFilter = (String) itr.next();
					String newFilter = LdapFilterHelper.unescapeUTF8pair(itrFilter);
					value.add(newFilter);
				}

				AttributeValue temp = new AttributeValue(name, value);
				toMatch = temp;
			}

			//
			// retrieve the comparable factory used to get the syntax based on the attribute name.
			// this syntax will be used by the comparator to properly compare two attribute values.
			//
			String oid = "";
			// Without a CommonEvaluationContext or a factory, the comparator gets an empty syntax
			// and a null factory.
			ComparableFactory factory = null;
			if (context instanceof CommonEvaluationContext) {
				CommonEvaluationContext commonCtx = (CommonEvaluationContext) context;
				if (commonCtx.getComparableFactory() != null) {
					factory = commonCtx.getComparableFactory();
					oid = factory.getSyntaxFromName(name);
				}
			}
			AttributeValueComparator comp = new AttributeValueComparator(oid, factory);

			Collection vals = toTest.getValues();

			if (vals != null) {
				// One holder is reused for each stored value in turn.
				AttributeValue av = new AttributeValue(name, "");
				Iterator it = vals.iterator();
				while (it.hasNext()) {
					//
					// retrieve one object value of the attribute and evaluate
					//
					av.replaceSingleValue(it.next());
					// Any single stored value at or below the filter value is enough; for values
					// {3, 7} against 5, the test succeeds at 3.
					if (comp.compare(av, toMatch) <= 0) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns a string representation of this statement.
	 *
	 * @return string representation of this statement
	 */
	@Override
	public String toString() {

		StringBuffer buff = new StringBuffer();
		buff.append("(" + name + "<=" + value + ")");
		return buff.toString();
	}
}
