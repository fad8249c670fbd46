/*
 * Supplies the Russian text for installer, server start/stop and adapter messages as key/value
 * pairs that Java's ResourceBundle lookup serves when the Russian locale is requested. The class
 * holds no logic beyond handing its fixed table to ListResourceBundle, which builds the key index
 * from it. Keys group messages by the area that reports them, such as installITIM, startStopWAS
 * and startStopIHS.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * The _ru suffix on the class name is what lets ResourceBundle.getBundle pick this class for
 * Russian, and a key missing here is looked up in the parent bundle instead.
 */
public class InstallMessages_ru extends ListResourceBundle {

  /**
   * Each row is a key and its text; a null key or value makes ListResourceBundle throw
   * NullPointerException when it loads the table, and a repeated key keeps only the later text.
   * Entries ending in a colon and space carry no placeholder, while those with {0} are
   * MessageFormat patterns, so err10 formatted with a log path yields the sentence with that path
   * in place of {0}.
   */
  static final Object[][] contents = { 
    { "installITIM.err1", "Требуется хотя бы один аргумент: install, uninstall, start или stop."}, //$NON-NLS-1$ 
    { "installITIM.err2", "Ошибка при внедрении IBM Security Identity Manager с кодом возврата: "}, //$NON-NLS-1$
    { "installITIM.err3", "Ошибка при генерировании конфигурации модуля plugin с кодом возврата: "}, //$NON-NLS-1$
    { "installITIM.err4", "Ошибка при запуске IBM Security Identity Manager с кодом возврата: "}, //$NON-NLS-1$
    { "installITIM.err5", "Ошибка при остановке IBM Security Identity Manager с кодом возврата: "}, //$NON-NLS-1$
    { "installITIM.err6", "Деинсталляция приложения IBM Security Identity Manager возвратила код возврата: "}, //$NON-NLS-1$
    { "installITIM.err7", "Неизвестное имя кластера рабочего потока IBM Security Identity Manager, \nлибо не задано имя кластера рабочего потока: "}, //$NON-NLS-1$
    { "installITIM.err8", "Тайм-аут при внедрении IBM Security Identity Manager.  Проверьте, в чем дело."}, //$NON-NLS-1$
    { "installITIM.err9", "Тайм-аут при удалении IBM Security Identity Manager.  Проверьте, в чем дело."}, //$NON-NLS-1$
    { "installITIM.err10", "Внедрение приложения IBM Security Identity Manager на сервере Websphere Application Server завершилось неудачно.  \nБолее подробную информацию смотрите в файле журнала {0}."}, //$NON-NLS-1$
    { "installITIM.err11", "Произошли ошибки при удалении IBM Security Identity Manager с сервера WebSphere Application Server.  \nБолее подробную информацию смотрите в файле журнала {0}."}, //$NON-NLS-1$
    { "installITIM.err12", "Ошибка при внедрении подсистемы справки IBM Eclipse с кодом возврата: "}, //$NON-NLS-1$
    { "installITIM.err13", "Тайм-аут при внедрении подсистемы справки IBM Eclipse.  Проверьте, в чем дело."}, //$NON-NLS-1$
    { "installITIM.err14", "Тайм-аут при удалении подсистемы справки IBM Eclipse.  Проверьте, в чем дело."}, //$NON-NLS-1$
    { "installITIM.err15", "Деинсталляция подсистемы справки IBM Eclipse возвратила код возврата: "}, //$NON-NLS-1$
    { "startStopWAS.err1", "Требуются два аргумента: start или stop и имя сервера."}, //$NON-NLS-1$
    { "startStopWAS.err2", "Ошибка при запуске WebSphere Application Server {0} с кодом возврата: "}, //$NON-NLS-1$
    { "startStopWAS.err3", "Ошибка при остановке WebSphere Application Server {0} с кодом возврата: "}, //$NON-NLS-1$
    { "startStopWAS.err4", "Тайм-аут при запуске WebSphere Application Server {0}.  Проверьте, в чем дело."}, //$NON-NLS-1$
    { "startStopWAS.err5", "Тайм-аут при остановке WebSphere Application Server {0}.  Проверьте, в чем дело."}, //$NON-NLS-1$
    { "startStopIHS.err1", "Ошибка при запуске IBM HTTP Server с кодом возврата: "}, //$NON-NLS-1$
    { "startStopIHS.err2", "Ошибка при остановке IBM HTTP Server с кодом возврата: "}, //$NON-NLS-1$
    { "startStopIHS.err3", "Тайм-аут при запуске IBM HTTP Server.  Убедитесь, что сервер IBM HTTP Server запущен."}, //$NON-NLS-1$
    { "installAgentlessAdapters.auto.true", "Будут установлены адаптеры без агентов.  Профили адаптеров устанавливаются автоматически.  Инструкции по выполнению этих действий вручную смотрите в публикации IBM Security Identity Manager: Руководство по установке и конфигурированию."}, //$NON-NLS-1$
    { "installAgentlessAdapters.auto.false", "Адаптеры без агентов не будут установлены.  Профили адаптеров устанавливаются автоматически.  Инструкции по выполнению этих действий вручную смотрите в публикации IBM Security Identity Manager: Руководство по установке и конфигурированию."}, //$NON-NLS-1$
    { "installAgentlessAdapters.upgrade.none", "Адаптеры без агентов в данном случае не обновляются. Подробные инструкции смотрите в документации по адаптеру."}, //$NON-NLS-1$
    { "installSharedAccessModule.auto.true", "Модуль совместного доступа будет включен. Инструкции по выполнению этих действий вручную смотрите в публикации IBM Security Identity Manager: Руководство по установке и конфигурированию."}, //$NON-NLS-1$
    { "installSharedAccessModule.auto.false", "Модуль совместного доступа не будет включен. Инструкции по выполнению этих действий вручную смотрите в публикации IBM Security Identity Manager: Руководство по установке и конфигурированию."}, //$NON-NLS-1$
  };

  /**
   * The same static array is returned on every call with no copy; ListResourceBundle reads it on
   * first lookup and keeps its own map, so later edits to the array do not change results already
   * loaded.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }
}
