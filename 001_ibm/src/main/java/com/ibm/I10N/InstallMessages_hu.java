/*
 * Supplies Hungarian text for the installer's error, timeout and notice messages as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class when the requested locale is
 * Hungarian, and getString then looks up a key such as installITIM.err2 in the table below. The
 * table is handed over through getContents, which the base class calls once to build its key
 * lookup, so the order of rows carries no meaning.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * The class name must be the shared base name plus the _hu suffix, in this package, for locale
 * lookup to find it. getBundle creates it through a public no-argument constructor, which the
 * implicit default constructor supplies.
 */
public class InstallMessages_hu extends ListResourceBundle {

	/**
	 * Each row is a key and its value, both non-null, because ListResourceBundle rejects a null in
	 * either with a NullPointerException; if a key were repeated, the later row would win. Values
	 * ending in a colon and space, like installITIM.err3, leave a code to be appended after them.
	 * Rows holding {0}, like startStopWAS.err2, keep that slot unfilled, since getString returns
	 * the text exactly as written.
	 */
	static final Object[][] contents = {
	        { "installITIM.err1",  "Legalább egy argumentumot meg kell adni: install, uninstall, start vagy stop." },
	        { "installITIM.err2",  "Hiba történt az IBM Security Identity Manager telepítése során, visszatérési kód: " },
	        { "installITIM.err3",  "Hiba a bővítő konfigurációjának létrehozásakor; hibakód: " },
	        { "installITIM.err4",  "Hiba történt az IBM Security Identity Manager indítása során, visszatérési kód: " },
	        { "installITIM.err5",  "Hiba történt az IBM Security Identity Manager leállítása során, visszatérési kód: " },
	        { "installITIM.err6",  "Az IBM Security Identity Manager alkalmazás eltávolítása a következő visszatérési kódot adta vissza: " },
	        { "installITIM.err7",  "A IBM Security Identity Manager munkafolyamat fürtneve ismeretlen,\n vagy a munkafolyamat fürtneve nincs megadva: " },
	        { "installITIM.err8",  "Időtúllépés történt az IBM Security Identity Manager telepítése során.  Kérem, ellenőrizze." },
	        { "installITIM.err9",  "Időtúllépés történt az IBM Security Identity Manager eltávolítása során.  Kérem, ellenőrizze." },
	        { "installITIM.err10", "Az IBM Security Identity Manager alkalmazás a WebSphere Application Server kiszolgálóra történő telepítése meghiúsult.  \nTovábbi információkért nézze meg a naplófájlt: {0}." },
	        { "installITIM.err11", "Hibák történtek az IBM Security Identity Manager a WebSphere Application Server kiszolgálóról történő eltávolítása során.  \nTovábbi információkért nézze meg a naplófájlt: {0}." },
	        { "installITIM.err12", "Hiba az IBM Eclipse súgóalrendszer telepítésekor; hibakód: " },
	        { "installITIM.err13", "Időtúllépés az IBM Eclipse súgóalrendszer telepítésekor.  Kérem, ellenőrizze." },
	        { "installITIM.err14", "Időtúllépés az IBM Eclipse súgóalrendszer eltávolításakor.  Kérem, ellenőrizze." },
	        { "installITIM.err15", "Az IBM Eclipse súgóalrendszer alkalmazás eltávolításának visszatérési kódja: " },
	        { "startStopWAS.err1", "Két argumentum megadása kötelező: start vagy stop, illetve a kiszolgálónév." },
	        { "startStopWAS.err2", "Hiba {0} WebSphere Application Server indításakor; hibakód: " },
	        { "startStopWAS.err3", "Hiba {0} WebSphere Application Server leállításakor; hibakód: " },
	        { "startStopWAS.err4", "Időtúllépés {0} WebSphere Application Server indításakor.  Kérem, ellenőrizze." },
	        { "startStopWAS.err5", "Időtúllépés {0} WebSphere Application Server leállításakor.  Kérem, ellenőrizze." },
	        { "startStopIHS.err1", "Hiba az IBM HTTP Server indításakor; hibakód: " },
	        { "startStopIHS.err2", "Hiba az IBM HTTP Server leállításakor; hibakód: " },
	        { "startStopIHS.err3", "Időtúllépés az IBM HTTP Server indításakor.  Ellenőrizze, hogy elindult-e az IBM HTTP Server alkalmazás." },
	        { "installAgentlessAdapters.auto.true", "Ügynök nélküli adapterek kerülnek telepítésre.  Az adapterprofilok automatikusan telepítésre kerülnek.  A manuális lépésekkel kapcsolatban tekintse meg az IBM Security Identity Manager telepítési és konfigurációs kézikönyvét." },
	        { "installAgentlessAdapters.auto.false", "Ügynök nélküli adapterek nem kerülnek telepítésre.  Az adapterprofilok automatikusan telepítésre kerülnek.  A manuális lépésekkel kapcsolatban tekintse meg az IBM Security Identity Manager telepítési és konfigurációs kézikönyvét." },
	        { "installAgentlessAdapters.upgrade.none", "Az ügynök nélküli adapterek és profilok frissítésére nem itt kerül sor. Részletes útmutatást az Adapter dokumentumban talál."},
			{ "installSharedAccessModule.auto.true", "Megosztott hozzáférési modult a rendszer engedélyezni fogja. A manuális lépésekkel kapcsolatban tekintse meg az IBM Security Identity Manager telepítési és konfigurációs kézikönyvét." },
			{ "installSharedAccessModule.auto.false", "Megosztott hozzáférési modult a rendszer nem fogja engedélyezni. A manuális lépésekkel kapcsolatban tekintse meg az IBM Security Identity Manager telepítési és konfigurációs kézikönyvét." }
			
		};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared array itself rather than a copy. The base class reads it once into
		// its own map on the first lookup, so changes to the array after that first lookup would
		// not show in results.
		return contents;
	}

}
