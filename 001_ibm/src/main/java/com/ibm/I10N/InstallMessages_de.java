/*
 * German texts for the installer and the server start/stop tools, supplied to Java's
 * ResourceBundle lookup as a table of key and text pairs. ListResourceBundle calls getContents
 * once, on the first lookup, and turns the rows into a key map that later lookups read. The keys
 * must be spelled exactly as in the other locale classes of this package, because only the text
 * changes from one language to the next.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for German locales by its _de suffix. A key missing
 * here is sought in the parent bundles, and if none of them has it, getString throws
 * MissingResourceException instead of falling back to another language's text.
 */
public class InstallMessages_de extends ListResourceBundle {

    static final Object[][] contents = {
      {"installITIM.err1",  "Mindestens ein Argument ist erforderlich: install, uninstall, start oder stop."},
      {"installITIM.err2",  "Fehler beim Implementieren von IBM Security Identity Manager, R\u00fcckkehrcode: "},
      {"installITIM.err3",  "Fehler beim Erstellen der Plug-in-Konfiguration, R\u00fcckkehrcode: "},
      {"installITIM.err4",  "Fehler beim Starten von IBM Security Identity Manager, R\u00fcckkehrcode: "},
      {"installITIM.err5",  "Fehler beim Stoppen von IBM Security Identity Manager, R\u00fcckkehrcode: "},
      {"installITIM.err6",  "Deinstallation der Anwendung IBM Security Identity Manager lieferte folgenden R\u00fcckkehrcode: "},
      {"installITIM.err7",  "Unbekannter Name des Workflow-Clusters von IBM Security Identity Manager \n" +
                            "oder der Name des Workflow-Clusters wurde nicht angegeben: "},
      {"installITIM.err8",  "Zeitlimit\u00fcberschreitung beim Implementieren von IBM Security Identity Manager.  Bitte pr\u00fcfen Sie dies."},
      {"installITIM.err9",  "Zeitlimit\u00fcberschreitung beim Entfernen von IBM Security Identity Manager.  Bitte pr\u00fcfen Sie dies."},
      {"installITIM.err10", "Die Implementierung der Anwendung IBM Security Identity Manager auf Websphere Application Server ist fehlgeschlagen.  \n" +
                            "Pr\u00fcfen Sie die Protokolldatei {0} auf weitere Informationen."},
      {"installITIM.err11", "Fehler beim Entfernen von IBM Security Identity Manager in WebSphere Application Server. \n" +
                            "Pr\u00fcfen Sie die Protokolldatei {0} auf weitere Informationen."},
      {"installITIM.err12", "Fehler beim Implementieren des IBM Eclipse-Hilfesubsystems, R\u00fcckkehrcode: "},
      {"installITIM.err13", "Zeitlimit\u00fcberschreitung beim Implementieren des IBM Eclipse-Hilfesubsystems.  Bitte pr\u00fcfen Sie dies."},
      {"installITIM.err14", "Zeitlimit\u00fcberschreitung beim Entfernen des IBM Eclipse-Hilfesubsystems.  Bitte pr\u00fcfen Sie dies."},
      {"installITIM.err15", "Deinstallation der Anwendung IBM Eclipse-Hilfesubsystem lieferte folgenden R\u00fcckkehrcode: "},

      {"startStopWAS.err1", "Zwei Argumente sind erforderlich: start oder stop und der Servername."},
      {"startStopWAS.err2", "Fehler beim Starten von WebSphere Application Server {0}, R\u00fcckkehrcode: "},
      {"startStopWAS.err3", "Fehler beim Stoppen von WebSphere Application Server {0}, R\u00fcckkehrcode: "},
      {"startStopWAS.err4", "Zeitlimit\u00fcberschreitung beim Starten von WebSphere Application Server {0}.  Bitte pr\u00fcfen Sie dies."},
      {"startStopWAS.err5", "Zeitlimit\u00fcberschreitung beim Stoppen von WebSphere Application Server {0}.  Bitte pr\u00fcfen Sie dies."},

      {"startStopIHS.err1", "Fehler beim Starten von IBM HTTP Server, R\u00fcckkehrcode: "},
      {"startStopIHS.err2", "Fehler beim Stoppen von IBM HTTP Server, R\u00fcckkehrcode: "},
      {"startStopIHS.err3", "Zeitlimit\u00fcberschreitung beim Starten von IBM HTTP Server.  Stellen Sie sicher, dass IBM HTTP Server gestartet ist."},

      {"installAgentlessAdapters.auto.true",    "Es werden agentenlose Adapter installiert.  Adapterprofile werden automatisch installiert.  Die manuellen Schritte sind im Handbuch 'IBM Security Identity Manager Installation und Konfiguration' enthalten."},
      {"installAgentlessAdapters.auto.false",   "Es werden keine agentenlosen Adapter installiert.  Adapterprofile werden automatisch installiert.  Die manuellen Schritte sind im Handbuch 'IBM Security Identity Manager Installation und Konfiguration' enthalten."},
      {"installAgentlessAdapters.upgrade.none", "An dieser Stelle erfolgt kein Upgrade der agentenlosen Adapter und der Profile. Ausf\u00fchrliche Anweisungen hierzu enth\u00e4lt die Adapterdokumentation."},
      {"installSharedAccessModule.auto.true",   "Das Modul f\u00fcr gemeinsamen Zugriff wird aktiviert. Die manuellen Schritte sind im Handbuch 'IBM Security Identity Manager Installation und Konfiguration' enthalten."},
      {"installSharedAccessModule.auto.false",  "Das Modul f\u00fcr gemeinsamen Zugriff wird nicht aktiviert. Die manuellen Schritte sind im Handbuch 'IBM Security Identity Manager Installation und Konfiguration' enthalten."}
    };





    /**
     * Returns the static table itself, not a copy. The lookup map is built from it only once, so
     * changes made to the array after the first lookup are not seen.
     */
    public Object[][] getContents() {
        return contents;
    }
}
