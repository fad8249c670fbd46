package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.ComplexAttributeHandler;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;
import com.ibm.itim.policy.join.JointEntitlement;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class provides a central entry point to all entitlement-related
 * information that is needed by the access control validation logic.
 * This <code>ACValidatorContext</code> provides:
 * <ul>
 * <li> Direct access to provisioning parameters specified by the account
 * template; </li>
 * <li> An entry point to service information including the service profile
 * and its complex attributes. </li>
 * </ul>
 *
 * Callers should treat this object as immutable and read-only.
 */

class ACValidatorContext{

	/**
	 * mandatory parameters (enforcement = 3) map. Keys are attribute names.
	 * Values are sets of parameter values.
	 */
	private Map mandatoryParameters = null;

	/**
	 * default parameters (enforcement = 2) map. Keys are attribute names.
	 * Values are sets of parameter values.
	 */
	private Map defaultParameters = null;

	/**
	 * optional parameters (enforcement = 1) map. Keys are attribute names.
	 * Values are sets of parameter values.
	 */
	private Map optionalParameters = null;

	/**
	 * excluded parameters (enforcement = 0) map. Keys are attribute names. Values are
	 * sets of parameter values (not including nulls).
	 */
	private Map excludedParameters = null;

	/**
	 * A set of mandatory (enforcement = 3) attribute parameter names for which a null
	 * parameter was specified.
	 */
	private Set disallowedAttributeNullParamters = null;

	/**
	 * A set of optional or default (enforcement = 1 or 2) attribute parameter names
	 * for which a null parameter was specified.
	 */
	private Set disallowedAttributeChangeNullParameters = null;

	/**
	 * A set of excluded ( enforcement = 0) attribute parameter names for which a
	 * null parameter was specified.
	 */
	private Set excludedNullParameters = null;

	private DistinguishedName tenantDN;

	private ACParameterValidationResult result = null;

    private JointEntitlement entitlement = null;

    private ComplexAttributeHandler handler = null;

    /**
	 * Tenancy-enabled constructor
	 * @param tenantDN
	 *          Context for the query
	 * @param jointEntitlement
	 *          A reference to an existing entitlement.
	 */
    public ACValidatorContext( DistinguishedName tenantDN, Entitlement jointEntitlement ) throws AccountValidationException
    {
        // The argument must actually be a JointEntitlement; any other Entitlement makes this cast
        // fail and the constructor throws before any field is set.
        this.entitlement = (JointEntitlement) jointEntitlement;
        final Collection provisioningParams = entitlement.getProvisioningParameters().getParameters();
        this.tenantDN = tenantDN;


        // initialize all parameter maps

        mandatoryParameters = new HashMap();
        defaultParameters = new HashMap();
        optionalParameters = new HashMap();
        excludedParameters = new HashMap();

        excludedNullParameters = new HashSet( provisioningParams.size() );
        disallowedAttributeNullParamters = new HashSet( provisioningParams.size() );
        disallowedAttributeChangeNullParameters = new HashSet( provisioningParams.size());


        // initialize all parameter sets

		Iterator parametersIter = provisioningParams.iterator();

        while (parametersIter.hasNext())
        {
            final ServiceAttributeParameter sap = (ServiceAttributeParameter) parametersIter.next();
            final String paramName = sap.getParameterName();
            // The enforcement and expression type arrays are read by position in step with the
            // iteration order of the values collection, so both arrays must be at least as long as
            // that collection.
            final int[] enforcements = sap.getEnforcements();
            final int[] expressionTypes = sap.getExpressionTypes();
            final Collection values = sap.getParameterValues();

            Iterator valuesIter = values.iterator();
            int i = 0;

            while (valuesIter.hasNext())
            {
                final Object value = valuesIter.next();

                final int enforcement = enforcements[i];
                final int expressionType = expressionTypes[i];

                // Each stored entry is an Object[]{value, Integer expressionType}. Arrays use
                // identity equality in a HashSet, so equal values repeated in the template are
                // kept as separate entries rather than merged.
                Set parameterValues = null;
                // Enforcement values other than 0 to 3 are skipped without being recorded, but the
                // index still advances so later values stay aligned with their arrays.
                switch (enforcement)
                {
                    // A null mandatory value is recorded only by attribute name, so the mandatory
                    // map never holds nulls.
                    case 3:
                        if (value == null)
                        {
                            disallowedAttributeNullParamters.add(paramName);
                        }
                        else
                        {
                            parameterValues = (Set) mandatoryParameters.get(paramName);

                            if (parameterValues == null)
                            {
                                parameterValues = new HashSet();
                                mandatoryParameters.put(paramName, parameterValues);
                            }

                            parameterValues.add( new Object[] { value, new Integer( expressionType ) } );
                        }
                        break;

                    // For default and optional enforcement, a null value goes into the same shared
                    // set, so the two levels cannot be told apart once recorded.
                    case 2:
                        if (value == null && value == null )
                        {
                            disallowedAttributeChangeNullParameters.add(paramName);
                        }
                        else
                        {
                            parameterValues = (Set) defaultParameters.get(paramName);

                            if (parameterValues == null)
                            {
                                parameterValues = new HashSet();
                                defaultParameters.put(paramName, parameterValues);
                            }

                            parameterValues.add( new Object[] { value, new Integer( expressionType ) } );
                        }
                        break;

                    case 1:
                        if (value == null && value == null)
                        {
                            disallowedAttributeChangeNullParameters.add(paramName);
                        }
                        else
                        {
                            parameterValues = (Set) optionalParameters.get(paramName);

                            if (parameterValues == null)
                            {
                                parameterValues = new HashSet();
                                optionalParameters.put(paramName, parameterValues);
                            }

                            parameterValues.add( new Object[] { value, new Integer( expressionType ) } );
                        }
                        break;

                    case 0:
                        if (value == null)
                        {
                            excludedNullParameters.add(paramName);

                        }
                        else
                        {
                            parameterValues = (Set) excludedParameters.get(paramName);

                            if (parameterValues == null)
                            {
                                parameterValues = new HashSet();
                                excludedParameters.put(paramName, parameterValues);
                            }

                            parameterValues.add( new Object[] { value, new Integer( expressionType ) } );
                        }
                        break;
                }

                i++;
            }
        }

        // Built last so the context handed to the result already has every map and set filled in.
        result = new ACParameterValidationResult( this );
    }


