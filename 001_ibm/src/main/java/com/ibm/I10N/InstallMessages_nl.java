/*
 * Holds the Dutch wording for the installer's error and status messages, keyed by the same 28
 * identifiers as the other locale bundles. ResourceBundle.getBundle loads it for a Dutch locale by
 * its _nl suffix. ListResourceBundle reads the table through getContents once and serves later
 * lookups from its own map.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * ResourceBundle instantiates this class reflectively by its fully qualified name, so it needs to
 * remain public with an accessible no-argument constructor.
 */
public class InstallMessages_nl extends ListResourceBundle {
	static final Object[][] contents = new Object[][]{
			{"installITIM.err1", "Er is ten minste \u00e9\u00e9n argument vereist: install, uninstall, start of stop."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err2", "Fout bij implementatie van IBM Security Identity Manager; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err3", "Fout bij genereren van pluginconfiguratie; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err4", "fout bij starten van IBM Security Identity Manager; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err5", "Fout bij stoppen van IBM Security Identity Manager; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err6", "Verwijdering van toepassing IBM Security Identity Manager heeft geresulteerd in retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err7", "Onbekende werkstroomclusternaam in IBM Security Identity Manager\nof de werkstroomclusternaam is niet opgegeven: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err8", "Timeout bij implementatie van IBM Security Identity Manager. Controleer wat het probleem is."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err9", "Timeout bij verwijdering van IBM Security Identity Manager. Controleer wat het probleem is."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err10", "De implementatie van de toepassing IBM Security Identity Manager op Websphere Application Server is mislukt.\nControleer het logbestand {0} voor meer informatie."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err11", "Er zijn fouten opgetreden tijdens de verwijdering van IBM Security Identity Manager van WebSphere Application Server.\nControleer het logbestand {0} voor meer informatie."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err12", "Fout bij implementatie van IBM Eclipse Help Subsystem; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err13", "Timeout bij implementatie van IBM Eclipse Help Subsystem. Controleer wat het probleem is."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err14", "Timeout bij verwijdering van IBM Eclipse Help Subsystem. Controleer wat het probleem is."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err15", "Verwijdering van toepassing IBM Eclipse Help Subsystem heeft geresulteerd in retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err1", "Er zijn twee argumenten vereist: start of stop, plus de naam van de server."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err2", "Fout bij het starten van WebSphere Application Server {0}; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err3", "Fout bij het stoppen van WebSphere Application Server {0}; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err4", "Timeout bij het starten van WebSphere Application Server {0}. Controleer wat het probleem is."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err5", "Timeout bij het stoppen van WebSphere Application Server {0}. Controleer wat het probleem is."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err1", "Fout bij het starten van IBM HTTP Server; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err2", "Fout bij het stoppen van IBM HTTP Server; retourcode: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err3", "Timeout bij het starten van IBM HTTP Server. Zorg ervoor dat IBM HTTP Server is gestart."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.auto.true", "Adapters zonder agent worden ge\u00efnstalleerd. De adapterprofielen worden automatisch ge\u00efnstalleerd. Zie de Installation and Configuration Guide van IBM Security Identity Manager als u de stappen handmatig wilt uitvoeren."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.auto.false", "Adapters zonder agent worden niet ge\u00efnstalleerd. De adapterprofielen worden automatisch ge\u00efnstalleerd. Zie de Installation and Configuration Guide van IBM Security Identity Manager als u de stappen handmatig wilt uitvoeren."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.upgrade.none", "Adapters zonder agent en profielen worden hier niet ge\u00fcpgraded. Zie het Adapterdocument voor gedetailleerde instructies."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installSharedAccessModule.auto.true", "Module voor gemeenschappelijke toegang wordt ingeschakeld. Zie de Installation and Configuration Guide van IBM Security Identity Manager als u de stappen handmatig wilt uitvoeren."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installSharedAccessModule.auto.false", "Module voor gemeenschappelijke toegang wordt niet ingeschakeld. Zie de Installation and Configuration Guide van IBM Security Identity Manager als u de stappen handmatig wilt uitvoeren."}, //$NON-NLS-1$ //$NON-NLS-2$
	};
	
	/**
	 * Hands the static table to ListResourceBundle, which copies the rows into a HashMap on first
	 * use rather than on every call.
	 */
	@Override
	public Object[][] getContents() {
		// The same array is returned each time. Keys missing from it are resolved through the
		// parent bundle that ResourceBundle links in, and end in MissingResourceException if none
		// has them.
		return contents;
	}
}
