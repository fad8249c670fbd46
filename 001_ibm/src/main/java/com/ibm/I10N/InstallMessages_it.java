/*
 * Supplies Italian text for the installer's error, timeout and notice messages, under the same 28
 * keys as the Hungarian bundle. ResourceBundle.getBundle selects it for an Italian locale, for
 * instance getBundle("com.ibm.I10N.InstallMessages", Locale.ITALIAN), and getString then maps a
 * key through the table that getContents returns. A key missing here would be looked for in the
 * parent bundle that getBundle links. If none holds it, a MissingResourceException follows.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written. Lookup, caching of the
 * key map and key enumeration all come from the base class, and the _it suffix on the class name
 * is what ties it to the Italian locale.
 */
public class InstallMessages_it extends ListResourceBundle {

	/**
	 * Holds the same keys as the Hungarian table, so switching locale changes only the wording,
	 * never which keys exist. The installITIM.err14 value is split into two literals joined by +,
	 * which the compiler folds into one constant string, keeping the two spaces before
	 * Controllare. Rows such as startStopWAS.err2 hold both a {0} slot and a trailing colon and
	 * space, and getString fills neither.
	 */
	static final Object[][] contents = {
	        { "installITIM.err1",  "È richiesto almeno un argomento: installazione, disinstallazione, avvio o arresto." },
	        { "installITIM.err2",  "Errore durante la distribuzione di IBM Security Identity Manager con codice di ritorno: " },
	        { "installITIM.err3",  "Errore durante la generazione della configurazione del plug-in con codice di ritorno: " },
	        { "installITIM.err4",  "Errore durante l'avvio di IBM Security Identity Manager con codice di ritorno: " },
	        { "installITIM.err5",  "Errore durante l'arresto di IBM Security Identity Manager con codice di ritorno: " },
	        { "installITIM.err6",  "Disinstallazione dell'applicazione IBM Security Identity Manager restituita con codice di ritorno: " },
	        { "installITIM.err7",  "Nome cluster del workflow di IBM Security Identity Manager sconosciuto \no il nome cluster del workflow non è specificato: " },
	        { "installITIM.err8",  "Timeout nella distribuzione di IBM Security Identity Manager.  Controllare." },
	        { "installITIM.err9",  "Timeout nella rimozione di IBM Security Identity Manager.  Controllare." },
	        { "installITIM.err10", "La distribuzione dell'applicazione IBM Security Identity Manager su Websphere Application Server non è riuscita. \nEsaminare il file di log {0} per ulteriori informazioni." },
	        { "installITIM.err11", "Si sono verificati degli errori durante la rimozione di IBM Security Identity Manager da WebSphere application server. \nEsaminare il file di log {0} per ulteriori informazioni." },
	        { "installITIM.err12", "Errore durante la distribuzione di IBM Eclipse Help Subsystem con codice di ritorno: " },
	        { "installITIM.err13", "Timeout durante la distribuzione di IBM Eclipse Help Subsystem.  Controllare." },
	        { "installITIM.err14", "Timeout durante la rimozione di IBM Eclipse Help Subsystem. " +
	                                " Controllare." },
	        { "installITIM.err15", "La disinstallazione dell'applicazione IBM Eclipse Help ha restituito il codice di ritorno: " },
	        { "startStopWAS.err1", "Sono richiesti due argomenti: avvio o arresto, oltre al nome del server." },
	        { "startStopWAS.err2", "Errore durante l'avvio di WebSphere Application Server {0} con codice di ritorno: " },
	        { "startStopWAS.err3", "Errore durante l'arresto di WebSphere Application Server {0} con codice di ritorno: " },
	        { "startStopWAS.err4", "Timeout durante l'avvio di WebSphere Application Server {0}.  Controllare." },
	        { "startStopWAS.err5", "Timeout durante l'arresto di WebSphere Application Server {0}.  Controllare." },
	        { "startStopIHS.err1", "Errore durante l'avvio del server HTTP IBM con codice di ritorno: " },
	        { "startStopIHS.err2", "Errore durante l'arresto del server HTTP IBM con codice di ritorno: " },
	        { "startStopIHS.err3", "Timeout durante l'avvio del server HTTP IBM.  Assicurarsi che il server HTTP IBM sia stato avviato." },
	        { "installAgentlessAdapters.auto.true", "Gli adattatori senza agent verranno installati.  I profili degli adattatori vengono installati automaticamente.  Per le operazioni manuali, fare riferimento al manuale Guida all'installazione e alla configurazione di IBM Security Identity Manager." },
	        { "installAgentlessAdapters.auto.false", "Gli adattatori senza agent non verranno installati.  I profili degli adattatori vengono installati automaticamente.  Per le operazioni manuali, fare riferimento al manuale Guida all'installazione e alla configurazione di IBM Security Identity Manager." },
	        { "installAgentlessAdapters.upgrade.none", "Gli adattatori senza agent e i profili non vengono aggiornati in questo contesto. Per istruzioni dettagliate, consultare il documento relativo agli adattatori."},
	        { "installSharedAccessModule.auto.true", "Il Modulo di accesso condiviso verrà abilitato. Per le operazioni manuali, fare riferimento al manuale Guida all'installazione e alla configurazione di IBM Security Identity Manager." },
	        { "installSharedAccessModule.auto.false", "Il Modulo di accesso condiviso non verrà abilitato. Per le operazioni manuali, fare riferimento al manuale Guida all'installazione e alla configurazione di IBM Security Identity Manager." }	  
		};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Hands out the static array directly. The base class copies its rows into a map on the
		// first key lookup, so that map, not the array, answers every later getString call on this
		// bundle.
		return contents;
	}

}
