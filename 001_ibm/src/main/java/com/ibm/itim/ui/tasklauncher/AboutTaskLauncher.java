package com.ibm.itim.ui.tasklauncher;

import com.ibm.itim.ui.api.VersionInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AboutView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launcher that displays the About page. It shows information about the
 * ITIM product, in particular, version information and copyright.
 */
public class AboutTaskLauncher extends ITIMTaskLauncher {

    private static final long serialVersionUID = 3674335415184233594L;

    /**
     * The logger is named after the package, so its level is configured for the whole tasklauncher
     * package. Both failures below are logged only at FINE.
     */
    private static final Logger LOGGER = Logger.getLogger(AboutTaskLauncher.class.getPackage().getName());

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception
    {
        AboutView view = new AboutView(sessionWrapper, locale);
        VersionInfo versionInfo = modelFactory.getSystemInstance(req.getSession()).getVersionInfo();

        view.setHelpKey("about");

        view.setVersion(NLSUtils.getText(locale, "VERSION_COLON", versionInfo.getVersion()));

        // A missing value falls back to the localized UNKNOWN text inside the same label; for
        // example, a null build number gives BUILD_NUMBER_COLON with UNKNOWN as its argument. The
        // version above has no such fallback.
        view.setBuild(versionInfo.getBuildNumber() != null
                ? NLSUtils.getText(locale, "BUILD_NUMBER_COLON", versionInfo.getBuildNumber())
                : NLSUtils.getText(locale, "BUILD_NUMBER_COLON", NLSUtils.getText(locale, "UNKNOWN")));

        String buildDate = null;
        // A ParseException from the build date is caught so the page still renders; buildDate
        // stays null and the date shows as UNKNOWN.
        try {
            buildDate = versionInfo.getBuildDate(locale);
        } catch (ParseException e) {
            LOGGER.log(Level.FINE, "Unable to parse the build date", e);
        }
        view.setBuildDate(buildDate != null
                ? NLSUtils.getText(locale, "BUILD_DATE", buildDate)
                : NLSUtils.getText(locale, "BUILD_DATE", NLSUtils.getText(locale, "UNKNOWN")));
        view.setBuildTime(versionInfo.getBuildTime() != null
                ? NLSUtils.getText(locale, "BUILD_TIME", versionInfo.getBuildTime())
                : NLSUtils.getText(locale, "BUILD_TIME", NLSUtils.getText(locale, "UNKNOWN")));
        // Display as 'None' if we don't have the maintenance level
        String maintenanceLevel = versionInfo.getMaintenanceLevel();
        // Unlike the other fields, a missing maintenance level shows the localized NONE text
        // rather than UNKNOWN.
        if (maintenanceLevel == null) {
            maintenanceLevel = NLSUtils.getText(locale, "MAINTENANCE_LEVEL", NLSUtils.getText(locale, "NONE"));
        } else {
            maintenanceLevel = NLSUtils.getText(locale, "MAINTENANCE_LEVEL", maintenanceLevel);
        }
        view.setMaintenance(maintenanceLevel);

        String serverHostName = null;

        try {
            // This resolves the host name of the machine executing this code, not that of the
            // requesting client.
            serverHostName = InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e) {
            LOGGER.log(Level.FINE, "Unable to determine the hostname for the current ITIM Server.", e);
        }
        view.setServerName(serverHostName == null
                ? NLSUtils.getText(locale, "SERVER_NAME", NLSUtils.getText(locale, "UNKNOWN"))
                : NLSUtils.getText(locale, "SERVER_NAME", serverHostName));
        view.setItimCopyright(NLSUtils.getText(locale, "LOGIN_COPYRIGHT"));

        // print The Page
        view.set();

        // getUrl is read only after every setter and view.set() have run. The base launchTask
        // forwards the request to this URL.
        return view.getUrl();
    }
}