	/**
	 * Returns the live internal set, or null when the attribute has no non-null mandatory value.
	 */
	public Set getMandatoryParameterValues( String attributeName )
    {
		return (Set) mandatoryParameters.get( attributeName );
	}


	public Set getDefaultParameterValues( String attributeName )
    {
		return (Set) defaultParameters.get( attributeName );
	}


	public Set getOptionalParameterValues( String attributeName )
    {
		return (Set) optionalParameters.get( attributeName );
	}


	public Set getExcludedParameterValues( String attributeName )
    {
		return (Set) excludedParameters.get( attributeName );
	}


	public DistinguishedName getTenantDN()
    {
		return this.tenantDN;
	}


    public ACParameterValidationResult getValidationResult()
    {
        return this.result;
    }


	/**
	 * Returns the mandatory provisioning parameters. The keys of this Map are
	 * attribute names. The values are Sets of mandatory parameter values.
	 *
	 * @return A Map of the form: SetItem's are the form:
	 *         Object[]{parameter_value, expression_type}
	 */
	public Map getMandatoryParameters()
    {
		// This is the internal map itself, so changes made by a caller are visible to every later
		// check on this context.
		return mandatoryParameters;
	}


	public boolean hasMandatoryParameter( final String attrName )
    {
		final Collection params = getMandatoryParameterValues( attrName );
		return params != null && params.size() != 0;
	}


	/**
	 * Returns all attribute parameters that are explicitly allowed, either
	 * because they are mandatory, or because they are default.
	 *
	 * @param attributeName
	 *            A String representation of an attribute name
	 */
	public Set getExplicitlyAllowedParameters( String attributeName ) {
	  // Always returns a new set, empty when neither level has values. Its entries are the same
	  // Object[] instances held by this context.
	  Set returned = null;
	  final Set mandatoryParams = getMandatoryParameterValues( attributeName );
	  final Set defaultParams = getDefaultParameterValues( attributeName );
	  final Set allowedParams = new HashSet();
	  if ( mandatoryParams != null ) allowedParams.addAll( mandatoryParams );
	  if ( defaultParams != null ) allowedParams.addAll( defaultParams );
	  returned = allowedParams;
	  return returned;
	}

	/**
	 * This method checks whether a given attribute parameter is "explicitly
	 * disallowed" by the policy. Explicitly disallowed means, that the attribute
	 * has a null mandatory parameter and no allowing parameters.
	 *
	 * @param attributeName The attribute name
	 */
	public boolean isAttributeDisallowed( final String attributeName ) {
		// A null mandatory parameter only disallows the attribute when nothing else allows it. For
		// example, a null mandatory value alongside one optional value returns false.
		if ( disallowedAttributeNullParamters.contains( attributeName ) && !hasAnyAllowingParameters( attributeName ) ) {
			return true;
		}
		return false;
	}

