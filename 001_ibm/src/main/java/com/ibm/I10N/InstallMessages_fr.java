/*
 * French texts for the installer and the start/stop tools, given to ListResourceBundle as key and
 * text rows through getContents. The lookup map is filled from those rows once, on first use, and
 * later lookups read only the map. The key set mirrors the English, German and Spanish classes, so
 * a key that exists in one class and not here resolves only through the parent bundles or fails
 * with MissingResourceException.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle uses this class for French locales because of its _fr suffix; it does
 * not use the other language classes when a key is missing here.
 */
public class InstallMessages_fr extends ListResourceBundle {

    static final Object[][] contents = {
      {"installITIM.err1",  "Un argument au minimum est requis : installer, d\u00e9sinstaller, d\u00e9marrer ou arr\u00eater."},
      {"installITIM.err2",  "Erreur de d\u00e9ploiement d'IBM Security Identity Manager avec code retour : "},
      {"installITIM.err3",  "Erreur de g\u00e9n\u00e9ration de la configuration de plug-in avec code retour : "},
      {"installITIM.err4",  "Erreur de d\u00e9marrage d'IBM Security Identity Manager avec code retour : "},
      {"installITIM.err5",  "Erreur d'arr\u00eat d'IBM Security Identity Manager avec code retour : "},
      {"installITIM.err6",  "D\u00e9sinstallation de l'application IBM Security Identity Manager retourn\u00e9e avec code de retour : "},
      {"installITIM.err7",  "Nom de cluster de flux de travaux IBM Security Identity Manager inconnu \n" +
                            "ou nom de cluster de flux de travaux non indiqu\u00e9 : "},
      {"installITIM.err8",  "D\u00e9lai d'attente lors du d\u00e9ploiement d'IBM Security Identity Manager.  Veuillez v\u00e9rifier."},
      {"installITIM.err9",  "D\u00e9lai d'attente lors de la suppression d'IBM Security Identity Manager.  Veuillez v\u00e9rifier."},
      {"installITIM.err10", "Echec de d\u00e9ploiement de l'application IBM Security Identity Manager sur Websphere Application Server.  \n" +
                            "Consultez le fichier journal {0} pour plus d'informations."},
      {"installITIM.err11", "Des erreurs se sont produites lors de la suppression d'IBM Security Identity Manager de WebSphere Application Server.  \n" +
                            "Consultez le fichier journal {0} pour plus d'informations."},
      {"installITIM.err12", "Erreur de d\u00e9ploiement du sous-syst\u00e8me d'aide IBM Eclipse avec code retour : "},
      {"installITIM.err13", "D\u00e9lai d'attente lors du d\u00e9ploiement du sous-syst\u00e8me d'aide IBM Eclipse.  Veuillez v\u00e9rifier."},
      {"installITIM.err14", "D\u00e9lai d'attente lors de la suppression du sous-syst\u00e8me d'aide IBM Eclipse.  Veuillez v\u00e9rifier."},
      {"installITIM.err15", "D\u00e9sinstallation de l'application du sous-syst\u00e8me d'aide IBM Eclipse retourn\u00e9e avec code de retour : "},

      {"startStopWAS.err1", "Deux arguments sont requis : d\u00e9marrer ou arr\u00eater et nom de serveur."},
      {"startStopWAS.err2", "Erreur au d\u00e9marrage de WebSphere Application Server {0} avec code retour : "},
      {"startStopWAS.err3", "Erreur \u00e0 l'arr\u00eat de WebSphere Application Server {0} avec code retour : "},
      {"startStopWAS.err4", "D\u00e9lai d'attente lors du d\u00e9marrage de WebSphere Application Server {0}.  Veuillez v\u00e9rifier."},
      {"startStopWAS.err5", "D\u00e9lai d'attente lors de l'arr\u00eat de WebSphere Application Server {0}.  Veuillez v\u00e9rifier."},

      {"startStopIHS.err1", "Erreur au d\u00e9marrage d'IBM HTTP Server avec code retour : "},
      {"startStopIHS.err2", "Erreur \u00e0 l'arr\u00eat d'IBM HTTP Server avec code retour : "},
      {"startStopIHS.err3", "D\u00e9lai d'attente lors du d\u00e9marrage d'IBM HTTP Server.  V\u00e9rifiez qu'IBM HTTP Server est d\u00e9marr\u00e9."},

      {"installAgentlessAdapters.auto.true",    "Les adaptateurs sans agent seront install\u00e9s.  Les profils d'adaptateur sont install\u00e9s automatiquement.  Pour la proc\u00e9dure manuelle, consultez le guide d'installation et de configuration d'Identity Manager."},
      {"installAgentlessAdapters.auto.false",   "Les adaptateurs sans agent ne seront pas install\u00e9s.  Les profils d'adaptateur sont install\u00e9s automatiquement.  Pour la proc\u00e9dure manuelle, consultez le guide d'installation et de configuration d'Identity Manager."},
      {"installAgentlessAdapters.upgrade.none", "Ce n'est pas ici que les adaptateurs sans agent peuvent \u00eatre mis \u00e0 niveau. Pour plus d'informations, consultez la documentation relative aux adaptateurs."},
      {"installSharedAccessModule.auto.true",   "Le module d'acc\u00e8s partag\u00e9 sera activ\u00e9. Pour la proc\u00e9dure manuelle, consultez le guide d'installation et de configuration d'Identity Manager."},
      {"installSharedAccessModule.auto.false",  "Le module d'acc\u00e8s partag\u00e9 ne sera pas activ\u00e9. Pour la proc\u00e9dure manuelle, consultez le guide d'installation et de configuration d'Identity Manager."}
    };





    /**
     * Returns the static array itself, not a copy. It is read once when the lookup map is built,
     * so later edits to the array have no effect on lookups.
     */
    public Object[][] getContents() {
        return contents;
    }
}
