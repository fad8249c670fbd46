/*
 * Supplies Czech text for the same 28 message keys used by the Arabic bundle, covering installer
 * errors, WebSphere and HTTP server start/stop errors, and notices about agentless adapters and
 * the shared access module. ResourceBundle.getBundle selects this class for a Czech locale from
 * its "_cs" suffix. ListResourceBundle then loads the key/value pairs from getContents on first
 * use, and getString looks them up by key. Because both bundles define every key, neither locale
 * has to fall back for any of these messages.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * Picked by ResourceBundle.getBundle when the requested locale's language is Czech. It relies on
 * the implicit public no-argument constructor, since the bundle is created reflectively.
 */
public class InstallMessages_cs extends ListResourceBundle {
	/**
	 * Rows are {key, text} pairs, and the order of the rows does not affect lookup. Each key must
	 * stay a non-null String and each text non-null, or loading throws NullPointerException. "{0}"
	 * marks an argument position, for example a server name in startStopWAS.err2, for the caller
	 * to fill in. Texts ending in ": " expect a return code to be concatenated after them. The
	 * trailing comma after the last row is legal in a Java array initializer.
	 */
	final static Object[][] contents = {
		{ "installITIM.err1", "Minimálně jeden argument je povinný: instalovat, odinstalovat, start nebo stop." },

		{ "installITIM.err2", "Chyba v implementaci produktu IBM Security Identity Manager s návratovým kódem: " },

		{ "installITIM.err3", "Chyba při generování konfigurace modulu plug-in s návratovým kódem: " },

		{ "installITIM.err4", "Chyba při spouštění produktu IBM Security Identity Manager s návratovým kódem: " },

		{ "installITIM.err5", "Chyba při zastavení produktu IBM Security Identity Manager s návratovým kódem: " },

		{ "installITIM.err6", "Odinstalace aplikace IBM Security Identity Manager vrátila návratový kód: " },

		{ "installITIM.err7", "Neznámý název klastru sledu prací produktu IBM Security Identity Manager \nnebo není název klastru sledu prací zadán: " },

		{ "installITIM.err8", "Překročení časového limitu při implementaci produktu IBM Security Identity Manager.  Prosím proveďte kontrolu." },

		{ "installITIM.err9", "Překročení časového limitu při odebrání produktu IBM Security Identity Manager.  Prosím proveďte kontrolu." },

		{ "installITIM.err10", "Implementace produktu IBM Security Identity Manager na server WebSphere Application Server selhala.\nZkontrolujte soubor protokolu {0}, abyste získali další informace." },

		{ "installITIM.err11", "Odebrání produktu IBM Security Identity Manager ze serveru WebSphere Application Server selhalo.\nZkontrolujte soubor protokolu {0}, abyste získali další informace." },

		{ "installITIM.err12", "Chyba v implementaci podsystému IBM Eclipse Help Subsystem s návratovým kódem: " },

		{ "installITIM.err13", "Překročení časového limitu při implementaci IBM Eclipse Help Subsystem.  Prosím proveďte kontrolu." },

		{ "installITIM.err14", "Překročení časového limitu při odebrání IBM Eclipse Help Subsystem.  Prosím proveďte kontrolu." },

		{ "installITIM.err15", "Odinstalace Application IBM Eclipse Help Subsystem vrátila návratový kód: " },

		{ "startStopWAS.err1", "Požadují se dva argumenty: start nebo stop, a název serveru." },

		{ "startStopWAS.err2", "Chyba při spuštění WebSphere Application Server {0} s návratovým kódem: " },

		{ "startStopWAS.err3", "Chyba při zastavení WebSphere Application Server {0} s návratovým kódem: " },

		{ "startStopWAS.err4", "Překročení časového limitu při spuštění WebSphere Application Server {0}.  Prosím proveďte kontrolu." },

		{ "startStopWAS.err5", "Překročení časového limitu při zastavení WebSphere Application Server {0}.  Prosím proveďte kontrolu." },

		{ "startStopIHS.err1", "Chyba při spuštění serveru IBM HTTP Server s návratovým kódem: " },

		{ "startStopIHS.err2", "Chyba při zastavení serveru IBM HTTP Server s návratovým kódem: " },

		{ "startStopIHS.err3", "Překročení časového limitu při spuštění serveru IBM HTTP Server.  Ujistěte se prosím, že je server IBM HTTP spuštěn." },

		{ "installAgentlessAdapters.auto.true", "Adaptéry Agentless budou nainstalovány.  Profily adaptérů jsou instalovány automaticky.  Na ruční postup se podívejte do Instalační a konfigurační příručky produktu IBM Security Identity Manager." },

		{ "installAgentlessAdapters.auto.false", "Adaptéry Agentless nebudou nainstalovány.  Profily adaptérů jsou instalovány automaticky.  Na ruční postup se podívejte do Instalační a konfigurační příručky produktu IBM Security Identity Manager." },

		{ "installAgentlessAdapters.upgrade.none", "Adaptéry Agentless a profily nebudou upgradovány. Podrobné instrukce viz dokumentace k adaptéru." },

		{ "installSharedAccessModule.auto.true", "Modul sdíleného přístupu bude povolen. Na ruční postup se podívejte do Instalační a konfigurační příručky produktu IBM Security Identity Manager." },

		{ "installSharedAccessModule.auto.false", "Modul sdíleného přístupu nebude povolen. Na ruční postup se podívejte do Instalační a konfigurační příručky produktu IBM Security Identity Manager." },
	};

	/**
	 * Invoked once by ListResourceBundle when it loads the bundle, not by application code.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself. The base class copies its pairs into a lookup map
		// during loading, so this array is not read again for later getString calls.
		return contents;
	}
}
