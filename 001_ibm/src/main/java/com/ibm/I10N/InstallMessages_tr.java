/*
 * Gives the installer its Turkish messages as a Java resource bundle: a static table pairs each
 * message key with its text, and ListResourceBundle turns that table into key lookups.
 * ResourceBundle.getBundle picks this class for a Turkish locale by the _tr suffix of its class
 * name, so a rename or a package move would stop it being found.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * Every key here also appears in InstallMessages_zh_CN, 28 in each. A key added to only one of
 * them is looked for up the parent chain in the other locale, and getString throws
 * MissingResourceException when no bundle in that chain has it.
 */
public class InstallMessages_tr extends ListResourceBundle {
   /**
    * Each row is a String key and its value. Values ending in a colon and space are prefixes that
    * the caller completes with a return code. Values holding {0} need the caller to fill it, such
    * as the server name in startStopWAS.err2. A \n splits a message onto two lines. A null key or
    * value makes the first lookup throw NullPointerException.
    */
   static final Object[][] contents = {
      {"installITIM.err1", "En az bir bağımsız değişken gerekli: install, uninstall, start ya da stop."},
      {"installITIM.err2", "IBM Security Identity Manager devreye alınırken şu dönüş koduyla bir hata oluştu: "},
      {"installITIM.err3", "Eklenti yapılandırması oluşturulurken şu dönüş koduyla bir hata oluştu: "},
      {"installITIM.err4", "IBM Security Identity Manager başlatılırken şu dönüş koduyla bir hata oluştu: "},
      {"installITIM.err5", "IBM Security Identity Manager durdurulurken şu dönüş koduyla bir hata oluştu: "},
      {"installITIM.err6", "IBM Security Identity Manager uygulamasını kaldırma işlemi şu dönüş kodunu verdi: "},
      {"installITIM.err7","Bilinmeyen IBM Security Identity Manager İş Akışı Kümesi adı, \nya da İş Akışı Kümesi adı belirtilmedi: "},
      {"installITIM.err8","IBM Security Identity Manager devreye alınırken zamanaşımı oluştu.  Lütfen denetleyin."},
      {"installITIM.err9","IBM Security Identity Manager kaldırılırken zamanaşımı oluştu.  Lütfen denetleyin."},
      {"installITIM.err10","IBM Security Identity Manager uygulaması Websphere Application Server'da devreye alınamadı. \nDaha fazla bilgi için günlük dosyasına {0} bakın."},
      {"installITIM.err11","IBM Security Identity Manager uygulaması WebSphere uygulama sunucusundan kaldırılırken hatalar oluştu.  \nDaha fazla bilgi için günlük dosyasına {0} bakın."},
      {"installITIM.err12","IBM Eclipse Help Subsystem devreye alınırken şu dönüş koduyla bir hata oluştu:  "},
      {"installITIM.err13", "IBM Eclipse Help Subsystem devreye alınırken zamanaşımı oluştu.  Lütfen denetleyin."},
      {"installITIM.err14","IBM Eclipse Help Subsystem kaldırılırken zamanaşımı oluştu.  Lütfen denetleyin."},
      {"installITIM.err15","IBM Eclipse Help Subsystem uygulamasını kaldırma işlemi şu dönüş kodunu verdi: "},

	{"startStopWAS.err1", "İki bağımsız değişken gerekli: start ya da stop ve sunucu adı."},
	{"startStopWAS.err2", "WebSphere Application Server {0} başlatılırken şu dönüş koduyla bir hata oluştu: "},
	{"startStopWAS.err3", "WebSphere Application Server {0} durdurulurken şu dönüş koduyla bir hata oluştu: "},
	{"startStopWAS.err4", "WebSphere Application Server {0} başlatılırken hata oluştu.  Lütfen denetleyin."},
    {"startStopWAS.err5", "WebSphere Application Server {0} durdurulurken hata oluştu.  Lütfen denetleyin."},
    {"startStopIHS.err1", "IBM HTTP Server başlatılırken şu dönüş koduyla bir hata oluştu: "},
    {"startStopIHS.err2", "IBM HTTP Server durdurulurken şu dönüş koduyla bir hata oluştu: "},
    {"startStopIHS.err3", "IBM HTTP Server başlatılırken zamanaşımı oluştu.  Lütfen IBM HTTP Server'ın başlatıldığından emin olun."},

      {"installAgentlessAdapters.auto.true", "Aracısız bağdaştırıcılar kurulacak. Bağdaştırıcı profilleri otomatik olarak kuruluyor. El ile gerçekleştirilen adımlar için IBM Security Identity Manager Installation and Configuration Guide başlıklı yayına bakın. "},
      {"installAgentlessAdapters.auto.false", "Aracısız bağdaştırıcılar kurulmayacak. Bağdaştırıcı profilleri otomatik olarak kuruluyor. El ile gerçekleştirilen adımlar için IBM Security Identity Manager Installation and Configuration Guide başlıklı yayına bakın. "},
      {"installAgentlessAdapters.upgrade.none",  "Burada aracısız bağdaştırıcılar ve profiller büyütülmez. Ayrıntılı yönergeler için Bağdaştırıcı belgesine bakın."},
      
      {"installSharedAccessModule.auto.true", "Shared Access Module etkinleştirilecek. El ile gerçekleştirilen adımlar için IBM Security Identity Manager Installation and Configuration Guide başlıklı yayına bakın. "},
      {"installSharedAccessModule.auto.false", "Shared Access Module etkinleştirilmeyecek. El ile gerçekleştirilen adımlar için IBM Security Identity Manager Installation and Configuration Guide başlıklı yayına bakın. "},
};

  /**
   * ListResourceBundle calls this once per bundle instance, on the first lookup, and copies the
   * rows into its own map, which later lookups read.
   */
  public Object[][] getContents() {
    // Hands back the shared static array itself rather than a copy, so a change to its rows would
    // show in every bundle of this class built afterwards.
    return contents;
  }
}
