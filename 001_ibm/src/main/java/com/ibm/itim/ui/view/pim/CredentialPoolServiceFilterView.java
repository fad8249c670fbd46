package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.tasklauncher.service.IServiceLaunchUtils;
import com.ibm.itim.ui.tasklauncher.service.ServiceLaunchUtilsBridge;
import com.ibm.itim.ui.view.service.ServiceFilterView;

import java.util.Locale;

/**
 * Service filter view for selecting services in Credential Pool workflow
 * 
 * 
 * 
 */
public class CredentialPoolServiceFilterView extends ServiceFilterView {

    /**
     * Obtained once from the bridge in the constructor. doFinalSetup uses it to build the service
     * type model and the search text map in the session wrapper.
     */
    private IServiceLaunchUtils serviceLaunchUtils;

    /**
     * @param sessionWrapper The session wrapper.
     * @param locale The locale.
     * @throws ITIMUIException
     */
    public CredentialPoolServiceFilterView(SessionWrapper sessionWrapper, Locale locale) throws ITIMUIException {
        super(sessionWrapper, locale);
        serviceLaunchUtils = ServiceLaunchUtilsBridge.getInstance();
    }

    /*
	 * Callback prior to rendering this view. Subclasses should override and set any lazy
	 * initialization here
	 * 
	 * @throws ITIMUIException
	 *             if error occurred
	 */
	@Override
	public void doFinalSetup() throws ITIMUIException {
		// super.doFinalSetup() is not called here.
		super.setSearchText(value);

		// Create ServiceType model and search text map for search services
		this.serviceLaunchUtils.createServiceTypesThatHaveAcctProfilesModelAndMap(this._wrapper, this._locale, true,
				false);
	}
}
