package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Find listener that decides which found services may be selected as password policy targets.
 */
public class PasswordPolicyServiceFilterFindListener extends NonHRFeedServiceFilterFindListener
{
    // Copyright notice.
    private static final String copyright = "Acme Confidential - " + "OCO Source Materials " + "(C) COPYRIGHT Acme Ltd. 2005 "
            + "The source code for this program is not published or otherwise divested of "
            + "its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Every row decision is logged at FINEST.
     */
    private static final Logger logger = Logger.getLogger(PasswordPolicyServiceFilterFindListener.class
            .getPackage().getName());

    // The services already covered by the policy and those already selected
    private Set _servicesCoveredSet;

    /**
     * Both sets are held by reference and tested with contains, so Service equality decides every
     * match.
     */
    private Set _servicesSelectedSet;

    /**
     * Business unit names are cached row by row and cleared after each populate.
     */
    protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();

    public PasswordPolicyServiceFilterFindListener(Set servicesCoveredSet, Set servicesSelectedSet)
    {
        super();
        _servicesCoveredSet = servicesCoveredSet;
        _servicesSelectedSet = servicesSelectedSet;
    }

    public PasswordPolicyServiceFilterFindListener(Set servicesCoveredSet, Set servicesSelectedSet,
            BusinessUnit businessUnit)
    {
        // This form scopes the underlying search to the policy's business unit.
        super(businessUnit, true);

        _servicesCoveredSet = servicesCoveredSet;
        _servicesSelectedSet = servicesSelectedSet;
    }

    /**
     * See if the given service meets the criteria to be selected
     * The rules:
     *  - If the service is covered by the current policy then it is selectable.
     *  - If the service is not covered by anyone then it is selectable.
     *  - If the service is covered by another policy then it is not selectable.
     */
    public Object[] getTableRow(final Object data, final Locale locale) throws ITIMUIException
    {
        // The checks run in a fixed order: already selected disables the row first, then a service
        // removed in this session, then coverage by this policy, then the global-policy case, then
        // other policies.
        final Service service = (Service) data;
        Boolean enabled = null;

        if (_servicesSelectedSet.contains(service))
        {
            // This service has already been selected, doesn't get to be selected again
            enabled = Boolean.FALSE;
            logger.finest("Service already selected: " + service.getName());
        }

        // Else, find if the service is already covered by a policy(s)
        else
        {
            // The policy list is fetched for every row not already selected, and it must not be
            // null because size() is called on it.
            final List servicePoliciesList = service.getPasswordPolicies();

            // If it was removed then we don't have to check anything else.
            final PasswordPolicyDetailsView view = (PasswordPolicyDetailsView) sessionWrapper
                    .getAttribute("policy_password_policy_details");
            // A service removed from the details table becomes selectable again even if another
            // policy still targets it.
            if (view.getRemovedService().contains(service))
            {
                enabled = Boolean.TRUE;
                logger.finest("Service was covered but removed from policy: " + service.getName());
            }
            else if (_servicesCoveredSet.contains(service))
            {
                // If the policy covers this service then again, the service is selectable
                // Note, we can get a nice performance boost if a service that we know is covered
                // by the current policy doesn't make any extra api calls here to see if
                // its a target for other policy objects.
                // Caveat: Remember, the global policy is the only policy that will have
                // isGlobalPolicy() == true, all others will have it == false, so if an object
                // shows up in the policies list then there will definitely always be an additional
                // check.
                enabled = Boolean.TRUE;
                logger.finest("Service covered by this policy but not selected: " + service.getName());
            }
            // All services are covered by the global password policy
            else if (servicePoliciesList.size() == 1
                    && ((PasswordPolicy) servicePoliciesList.get(0)).isGlobalPolicy())
            {
                // A lone global policy never blocks selection.
                enabled = Boolean.TRUE;
                logger.finest("Service covered by the global policy: " + service.getName());
            }
            else if (servicePoliciesList.size() > 0)
            {
                // By default we're going to say that the service is selectable, and then find
                // instances where it isn't
                enabled = Boolean.TRUE;
                // Each policy whose targets contain this service disables the row, and no later
                // policy can re-enable it. For example, with P1 targeting {X} and P2 targeting
                // {Y}, the row for Y is disabled by P2. Targets that are not Service objects are
                // ignored.
                policyLoop: for (int i = 0; i < servicePoliciesList.size(); i++)
                {
                    final PasswordPolicy passwordPolicy = (PasswordPolicy) servicePoliciesList.get(i);
                    final List passwordPolicyTargetList = passwordPolicy.getTargets();

                    // find any one instance of this service in the list of services for each policy
                    // and if it is successfully found then we will not allow
                    // this service to be selected
                    if (passwordPolicyTargetList != null)
                    {
                        for (Iterator it = passwordPolicyTargetList.iterator(); it.hasNext();)
                        {
                            Object target = it.next();
                            if (target instanceof Service)
                            {
                                if (service.equals((Service) target))
                                {
                                    enabled = Boolean.FALSE;
                                    logger.finest("Service covered by another policy: " + service.getName());
                                    // Matching stops at this policy's first hit and moves on to
                                    // the next policy.
                                    continue policyLoop;
                                }
                            }
                        }
                    }
                }
            }
            else if (servicePoliciesList.size() == 0)
            {
                // If the service isn't already covered, then it is selectable
                logger.finest("Service not covered or selected: " + service.getName());
                // List sizes are never negative, so every path assigns enabled before the row is
                // built.
                enabled = Boolean.TRUE;
            }
        }

        // A negative value for enabled means that the select command is not enabled for the row
        Object[] row = { enabled, service.getName(), service.getDescription(),
                service.getServiceTypeName(locale), _businessUnitCache.resolveBusinessUnitName(service) };

        // The row holds the enabled flag, then name, description, localized type name and business
        // unit name.
        return row;
    }

    /**
     * @see com.ibm.itim.ui.listener.AbstractFilterFindListener#doAfterPopulate()
     */
    protected void doAfterPopulate() throws ITIMUIException
    {
        // clear the cache before search tries again
        _businessUnitCache.clear();
    }
}