	/**
	 * This method checks whether a given attribute parameter is a "disallowed
	 * change" in the policy. Disallowed change means, that the attribute
	 * has a null optional or default parameter and no allowing parameters.
	 *
	 * @param attributeName The attribute name
	 */
	public boolean isAttributeChangeDisallowed( final String attributeName ) {
		if ( disallowedAttributeChangeNullParameters.contains( attributeName ) && !hasAnyAllowingParameters( attributeName ) ) {
			return true;
		}
		return false;
	}


	/**
	 * This method checks whether a given attribute has an implicit wildcard,
	 * taking into account "disallowed" attribute parameters.
	 *
	 * @param attributeName The attribute name
	 */
	public boolean hasImplicitWildcard( final String attributeName ) {
		boolean returned = false;

		// The order of these checks matters. Null mandatory or null default/optional parameters
		// override an excluded null parameter, which in turn overrides any non-null values.
		if ( disallowedAttributeNullParamters.contains( attributeName ) ) returned = false;

		else if ( disallowedAttributeChangeNullParameters.contains( attributeName ) ) returned = false;

		else if ( hasExcludedNullParameter( attributeName ) ) returned = true;

		else {
			final Set mandatoryParams = getMandatoryParameterValues( attributeName );
			final Set optionalParams = getOptionalParameterValues( attributeName );
			final Set excludedParams = getExcludedParameterValues( attributeName );

			// Default values are not checked here. An attribute with only default values, or with
			// no parameters at all, therefore reports an implicit wildcard.
			if ( mandatoryParams != null && mandatoryParams.size() > 0 ) returned = false;
			else if ( optionalParams != null && optionalParams.size() > 0 ) returned = false;
			else if ( excludedParams != null && excludedParams.size() > 0 ) returned = false;
			else returned = true;
		}

		return returned;
	}


	/**
	 * Indicates to the caller whether a given attribute has an excluded null
	 * parameter.
	 *
	 * @param attrName
	 *            An String representation of an attribute
	 */
	private boolean hasExcludedNullParameter( final String attrName ) {
	  return excludedNullParameters.contains( attrName );
	}

	/**
	 * This method checks whether there are any allowing parameters (an excluded
	 * null parameter, or mandatory, default, or optional values) for the given
	 * attribute parameter.
	 *
	 * @param attributeName The attribute name
	 */
	private boolean hasAnyAllowingParameters( final String attributeName ) {
		// An excluded null parameter counts as allowing, just like any non-null mandatory, default
		// or optional value.
		if ( hasExcludedNullParameter( attributeName ) ) return true;

		Collection values = getMandatoryParameterValues( attributeName );
		if ( values != null && values.size() > 0 ) return true;

		values = getDefaultParameterValues( attributeName );
		if ( values != null && values.size() > 0 ) return true;

		values = getOptionalParameterValues( attributeName );
		if ( values != null && values.size() > 0 ) return true;

		return false;
	}

    /**
     * Return true if the entitlements service profile specifies an attribute handler class.
     *
     * @return True, if the service profile specifies an attribute handler class, false otherwise.
     */
    boolean serviceHasComplexAttributes()
    {
        final String serviceProfileName = entitlement.getServiceProfileName();
        // The profile is looked up by name on every call. Nothing here caches it, so repeated
        // calls repeat the lookup.
        final ServiceProfile serviceProfile = (ServiceProfile) ProfileLocator.getProfileByName( tenantDN, serviceProfileName );
        final String handlerClass = serviceProfile.getAttributeHandlerClass();
        return handlerClass != null;
    }


    ComplexAttributeHandler getHandler()
    {
        // Each call looks up the profile again and builds a new handler. The handler field is not
        // used here.
        final ServiceProfile serviceProfile = (ServiceProfile) ProfileLocator.getProfileByName( tenantDN, entitlement.getServiceProfileName() );
        final ComplexAttributeHandler handler = new ComplexAttributeHandler( serviceProfile );

        return handler;
    }


    /**
     * Return true if the service profile reports the specified account attribute
     * name as a complex attribute.
     *
     * @param attributeName The account attribute name to check.
     * @return True if the attribute is a complex attribute, false otherwise.
     */
    boolean isComplexAttribute( String attributeName )
    {
        final String serviceProfileName = entitlement.getServiceProfileName();
        final ServiceProfile serviceProfile = (ServiceProfile) ProfileLocator.getProfileByName( tenantDN, serviceProfileName );
        return serviceProfile.isComplexAttribute( attributeName );
    }

}
