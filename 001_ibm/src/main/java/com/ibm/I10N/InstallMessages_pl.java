/*
 * Provides the Polish message texts for the installer's argument errors, return-code failures,
 * timeouts and adapter or module notices. The 28 rows use the same keys as the other locale
 * classes. ResourceBundle.getBundle selects this class for a Polish locale by its _pl suffix.
 * ListResourceBundle then calls getContents once to fill its lookup map and answers getString from
 * it.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * Loaded by reflection from its qualified name, so the class stays public with a public
 * no-argument constructor. Changing the name or package means Polish locales no longer resolve to
 * it.
 */
public class InstallMessages_pl extends ListResourceBundle {
	static final Object[][] contents = new Object[][]{
			{"installITIM.err1", "Wymagane jest podanie przynajmniej jednego argumentu: install, uninstall, start lub stop."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err2", "B\u0142\u0105d wdro\u017cenia programu IBM Security Identity Manager. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err3", "B\u0142\u0105d generowania konfiguracji wtyczki. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err4", "B\u0142\u0105d uruchomienia programu IBM Security Identity Manager. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err5", "B\u0142\u0105d zatrzymania programu IBM Security Identity Manager. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err6", "Deinstalacja programu IBM Security Identity Manager zwr\u00f3ci\u0142a kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err7", "Nieznana nazwa klastra przep\u0142ywu pracy programu IBM Security Identity Manager \nlub nie podano nazwy klastra przep\u0142ywu pracy: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err8", "Przekroczenie limitu czasu podczas wdra\u017cania programu IBM Security Identity Manager.  Sprawd\u017a to."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err9", "Przekroczenie limitu czasu podczas usuwania programu IBM Security Identity Manager.  Sprawd\u017a to."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err10", "Wdro\u017cenie aplikacji IBM Security Identity Manager na serwerze Websphere Application Server nie powiod\u0142o si\u0119. \nWi\u0119cej informacji zawiera plik dziennika {0}."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err11", "Wyst\u0105pi\u0142y b\u0142\u0119dy podczas usuwania aplikacji IBM Security Identity Manager z serwera WebSphere Application Server. \nWi\u0119cej informacji zawiera plik dziennika {0}."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err12", "B\u0142\u0105d wdro\u017cenia podsystemu pomocy IBM Eclipse. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err13", "Przekroczenie limitu czasu podczas wdra\u017cania podsystemu pomocy IBM Eclipse.  Sprawd\u017a to."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err14", "Przekroczenie limitu czasu podczas usuwania podsystemu pomocy IBM Eclipse.  Sprawd\u017a to."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err15", "Deinstalacja aplikacji podsystemu pomocy IBM Eclipse zwr\u00f3ci\u0142a kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err1", "Wymagane s\u0105 dwa argumenty: start lub stop i nazwa serwera."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err2", "B\u0142\u0105d uruchomienia programu WebSphere Application Server {0}. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err3", "B\u0142\u0105d zatrzymania programu WebSphere Application Server {0}. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err4", "Przekroczenie limitu czasu podczas uruchamiania programu WebSphere Application Server {0}.  Sprawd\u017a to."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err5", "Przekroczenie limitu czasu podczas zatrzymywania programu WebSphere Application Server {0}.  Sprawd\u017a to."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err1", "B\u0142\u0105d uruchomienia programu IBM HTTP Server. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err2", "B\u0142\u0105d zatrzymania programu IBM HTTP Server. Kod powrotu: "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err3", "Przekroczenie limitu czasu podczas uruchamiania programu IBM HTTP Server.  Sprawd\u017a, czy IBM HTTP Server zosta\u0142 uruchomiony."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.auto.true", "Zostan\u0105 zainstalowane adaptery bezagentowe.  Profile adapter\u00f3w s\u0105 instalowane automatycznie.  Informacje na temat czynno\u015bci wykonywanych samodzielnie zawiera Podr\u0119cznik instalowania i konfigurowania IBM Security Identity Manager."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.auto.false", "Adaptery bezagentowe nie zostan\u0105 zainstalowane.  Profile adapter\u00f3w s\u0105 instalowane automatycznie.  Informacje na temat czynno\u015bci wykonywanych samodzielnie zawiera Podr\u0119cznik instalowania i konfigurowania IBM Security Identity Manager."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.upgrade.none", "Adaptery bezagentowe i profile nie zostan\u0105 zaktualizowane. Szczeg\u00f3\u0142owe instrukcje zawiera dokumentacja adaptera."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installSharedAccessModule.auto.true", "Modu\u0142 dost\u0119pu wsp\u00f3\u0142u\u017cytkowanego zostanie w\u0142\u0105czony. Informacje na temat czynno\u015bci wykonywanych samodzielnie zawiera Podr\u0119cznik instalowania i konfigurowania IBM Security Identity Manager."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installSharedAccessModule.auto.false", "Modu\u0142 dost\u0119pu wsp\u00f3\u0142u\u017cytkowanego nie zostanie w\u0142\u0105czony. Informacje na temat czynno\u015bci wykonywanych samodzielnie zawiera Podr\u0119cznik instalowania i konfigurowania IBM Security Identity Manager."}, //$NON-NLS-1$ //$NON-NLS-2$
	};
	
	/**
	 * ListResourceBundle calls this lazily, when a lookup or key listing first needs the map, and
	 * not on each getString.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static table itself, used by every instance of this class. A lookup
		// for a key not found here goes on to the parent bundle, and MissingResourceException
		// results if the chain has no such key.
		return contents;
	}
}
