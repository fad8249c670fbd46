/*
 * Spanish texts for the installer and the start/stop tools, kept as key and text rows that
 * ListResourceBundle reads once through getContents to build its lookup map. The keys match those
 * in the English, German and French classes exactly, so that one key lookup yields the right
 * language for each locale. Only the texts may be translated; renaming a key here alone leaves it
 * unreachable by callers that ask for the shared name.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for Spanish locales by its _es suffix; keys not
 * found here go on to the parent bundles, and getString throws MissingResourceException if none
 * has them.
 */
public class InstallMessages_es extends ListResourceBundle {

    static final Object[][] contents = {
      {"installITIM.err1",  "Se requiere un argumento como m\u00ednimo: instalar, desinstalar, iniciar o detener."},
      {"installITIM.err2",  "Error al desplegar IBM Security Identity Manager con c\u00f3digo de retorno: "},
      {"installITIM.err3",  "Error al generar la configuraci\u00f3n del plug-in con c\u00f3digo de retorno: "},
      {"installITIM.err4",  "Error al iniciar IBM Security Identity Manager con c\u00f3digo de retorno: "},
      {"installITIM.err5",  "Error al detener IBM Security Identity Manager con c\u00f3digo de retorno: "},
      {"installITIM.err6",  "La desinstalaci\u00f3n de la aplicaci\u00f3n IBM Security Identity Manager ha devuelto el c\u00f3digo de retorno: "},
      {"installITIM.err7",  "El nombre del cl\u00faster de flujo de trabajo de IBM Security Identity Manager \n" +
                            "es desconocido o no se ha especificado: "},
      {"installITIM.err8",  "Se ha excedido el tiempo de espera para desplegar IBM Security Identity Manager.  Compru\u00e9belo."},
      {"installITIM.err9",  "Se ha excedido el tiempo de espera para eliminar IBM Security Identity Manager.  Compru\u00e9belo."},
      {"installITIM.err10", "El despliegue de la aplicaci\u00f3n IBM Security Identity Manager en Websphere Application Server ha fallado.  \n" +
                            "Consulte el archivo de registro {0} para obtener m\u00e1s informaci\u00f3n."},
      {"installITIM.err11", "Se han producido errores durante la eliminaci\u00f3n de IBM Security Identity Manager en WebSphere Application Server.  \n" +
                            "Consulte el archivo de registro {0} para obtener m\u00e1s informaci\u00f3n."},
      {"installITIM.err12", "Error al desplegar el subsistema de ayuda Eclipse de IBM con c\u00f3digo de retorno: "},
      {"installITIM.err13", "Se ha excedido el tiempo de espera para desplegar el subsistema de ayuda Eclipse de IBM.  Compru\u00e9belo."},
      {"installITIM.err14", "Se ha excedido el tiempo de espera para eliminar el subsistema de ayuda Eclipse de IBM.  Compru\u00e9belo."},
      {"installITIM.err15", "La desinstalaci\u00f3n de la aplicaci\u00f3n de subsistema de ayuda Eclipse de IBM ha devuelto el c\u00f3digo de retorno: "},

      {"startStopWAS.err1", "Se requieren dos argumentos: start o stop, y el nombre de servidor."},
      {"startStopWAS.err2", "Error al iniciar WebSphere Application Server {0} con c\u00f3digo de retorno: "},
      {"startStopWAS.err3", "Error al detener WebSphere Application Server {0} con c\u00f3digo de retorno: "},
      {"startStopWAS.err4", "Se ha excedido el tiempo de espera para iniciar WebSphere Application Server {0}.  Compru\u00e9belo."},
      {"startStopWAS.err5", "Se ha excedido el tiempo de espera para detener WebSphere Application Server {0}.  Compru\u00e9belo."},

      {"startStopIHS.err1", "Error al iniciar IBM HTTP Server con c\u00f3digo de retorno: "},
      {"startStopIHS.err2", "Error al detener HTTP Server con c\u00f3digo de retorno: "},
      {"startStopIHS.err3", "Se ha excedido el tiempo de espera para iniciar IBM HTTP Server.  Aseg\u00farese de que IBM HTTP Server se haya iniciado."},

      {"installAgentlessAdapters.auto.true",    "Se instalar\u00e1n los adaptadores sin agentes.  Los perfiles de adaptador se est\u00e1n instalando autom\u00e1ticamente.  Consulte la Gu\u00eda de instalaci\u00f3n y configuraci\u00f3n de IBM Security Identity Manager para ver los pasos manuales."},
      {"installAgentlessAdapters.auto.false",   "No se instalar\u00e1n los adaptadores sin agentes.  Los perfiles de adaptador se est\u00e1n instalando autom\u00e1ticamente.  Consulte la Gu\u00eda de instalaci\u00f3n y configuraci\u00f3n de IBM Security Identity Manager para ver los pasos manuales."},
      {"installAgentlessAdapters.upgrade.none", "Los adaptadores sin agentes y los perfiles no se actualizan aqu\u00ed. Consulte el documento sobre el adaptador para obtener instrucciones detalladas."},
      {"installSharedAccessModule.auto.true",   "El m\u00f3dulo de acceso compartido se habilitar\u00e1. Consulte la Gu\u00eda de instalaci\u00f3n y configuraci\u00f3n de IBM Security Identity Manager para ver los pasos manuales."},
      {"installSharedAccessModule.auto.false",  "El m\u00f3dulo de acceso compartido no se habilitar\u00e1. Consulte la Gu\u00eda de instalaci\u00f3n y configuraci\u00f3n de IBM Security Identity Manager para ver los pasos manuales."}
    };





    /**
     * Returns the static table itself; ListResourceBundle copies its rows into a map on the first
     * lookup, so the array is read only that once.
     */
    public Object[][] getContents() {
        return contents;
    }
}
