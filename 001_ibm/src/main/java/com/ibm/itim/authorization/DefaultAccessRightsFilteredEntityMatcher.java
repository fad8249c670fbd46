package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.ldap.filter.CommonEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.TIMEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.compare.ComparableFactory;
import com.ibm.itim.dataservices.ldap.filter.compare.TIMComparableFactory;
import com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter;
import com.ibm.itim.dataservices.ldap.filter.model.FilterEvaluationException;
import com.ibm.itim.dataservices.ldap.filter.model.FilterStatement;
import com.ibm.itim.dataservices.ldap.filter.parser.LdapFilterRecognitionException;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.ldap.util.LdapIdentifier;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

/**
 * Default target entity/LDAP filter matcher implementation. This implementation
 * evaluates the LDAP filter against the given target entity to determine if the
 * target entity represents an entity that would be returned by the filter.
 */
class DefaultAccessRightsFilteredEntityMatcher implements
		IFilteredTargetEntityMatcher {

	private final static String CLASS_NAME = DefaultAccessRightsFilteredEntityMatcher.class
			.getName();

	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(DefaultAccessRightsFilteredEntityMatcher.class);

	/**
	 * Null until setTarget is called. While null, isFilterApplicable accepts every filter without
	 * parsing it.
	 */
	private DirectoryObjectEntity targetEntity = null;

	/**
	 * Sets the entity the LDAP filters are evaluated against.
	 * {@inheritDoc}
	 */
	public void setTarget(DirectoryObjectEntity targetEntity) {
		this.targetEntity = targetEntity;

	}

	/**
	 * Evaluates the provided LDAP filter against the target entity. Filter
	 * errors are logged and the filter is treated as not applicable.
	 * {@inheritDoc}
	 */
	public boolean isFilterApplicable(String filter,
			Collection<String> aciFilterAttributes) {
		if (targetEntity == null) {
			return true;
		}
		boolean isApplicable = false;
		try {
			// The filter string is parsed on every call; nothing is cached between calls.
			LdapFilterInterpreter interpreter = new LdapFilterInterpreter(
					filter);
			CommonEvaluationContext context = new TIMEvaluationContext(
					targetEntity);
			ComparableFactory factory = new TIMComparableFactory();
			context.setComparableFactory(factory);
			isApplicable = interpreter.match(context);

			// Attribute names from the filter are lowercased and added to the caller's collection
			// whether or not the filter matched. When parsing or matching throws, none are added.
			if (aciFilterAttributes != null) {
				FilterStatement stmt = interpreter.statement;
				if (stmt != null) {
					Collection<String> names = stmt.getAttributeNames();
					if (names != null) {
						Iterator<String> it = names.iterator();
						while (it.hasNext()) {
							aciFilterAttributes
									.add(LdapIdentifier.toLowerCase(String
											.valueOf(it.next())));
						}
					}
				}
			}

		} catch (LdapFilterRecognitionException lfe) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"filterIsApplicable", lfe);
		} catch (FilterEvaluationException lfee) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"filterIsApplicable", lfee);
		}
		return isApplicable;
	}
}
