/*
 * Supplies Turkish text for a table widget's user interface as a ListResourceBundle: status-bar
 * patterns, button labels, filter and sort wording, longer help titles and texts, and image ALT
 * strings. Public String constants hold the lookup keys, and the static contents_ array pairs the
 * keys it lists with their localized values. ResourceBundle reads those pairs through getContents
 * when the bundle is first queried. After that, callers fetch values by key with getString or
 * getObject. Because every row names its key through a constant rather than a literal, a key's
 * spelling lives in one place in this class.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The _tr suffix is what ResourceBundle.getBundle matches against a Turkish locale when given the
 * base name in BUNDLENAME. A key missing here is then looked up along the parent chain of more
 * general bundles, if any are found. getString throws MissingResourceException when no bundle in
 * that chain has the key.
 */
public class TableResources_tr extends ListResourceBundle
{
	/**
	 * Holds the base name without the locale suffix, so passing it to ResourceBundle.getBundle
	 * lets the runtime choose this class or another locale variant. It must equal this class's
	 * package plus class name minus _tr, or lookups made with it will not reach this bundle.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

	/*
	 * (non Javadoc):
	 * @see java.util.ResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it once per
		// bundle instance, on the first lookup, to build its own key map. From then on, values for
		// that instance come from the map rather than from this array.
		return contents_;
	}

	/**
	 * Each row is a two-element {key, value} pair, and the keys are the String constants declared
	 * below. The forward reference works because those constants are compile-time constants, so
	 * their literals are inlined here. If a key were given a non-constant initializer, it would
	 * still be null when this array is built, and ListResourceBundle would throw
	 * NullPointerException on loading. A repeated key is not rejected; the later row replaces the
	 * earlier one. Values with {0} or {1} follow MessageFormat syntax, where a single quote must
	 * be doubled to print literally.
	 */
	static private final Object[][] contents_ =	{

	// Status Bar Text
	{TableResources_tr.TEXT_STATUS_TOTAL,       " Toplam: {0}" },
	{TableResources_tr.TEXT_STATUS_FILTERED,    " Süzülen: {0}" },
	{TableResources_tr.TEXT_STATUS_DISPLAYED,   " Görüntülenen: {0}" },
	{TableResources_tr.TEXT_STATUS_SELECTED,    " Seçilen: {0}" },

	{TableResources_tr.TEXT_PAGE_COUNT,         "Sayfa {0} / {1}"},

	{TableResources_tr.TEXT_GO_BUTTON,          "Git"},
	{TableResources_tr.TEXT_ACTIONS_GO_BUTTON,  "Git"},

	{TableResources_tr.TEXT_OK_BUTTON,          "Tamam"},
	{TableResources_tr.TEXT_CANCEL_BUTTON,      "İptal"},

	{TableResources_tr.TEXT_SELECTION_COLUMN_TITLE, "Seç"},

	// Filter Text
	{TableResources_tr.TEXT_NO_FILTER, 					  	"Süzgeç"},
	{TableResources_tr.TEXT_STRINGFILTER_CONTAINS,        	"İçerir"},
	{TableResources_tr.TEXT_STRINGFILTER_NOT_CONTAINED,   	"İçermez"},
	{TableResources_tr.TEXT_STRINGFILTER_STARTSWITH,      	"Şununla başlar"},
	{TableResources_tr.TEXT_STRINGFILTER_ENDSWITH,        	"Şununla biter"},
	{TableResources_tr.TEXT_STRINGFILTER_MATCHCASE,       	"Büyük/küçük harf eşleştir"},
	{TableResources_tr.TEXT_STRINGFILTER_MATCHES,         	"Şununla eşleşir"},
	{TableResources_tr.TEXT_STRINGFILTER_IS_EMPTY,        	"Boş"},
	{TableResources_tr.TEXT_STRINGFILTER_NOT_EMPTY,       	"Boş değil"},
	{TableResources_tr.TEXT_STRINGFILTER_TEXT,            	"Metin"},
	{TableResources_tr.TEXT_STRINGFILTER_CONDITION,       	"Koşul" },

	// Sort Text
	{TableResources_tr.TEXT_SORTDIALOG_FIRSTSORT,    		"İlk Sıralama"},
	{TableResources_tr.TEXT_SORTDIALOG_SECONDSORT,    		"İkinci Sıralama"},
	{TableResources_tr.TEXT_SORTDIALOG_THIRDSORT,     		"Üçüncü Sıralama"},
	{TableResources_tr.TEXT_SORTDIALOG_FOURTHSORT,    		"Dördüncü Sıralama"},
	{TableResources_tr.TEXT_SORTDIALOG_FIFTHSORT,   		"Beşinci Sıralama"},
	{TableResources_tr.TEXT_SORTDIALOG_ASCENDING,     		"Artan"},
	{TableResources_tr.TEXT_SORTDIALOG_DESCENDING,    		"Azalan"},

	// Boolean Filter
	{TableResources_tr.TEXT_BOOLEANFILTER_ITEMS,    		"Öğeler"},
	{TableResources_tr.TEXT_BOOLEANFILTER_TRUE,   	 		"İşaretlenmiş Öğeler"},
	{TableResources_tr.TEXT_BOOLEANFILTER_FALSE,    		"İşaretlenmemiş Öğeler"},
	{TableResources_tr.TEXT_BOOLEANFILTER_EITHER,     		"Tüm Öğeler"},
	{TableResources_tr.TEXT_BOOLEANFILTER_TRUE_HEADER, 		"İşaretlenmiş"},
	{TableResources_tr.TEXT_BOOLEANFILTER_FALSE_HEADER,		"İşaretlenmemiş"},

	// Number Filter
	{TableResources_tr.TEXT_NUMBERFILTER_CONDITION,   		"Koşul"},
	{TableResources_tr.TEXT_NUMBERFILTER_STARTNUMBER, 		"Sayı"},
	{TableResources_tr.TEXT_NUMBERFILTER_ENDNUMBER,   		"Sayı 2"},
	{TableResources_tr.TEXT_NUMBERFILTER_ALL_NUMBERS, 		"Tüm sayılar"},
	{TableResources_tr.TEXT_NUMBERFILTER_LESS_THAN, 		"Şundan küçük sayılar"},
	{TableResources_tr.TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, 	"Şundan küçük ya da eşit sayılar"},
	{TableResources_tr.TEXT_NUMBERFILTER_GREATER_THAN, 		"Şundan büyük sayılar"},
	{TableResources_tr.TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Şundan büyük ya da eşit sayılar"},
	{TableResources_tr.TEXT_NUMBERFILTER_EQUAL_TO, "Şuna eşit sayılar"},
	{TableResources_tr.TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Şuna eşit olmayan sayılar"},
	{TableResources_tr.TEXT_NUMBERFILTER_BETWEEN, "Şu aralıktaki sayılar"},
	{TableResources_tr.TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Şu aralıktaki sayılar (ilk ve son dahil)"},


	// Date Filter
	{TableResources_tr.TEXT_DATEFILTER_CONDITION,     		"Koşul"},
	{TableResources_tr.TEXT_DATEFILTER_STARTDATE,     		"Tarih"},
	{TableResources_tr.TEXT_DATEFILTER_ENDDATE,       		"Tarih 2"},
	{TableResources_tr.TEXT_DATEFILTER_STARTTIME,     		"Saat"},
	{TableResources_tr.TEXT_DATEFILTER_ENDTIME,       		"Saat 2"},
	{TableResources_tr.TEXT_DATEFILTER_ALL_DATES, 			"Tüm Tarihler"},
	{TableResources_tr.TEXT_DATEFILTER_BEFORE, 				"Şu güne kadar olan tarihler"},
	{TableResources_tr.TEXT_DATEFILTER_AFTER, 				"Şu günden itibaren olan tarihler"},
	{TableResources_tr.TEXT_DATEFILTER_BETWEEN, 			"Şu aralıktaki tarihler"},

	// Select filter text
	{TableResources_tr.TEXT_SELECTFILTER_ITEM, "Öğe"},

	//Actions Menu Text
	{TableResources_tr.TEXT_TABLE_ACTIONS_LABEL, "--- Tablo İşlemleri ---"},
	{TableResources_tr.TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- İşlem Seç ---"},

	{TableResources_tr.TEXT_STATUSINFOFILTER_ITEMS,		"Öğeler"},
	{TableResources_tr.TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "Tablo İşlemleri"},
	{TableResources_tr.TEXT_PAGE_ENTRY_HIDDEN_LABEL, "Sayfa Numarası"},
	
	//-------------------
	//  tablo metni
	//-------------------
	
	// İşlem Listesi Metin Alanı
	{TableResources_tr.TEXT_FDATITLE_ACTIONS, 						"İşlem Listesi"},
	{TableResources_tr.TEXT_FDATEXT_ACTIONS, 
		"Bu, işlemlerin bir listesidir. Bir işlemi seçtikten sonra Git düğmesini tıklatın."},

	//İşlem Git düğmesi
	{TableResources_tr.TEXT_FDATITLE_ACTIONS_GO_BUTTON, 			"Git Düğmesi"},
	{TableResources_tr.TEXT_FDATEXT_ACTIONS_GO_BUTTON, 
		"Aşağı açılır listede seçilen işlemi uygulamak için bu düğmeyi tıklatın."},

	// Tamam Düğmesi
	{TableResources_tr.TEXT_FDATITLE_OK_BUTTON, 					"Tamam Düğmesi"},
	{TableResources_tr.TEXT_FDATEXT_OK_BUTTON,  
		"Verileri girmek ve kaydetmek için bu düğmeyi tıklatın ve pencereyi kapatın."},

	// İptal Düğmesi
	{TableResources_tr.TEXT_FDATITLE_CANCEL_BUTTON, 				"İptal Düğmesi"},
	{TableResources_tr.TEXT_FDATEXT_CANCEL_BUTTON, 
	"Verileri girmeden ya da kaydetmeden pencereden çıkmak için bu düğmeyi tıklatın."},

	// String Filter istekleri

	{TableResources_tr.TEXT_FDATITLE_STRINGFILTER_MATCHCASE, 		"Büyük/küçük harf eşleştir"},
	{TableResources_tr.TEXT_FDATEXT_STRINGFILTER_MATCHCASE, 
		"Büyük ve küçük harf karakterleri ayrımı yapmak için bu kutuyu işaretleyin."},
	
	// Dize Filtresi 1. Metin Alanı istekleri
	{TableResources_tr.TEXT_FDATITLE_STRINGFILTER_TEXT, 			"Metin"},
	{TableResources_tr.TEXT_FDATEXT_STRINGFILTER_TEXT,  
		"Tablo sütunu içeriğini süzmek için kullanmak istediğiniz metni, rakamları ya da diğer karakterleri yazın."},

	// Dize Filtresi Açılır Liste Seçenekleri
	{TableResources_tr.TEXT_FDATITLE_STRINGFILTER_CONDITION, 		"Koşul"},
	{TableResources_tr.TEXT_FDATEXT_STRINGFILTER_CONDITION,  
		"Verilerin metin, rakam ya da önceki alanda girdiğiniz diğer karakterleri içerip içermediğine, bunlarla başladığına ya da bittiğine dayalı olarak tablo sütunu içeriğini süzebilirsiniz. Örneğin, yalnızca a harfiyle başlayan Soyadlarını göstermeyi seçebilirsiniz. "},

	// Sıralama metin alanları
	{TableResources_tr.TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, 		"İlk Sıralama"},
	{TableResources_tr.TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, 
		"Sıralamak için ilk sütunu seçin."},

	{TableResources_tr.TEXT_FDATITLE_SORTDIALOG_SECONDSORT, 		"İkinci Sıralama"},
	{TableResources_tr.TEXT_FDATEXT_SORTDIALOG_SECONDSORT,  
		"Birden çok sütuna göre sıralıyorsanız bu kutuyu kullanın. Liste İlk Sıralama kutusundaki sütuna göre süzüldükten sonra sıradaki diğer sütunlara göre sıralanır."},

	{TableResources_tr.TEXT_FDATITLE_SORTDIALOG_THIRDSORT, 		"Üçüncü Sıralama"},
	{TableResources_tr.TEXT_FDATEXT_SORTDIALOG_THIRDSORT,  
		"Birden çok sütuna göre sıralıyorsanız bu kutuyu kullanın. Liste İlk Sıralama kutusundaki sütuna göre süzüldükten sonra sıradaki diğer sütunlara göre sıralanır."},

	{TableResources_tr.TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, 		"Dördüncü Sıralama"},
	{TableResources_tr.TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,  
		"Birden çok sütuna göre sıralıyorsanız bu kutuyu kullanın. Liste İlk Sıralama kutusundaki sütuna göre süzüldükten sonra sıradaki diğer sütunlara göre sıralanır."},

	{TableResources_tr.TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, 		"Beşinci Sıralama"},
	{TableResources_tr.TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,  
		"Birden çok sütuna göre sıralıyorsanız bu kutuyu kullanın. Liste İlk Sıralama kutusundaki sütuna göre süzüldükten sonra sıradaki diğer sütunlara göre sıralanır."},

	{TableResources_tr.TEXT_FDATITLE_SORTDIALOG_SORTORDER, 			"Sıralama Düzeni"},
	{TableResources_tr.TEXT_FDATEXT_SORTDIALOG_SORTORDER,  
		"Sıralamanın gerçekleştirileceği düzeni seçin. Artan ya da Azalan."},

	// Boolean Select Boxes
	{TableResources_tr.TEXT_FDATITLE_BOOLEANFILTER_ITEMS, 			"Öğeler"},
	{TableResources_tr.TEXT_FDATEXT_BOOLEANFILTER_ITEMS,  
		"Seçilen ya da seçilmeyen öğelerin gösterileceğini seçerek bu sütun için içeriği süzün. Ayrıca tüm öğeleri seçebilirsiniz, ancak bu seçenek tablo verilerini süzmez. "},

	// Seçim Onay Kutusu Seçenekleri
	{TableResources_tr.TEXT_FDATITLE_SELECTFILTER_ITEM, 			"Öğe"},
	{TableResources_tr.TEXT_FDATEXT_SELECTFILTER_ITEM,  
		"Aşağı açılır listedeki öğelerin birini göstermeyi seçerek bu sütun içeriğini süzün."},

	// Sayı Filtresi Metin Alanı
		{TableResources_tr.TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, 		"Sayı"},
	{TableResources_tr.TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,  
			"Tablo sütunu içeriğini süzmek için kullanmak istediğiniz rakamı yazın."},

	// Sayı Filtresi Metin Alanı 2
	{TableResources_tr.TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,    	"Sayı2"},
	{TableResources_tr.TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,  
			"Tablo sütunu içeriğini süzmek için kullanmak istediğiniz rakamı yazın."},

	// Sayı Filtresi Açılır Liste Seçenekleri
	{TableResources_tr.TEXT_FDATITLE_NUMBERFILTER_CONDITION,    	"Koşul"},
	{TableResources_tr.TEXT_FDATEXT_NUMBERFILTER_CONDITION,  
			"Tablo sütununun içeriğini, tüm sayıları mı görmek, yoksa yalnızca belirtilen değer/değerler arasındaki, bu değerlerden küçük, büyük, bunlara eşit olan veya olmayan sayıları mı görmek istediğinize göre süzebilirsiniz. Örneğin yalnızca 1 ile 5 arasındaki rakamların gösterilmesini seçebilirsiniz."},

	// Tarih Filtresi Metin Alanı
	{TableResources_tr.TEXT_FDATITLE_DATEFILTER_STARTDATE, 			"Tarih"},
	{TableResources_tr.TEXT_FDATEXT_DATEFILTER_STARTDATE, 
		"Tablo sütunu içeriğini süzmek için kullanmak istediğiniz tarihi yazın. Yardım için takvim simgesini tıklatın"},

	// Tarih Filtresi Metin Alanı 2
	{TableResources_tr.TEXT_FDATITLE_DATEFILTER_ENDDATE, 			"Tarih2"},
	{TableResources_tr.TEXT_FDATEXT_DATEFILTER_ENDDATE, 
		"Tablo sütunu içeriğini süzmek için kullanmak istediğiniz tarihi yazın.  Yardım için takvim simgesini tıklatın"},

	//Saat Tarih Filtresi Metin Alanı
	{TableResources_tr.TEXT_FDATITLE_DATEFILTER_STARTTIME, 		"Saat"},
	{TableResources_tr.TEXT_FDATEXT_DATEFILTER_STARTTIME,  
		"Tablo sütunu içeriğini süzmek için kullanmak istediğiniz saati yazın. Yardım için saat simgesini tıklatın"},

	//Saat Tarih Filtresi Metin Alanı 2
	{TableResources_tr.TEXT_FDATITLE_DATEFILTER_ENDTIME,        	"Saat2"},
	{TableResources_tr.TEXT_FDATEXT_DATEFILTER_ENDTIME,  
		"Tablo sütunu içeriğini süzmek için kullanmak istediğiniz saati yazın. Yardım için saat simgesini tıklatın"},

	// Tarih Filtresi Açılır Liste Seçenekleri
	{TableResources_tr.TEXT_FDATITLE_DATEFILTER_CONDITION, 			"Koşul"},
	{TableResources_tr.TEXT_FDATEXT_DATEFILTER_CONDITION, 
		"Tablo sütunu içeriğini tüm tarihlere ya da belirli bir tarihe kadar veya bir tarihten itibaren ya da iki belirli tarih arasındaki tarihlere göre süzebilirsiniz. Örneğin 1 Temmuz ve 3 Temmuz arasında alınan verileri göstermeyi seçebilirsiniz."},
		
	// Bazı sayfalandırma simgeleri için İstemde Buldurun
	{TableResources_tr.TEXT_FDATITLE_PREVIOUS,             			"Önceki Sayfa"},
	{TableResources_tr.TEXT_FDATEXT_PREVIOUS, 
		"Tabloda görüntülenen önceki öğe kümesi için tablo içeriğini görüntülemek üzere bu simgeyi tıklatın."},
		
	{TableResources_tr.TEXT_FDATITLE_PAGE_ENTRY,           			"Sayfa"},
	{TableResources_tr.TEXT_FDATEXT_PAGE_ENTRY, 
		"Tablo verilerinde belirli bir sayfaya gitmek istiyorsanız bu alana sayfa numarasını yazın. Sayfa numarasını yazdıktan sonra Git düğmesini tıklatın."},
		
	{TableResources_tr.TEXT_FDATITLE_PAGE_GO_BUTTON,      				"Git Düğmesi"},
	{TableResources_tr.TEXT_FDATEXT_PAGE_GO_BUTTON, 
		"Önceki alanda girilen tablo verilerinde belirli bir sayfaya gitmek için bu düğmeyi tıklatın."},
		
	{TableResources_tr.TEXT_FDATITLE_NEXT,                 				"Sonraki Sayfa"},
	{TableResources_tr.TEXT_FDATEXT_NEXT, 
		"Tabloda görüntülenen sonraki öğe kümesi için tablo içeriğini görüntülemek üzere bu simgeyi tıklatın."},
	
	//Seçim Düğmeleri için Bilgi
	{TableResources_tr.TEXT_FDATITLE_SINGLE_SELECTION, 		"Tek Seçim İçin Radyo Düğmesi"},
	{TableResources_tr.TEXT_FDATEXT_SINGLE_SELECTION,   
		"Bir öğe seçmek için bir radyo düğmesini tıklatın. Yalnızca bir öğe seçebilirsiniz."},

	{TableResources_tr.TEXT_FDATITLE_MULTIPLE_SELECTION,      		"Birden Çok Seçim İçin Onay Kutusu"},
	{TableResources_tr.TEXT_FDATEXT_MULTIPLE_SELECTION,  
		"Bir öğe seçmek için bir onay kutusunu tıklatın. Birden çok onay kutusu seçebilirsiniz."},

	// Sembollerin 
	{TableResources_tr.TEXT_FDATITLE_SELECT_ALL,  					"Tümünü Seç"},
	{TableResources_tr.TEXT_FDATEXT_SELECT_ALL, 
		"Tablodaki tüm öğeleri seçmek için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_DESELECT_ALL,              	"Tümünün Seçimini Kaldır"},
	{TableResources_tr.TEXT_FDATEXT_DESELECT_ALL, 
		"Tablodaki seçili tüm öğelerin işaretini kaldırmak için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_SHOW_FILTER_ROW,          		"Süzgeç Satırını Göster"},
	{TableResources_tr.TEXT_FDATEXT_SHOW_FILTER_ROW, 
		"Tablo içeriğini süzmenizi sağlayan bir tablo satırı eklemek için bu simgeyi tıklatın. Süzgeçler ilgili sütun başlıkları altında gösterilir. \"Süzgeç\" bağlantısıyla belirtildiği gibi bu süzgeçler başlangıçta boştur."},
	{TableResources_tr.TEXT_FDATITLE_HIDE_FILTER_ROW,            	"Süzgeç Satırını Gizle"},
	{TableResources_tr.TEXT_FDATEXT_HIDE_FILTER_ROW, 
		"Tablo içeriğini süzmenizi sağlayan bir tablo satırını kaldırmak için bu simgeyi tıklatın. Süzgeçler ilgili sütun başlıkları altında gösterilir. \"Süzgeç\" bağlantısıyla belirtildiği gibi bu süzgeçler başlangıçta boştur."},
	{TableResources_tr.TEXT_FDATITLE_EDIT_FILTER,                 	"Süzgeç İçeriğini Düzenle"},
	{TableResources_tr.TEXT_FDATEXT_EDIT_FILTER, 
		"Her sütun için ayarlanan süzgeçler, sütun başlıkları altında gösterilir. Bu süzgeçler başlangıçta \"Süzgeç\" olarak ayarlıdır. Belirli bir sütun için süzgeç içeriğini tanımlamak için süzgeci tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_APPLY_FILTER,           		"Süzgeç Kapalı"},
	{TableResources_tr.TEXT_FDATEXT_APPLY_FILTER, 
		"Bu simge, bir süzgecin devre dışı olduğunu gösterir. Bu, bir süzgecin tanımlandığı, ancak şu anda uygulanmadığı anlamına gelir. Süzgeci etkinleştirmek için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_UNAPPLY_FILTER,         		"Süzgeç Açık"},
	{TableResources_tr.TEXT_FDATEXT_UNAPPLY_FILTER, 
		"Bu simge süzgecin etkin olduğunu gösterir. Süzgeç, bir listedeki öğelerin belirli bir görünümüdür. Süzgeci devre dışı bırakmak için bu simgeyi tıklatın. "},
	{TableResources_tr.TEXT_FDATITLE_RECYCLE_FILTER,            	"Süzgeci Yeniden Uygula"},
	{TableResources_tr.TEXT_FDATEXT_RECYCLE_FILTER, 
		"Bu sütundaki veriler güncellendiği için süzgecin bu verilere yeniden uygulanması gerekir. Bu tablo sütunundaki içeriğe süzgeci yeniden uygulamak için bu simgeyi tıklatın. "},
	{TableResources_tr.TEXT_FDATITLE_CLEAR_FILTERS, 				"Tüm Süzgeçleri Temizle"},
	{TableResources_tr.TEXT_FDATEXT_CLEAR_FILTERS,  
		"Tüm süzgeçlerdeki içeriği silmek için bu simgeyi tıklatın. Tüm süzgeçler daha sonra ilk \"Süzgeç\" durumuna döner."},
	{TableResources_tr.TEXT_FDATITLE_CLEAR_SORTS,					"Tüm Sıralamaları Temizle"},
	{TableResources_tr.TEXT_FDATEXT_CLEAR_SORTS,  
		"Tablo sütunları sıralamasını temizlemek için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_EDIT_SORT,                 	"Sıralamayı Düzenle"},
	{TableResources_tr.TEXT_FDATEXT_EDIT_SORT, 
		"Tablo sütunlarının sıralama ölçütünü düzenlemek için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_COLLAPSE_TABLE,             	"Tabloyu Daralt"},
	{TableResources_tr.TEXT_FDATEXT_COLLAPSE_TABLE, 
		"Tablo içeriğini gizlemek için bu simgeyi tıklatın. Sıralama ve süzgeç bilgilerini görüntüleyen tablo satırlarının yanı sıra tablo sütunu başlıkları görünür olarak kalır."},
	{TableResources_tr.TEXT_FDATITLE_EXPAND_TABLE,               	"Tabloyu Genişlet"},
	{TableResources_tr.TEXT_FDATEXT_EXPAND_TABLE, 
		"Tablo içeriğini göstermek için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_SHOW_ACTION_BAR,				"Satır İçi İşlem Çubuğunu Etkinleştir"},
	{TableResources_tr.TEXT_FDATEXT_SHOW_ACTION_BAR, 
		"Tablodaki satır içi işlem çubuğunu etkinleştirmek için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_HIDE_ACTION_BAR,				"Satır İçi İşlem Çubuğunu Devre Dışı Bırak"},
	{TableResources_tr.TEXT_FDATEXT_HIDE_ACTION_BAR,
		 "Tablodaki satır içi işlem çubuğunu devre dışı bırakmak için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_ASCENDING_SORT,            	"Artan Düzende Sıralanan Sütun"},
	{TableResources_tr.TEXT_FDATEXT_ASCENDING_SORT, 
		"Bu simge, sütunun artan düzende sıralandığını gösterir. Azalan düzende sıralamak için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_DESCENDING_SORT,             	"Azalan Düzende Sıralanan Sütun"},
	{TableResources_tr.TEXT_FDATEXT_DESCENDING_SORT, 
		"Bu simge, sütunun azalan düzende sıralandığını gösterir. Artan düzende sıralamak için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_NOT_SORTED,             	"Sütun Sıralanmadı"},
	{TableResources_tr.TEXT_FDATEXT_NOT_SORTED, 
		"Bu simge bu sütunun sıralanmadığını gösterir. Artan düzende sıralamak için bu simgeyi tıklatın."},
	{TableResources_tr.TEXT_FDATITLE_CONFIGURE_COLUMNS,             	"Sütunları Yapılandır"},
	{TableResources_tr.TEXT_FDATEXT_CONFIGURE_COLUMNS, 
		"Tablo sütunlarını yapılandırmak için bu simgeyi tıklatın."},




	//-------------------
	// İmleç Metni
	// -------------------
	{TableResources_tr.ALT_TAG_IMAGE_PREVIOUS,    			"Önceki Sayfa" },
	{TableResources_tr.ALT_TAG_IMAGE_NEXT,    				"Sonraki Sayfa" },
	{TableResources_tr.ALT_TAG_IMAGE_RADIO_ON,    			"Seçili" },
	{TableResources_tr.ALT_TAG_IMAGE_RADIO_OFF,   			"Seçili Değil" },
	{TableResources_tr.ALT_TAG_IMAGE_SELECT_ON,   			"Seçili" },
	{TableResources_tr.ALT_TAG_IMAGE_SELECT_OFF,  			"Seçili Değil" },
	{TableResources_tr.ALT_TAG_IMAGE_BOOLEAN_FALSE, 		"False" },
	{TableResources_tr.ALT_TAG_IMAGE_BOOLEAN_TRUE, 			"True" },
	{TableResources_tr.ALT_TAG_IMAGE_SELECT_ALL,  			"Tümünü Seç" },
	{TableResources_tr.ALT_TAG_IMAGE_DESELECT_ALL, 			"Tümünün Seçimini Kaldır" },
	{TableResources_tr.ALT_TAG_IMAGE_SHOW_FILTER_ROW,  		"Süzgeç Satırını Göster" },
	{TableResources_tr.ALT_TAG_IMAGE_HIDE_FILTER_ROW,  		"Süzgeç Satırını Gizle" },
	{TableResources_tr.ALT_TAG_IMAGE_APPLY_FILTER,      	"Süzgeç Devre Dışı" },
	{TableResources_tr.ALT_TAG_IMAGE_UNAPPLY_FILTER,    	"Süzgeç Etkin" },
	{TableResources_tr.ALT_TAG_IMAGE_RECYCLE_FILTER,    	"Süzgeç Yeniden Uygulanmalı" },
	{TableResources_tr.ALT_TAG_IMAGE_CLEAR_FILTERS, 		"Tüm Süzgeçleri Temizle" },
	{TableResources_tr.ALT_TAG_IMAGE_CLEAR_SORTS,			"Tüm Sıralamaları Temizle" },
	{TableResources_tr.ALT_TAG_IMAGE_EDIT_SORT, 			"Sıralamayı Düzenle" },
	{TableResources_tr.ALT_TAG_IMAGE_SORT_ASCENDING, 		"Artan Sıralama Düzeni - Azalan Düzene Göre Sıralamak İçin Tıklatın" },
	{TableResources_tr.ALT_TAG_IMAGE_SORT_DESCENDING,    	"Azalan Sıralama Düzeni - Artan Düzene Göre Sıralamak İçin Tıklatın" },
	{TableResources_tr.ALT_TAG_IMAGE_NOT_SORTED, 			"Sıralanmamış - Artan Düzene Göre Sıralamak İçin Tıklatın" },
	{TableResources_tr.ALT_TAG_IMAGE_COLLAPSE_TABLE, 		"Tabloyu Daralt" },
	{TableResources_tr.ALT_TAG_IMAGE_EXPAND_TABLE, 			"Tabloyu Genişlet" },
	{TableResources_tr.ALT_TAG_IMAGE_SHOW_ACTIONBAR,		"Satır İçi İşlem Çubuğunu Etkinleştir" },
	{TableResources_tr.ALT_TAG_IMAGE_HIDE_ACTIONBAR,		"Satır İçi İşlem Çubuğunu Devre Dışı Bırak" },
	{TableResources_tr.ALT_TAG_IMAGE_CLOSE_ACTIONBAR,		"Satır İçi İşlem Çubuğunu Kapat" },
	{TableResources_tr.ALT_TAG_IMAGE_CONFIGURE_COLUMNS,		"Sütunları Yapılandır" },
	{"",""}
	};

// resource keys for use by my bundle's clients

	static final public String TEXT_STATUS_TOTAL                = "TEXT_STATUS_TOTAL";
	/**
	 * The status values begin with a space and carry one {0} slot. Formatted with MessageFormat
	 * and the argument 12, the filtered entry reads " Süzülen: 12", including the leading space.
	 */
	static final public String TEXT_STATUS_FILTERED             = "TEXT_STATUS_FILTERED";
	/**
	 * As with most keys here, the stored literal equals the field name. A properties file or
	 * another bundle for the same base name must use this exact literal to supply its own text for
	 * the key.
	 */
	static final public String TEXT_STATUS_DISPLAYED            = "TEXT_STATUS_DISPLAYED";
	/**
	 * The selected-count value holds only {0}, so MessageFormat ignores any extra arguments a
	 * caller passes with it.
	 */
	static final public String TEXT_STATUS_SELECTED             = "TEXT_STATUS_SELECTED";
	/**
	 * The page-count value takes two arguments. With 3 and 7 it formats as "Sayfa 3 / 7": the
	 * first argument lands before the slash and the second after it.
	 */
	static final public String TEXT_PAGE_COUNT                  = "TEXT_PAGE_COUNT";

	// Buttons
	static final public String TEXT_GO_BUTTON                   = "TEXT_GO_BUTTON";
	/**
	 * Maps to the same value, "Git", as TEXT_GO_BUTTON, but it is a distinct key, so either label
	 * can be changed without touching the other.
	 */
	static final public String TEXT_ACTIONS_GO_BUTTON           = "TEXT_ACTIONS_GO_BUTTON";

	/**
	 * The OK and Cancel values contain no placeholders, so they can be shown as stored without a
	 * formatting step.
	 */
	static final public String TEXT_OK_BUTTON                   = "TEXT_OK_BUTTON";
	static final public String TEXT_CANCEL_BUTTON               = "TEXT_CANCEL_BUTTON";
	/**
	 * The selection column title resolves to the single word "Seç".
	 */
	static final public String TEXT_SELECTION_COLUMN_TITLE      = "TEXT_SELECTION_COLUMN_TITLE";

	// Filter images and text
	static final public String TEXT_NO_FILTER                   	= "TEXT_NO_FILTER";
	/**
	 * Because these keys are compile-time constants, classes compiled against them hold their own
	 * copy of each literal. Changing a key string therefore needs those classes recompiled, not
	 * just this one.
	 */
	static final public String TEXT_STRINGFILTER_TEXT           	= "TEXT_STRINGFILTER_TEXT";
	/**
	 * Its value, "Koşul", is the same text stored under the number and date condition keys. The
	 * three stay separate keys, so one wording can change without the others.
	 */
	static final public String TEXT_STRINGFILTER_CONDITION      	= "TEXT_STRINGFILTER_CONDITION";
	/**
	 * CONTAINS through NOT_EMPTY name the string condition choices. TEXT and CONDITION instead
	 * label the input field and the chooser.
	 */
	static final public String TEXT_STRINGFILTER_CONTAINS       	= "TEXT_STRINGFILTER_CONTAINS";
	static final public String TEXT_STRINGFILTER_NOT_CONTAINED  	= "TEXT_STRINGFILTER_NOT_CONTAINED";
	static final public String TEXT_STRINGFILTER_STARTSWITH     	= "TEXT_STRINGFILTER_STARTSWITH";
	static final public String TEXT_STRINGFILTER_ENDSWITH       	= "TEXT_STRINGFILTER_ENDSWITH";
	/**
	 * The short label stored under this key is paired with the longer help text under
	 * TEXT_FDATEXT_STRINGFILTER_MATCHCASE further down.
	 */
	static final public String TEXT_STRINGFILTER_MATCHCASE      	= "TEXT_STRINGFILTER_MATCHCASE";
	static final public String TEXT_STRINGFILTER_MATCHES        	= "TEXT_STRINGFILTER_MATCHES";
	/**
	 * IS_EMPTY and NOT_EMPTY resolve to "Boş" and "Boş değil", plain labels with no placeholder.
	 */
	static final public String TEXT_STRINGFILTER_IS_EMPTY       	= "TEXT_STRINGFILTER_IS_EMPTY";
	static final public String TEXT_STRINGFILTER_NOT_EMPTY      	= "TEXT_STRINGFILTER_NOT_EMPTY";
	static final public String TEXT_NUMBERFILTER_CONDITION      	= "TEXT_NUMBERFILTER_CONDITION";
	/**
	 * STARTNUMBER and ENDNUMBER resolve to "Sayı" and "Sayı 2". The trailing 2 in the value is
	 * what tells the two input labels apart.
	 */
	static final public String TEXT_NUMBERFILTER_STARTNUMBER    	= "TEXT_NUMBERFILTER_STARTNUMBER";
	static final public String TEXT_NUMBERFILTER_ENDNUMBER      	= "TEXT_NUMBERFILTER_ENDNUMBER";
	/**
	 * ALL_NUMBERS through BETWEEN_INCLUSIVE are the number condition choices, each stored as a
	 * full phrase rather than a symbol.
	 */
	static final public String TEXT_NUMBERFILTER_ALL_NUMBERS      	= "TEXT_NUMBERFILTER_ALL_NUMBERS";
	static final public String TEXT_NUMBERFILTER_LESS_THAN      	= "TEXT_NUMBERFILTER_LESS_THAN";
	/**
	 * The literal stored as this key ends in EQUAL, without the _TO of the field name. Lookup uses
	 * the literal, so any other source for this text must spell the key that way.
	 */
	static final public String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	static final public String TEXT_NUMBERFILTER_GREATER_THAN      	= "TEXT_NUMBERFILTER_GREATER_THAN";
	/**
	 * Unlike the less-than-or-equal key above, this literal matches its field name in full.
	 */
	static final public String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	static final public String TEXT_NUMBERFILTER_EQUAL_TO      		= "TEXT_NUMBERFILTER_EQUAL_TO";
	static final public String TEXT_NUMBERFILTER_NOT_EQUAL_TO      	= "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	static final public String TEXT_NUMBERFILTER_BETWEEN      		= "TEXT_NUMBERFILTER_BETWEEN";
	/**
	 * The value for BETWEEN_INCLUSIVE adds a parenthetical saying the first and last values count.
	 * That wording is what separates it from the plain BETWEEN choice.
	 */
	static final public String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE 	= "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
	
	static final public String TEXT_DATEFILTER_CONDITION        	= "TEXT_DATEFILTER_CONDITION";
	/**
	 * STARTDATE and ENDDATE resolve to "Tarih" and "Tarih 2". As with the number inputs, the 2
	 * marks the second field.
	 */
	static final public String TEXT_DATEFILTER_STARTDATE        	= "TEXT_DATEFILTER_STARTDATE";
	static final public String TEXT_DATEFILTER_ENDDATE          	= "TEXT_DATEFILTER_ENDDATE";
	/**
	 * STARTTIME and ENDTIME parallel the date pair, resolving to "Saat" and "Saat 2".
	 */
	static final public String TEXT_DATEFILTER_STARTTIME        	= "TEXT_DATEFILTER_STARTTIME";
	static final public String TEXT_DATEFILTER_ENDTIME          	= "TEXT_DATEFILTER_ENDTIME";
	/**
	 * ALL_DATES, BEFORE, AFTER and BETWEEN are the date condition choices. ALL_DATES reads as "all
	 * dates", the choice with no date limit.
	 */
	static final public String TEXT_DATEFILTER_ALL_DATES   			= "TEXT_DATEFILTER_ALL_DATES";
	static final public String TEXT_DATEFILTER_BEFORE   			= "TEXT_DATEFILTER_BEFORE";
	static final public String TEXT_DATEFILTER_AFTER   				= "TEXT_DATEFILTER_AFTER";
	static final public String TEXT_DATEFILTER_BETWEEN   			= "TEXT_DATEFILTER_BETWEEN";

	/**
	 * The five sort-level keys use zero-based suffixes: level n is stored under SORT(n-1). For
	 * example, THIRDSORT resolves to the key TEXT_SORTDIALOG_SORT2 and then to "Üçüncü Sıralama".
	 */
	static final public String TEXT_SORTDIALOG_FIRSTSORT        	= "TEXT_SORTDIALOG_SORT0";
	static final public String TEXT_SORTDIALOG_SECONDSORT        	= "TEXT_SORTDIALOG_SORT1";
	static final public String TEXT_SORTDIALOG_THIRDSORT        	= "TEXT_SORTDIALOG_SORT2";
	static final public String TEXT_SORTDIALOG_FOURTHSORT        	= "TEXT_SORTDIALOG_SORT3";
	/**
	 * FIFTHSORT is the last sort level with a key, so the suffixes run from 0 to 4.
	 */
	static final public String TEXT_SORTDIALOG_FIFTHSORT        	= "TEXT_SORTDIALOG_SORT4";
	/**
	 * ASCENDING and DESCENDING label the two order choices, "Artan" and "Azalan".
	 */
	static final public String TEXT_SORTDIALOG_ASCENDING        	= "TEXT_SORTDIALOG_ASCENDING";
	static final public String TEXT_SORTDIALOG_DESCENDING       	= "TEXT_SORTDIALOG_DESCENDING";

	/**
	 * ITEMS labels the boolean chooser. TRUE, FALSE and EITHER are its choices, with EITHER
	 * reading as all items.
	 */
	static final public String TEXT_BOOLEANFILTER_ITEMS        		= "TEXT_BOOLEANFILTER_ITEMS";
	static final public String TEXT_BOOLEANFILTER_TRUE        		= "TEXT_BOOLEANFILTER_TRUE";
	static final public String TEXT_BOOLEANFILTER_FALSE        		= "TEXT_BOOLEANFILTER_FALSE";
	static final public String TEXT_BOOLEANFILTER_EITHER        	= "TEXT_BOOLEANFILTER_EITHER";
	/**
	 * The _HEADER variants hold the shorter forms of the TRUE and FALSE wording, without the word
	 * for items.
	 */
	static final public String TEXT_BOOLEANFILTER_TRUE_HEADER      	= "TEXT_BOOLEANFILTER_TRUE_HEADER";
	static final public String TEXT_BOOLEANFILTER_FALSE_HEADER     	= "TEXT_BOOLEANFILTER_FALSE_HEADER";

	/**
	 * The one select-filter key. Its value, "Öğe", is the singular of the boolean filter's
	 * "Öğeler".
	 */
	static final public String TEXT_SELECTFILTER_ITEM          		= "TEXT_SELECTFILTER_ITEM";

	/**
	 * Both action-menu values include the surrounding run of dashes in the stored text itself.
	 */
	static final public String TEXT_TABLE_ACTIONS_LABEL      	= "TEXT_TABLE_ACTIONS_LABEL";
	static final public String TEXT_TABLE_ACTIONS_SELECT_LABEL 	= "TEXT_TABLE_ACTIONS_SELECT_LABEL";

	/**
	 * TEXT_STATUSINFOFILTER_ITEMS has the same value as TEXT_BOOLEANFILTER_ITEMS but is looked up
	 * separately.
	 */
	static final public String TEXT_STATUSINFOFILTER_ITEMS			    = "TEXT_STATUSINFOFILTER_ITEMS";
	/**
	 * The _HIDDEN_LABEL keys hold plain names without the dashes used by the visible action
	 * labels.
	 */
	static final public String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL 	= "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
	/**
	 * Resolves to "Sayfa Numarası" and has no placeholder.
	 */
	static final public String TEXT_PAGE_ENTRY_HIDDEN_LABEL 			= "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
	
	/**
	 * From here on, keys come in TITLE and TEXT pairs for one control: TITLE is a short heading
	 * and TEXT is a sentence or more of guidance. contents_ lists each pair title first, even
	 * where the constants below are declared text first; declaration order has no effect on
	 * lookup.
	 */
	static final public String TEXT_FDATEXT_ACTIONS                    = "TEXT_FDATEXT_ACTIONS";
	static final public String TEXT_FDATITLE_ACTIONS                            = "TEXT_FDATITLE_ACTIONS";
	/**
	 * Help pair for the actions Go button. Its text refers to the drop-down list covered by the
	 * TEXT_FDATEXT_ACTIONS pair above.
	 */
	static final public String TEXT_FDATEXT_ACTIONS_GO_BUTTON                = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	static final public String TEXT_FDATITLE_ACTIONS_GO_BUTTON                 = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	/**
	 * The OK and Cancel help texts describe opposite outcomes for the same window: save and close
	 * versus leave without saving.
	 */
	static final public String TEXT_FDATEXT_OK_BUTTON                                       = "TEXT_FDATEXT_OK_BUTTON";
	static final public String TEXT_FDATITLE_OK_BUTTON                                    = "TEXT_FDATITLE_OK_BUTTON";
	static final public String TEXT_FDATEXT_CANCEL_BUTTON                          = "TEXT_FDATEXT_CANCEL_BUTTON";
	static final public String TEXT_FDATITLE_CANCEL_BUTTON                             = "TEXT_FDATITLE_CANCEL_BUTTON";
	/**
	 * The help text for the match-case option tells the user to tick a box to make upper and lower
	 * case count as different.
	 */
	static final public String TEXT_FDATEXT_STRINGFILTER_MATCHCASE          = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	static final public String TEXT_FDATITLE_STRINGFILTER_MATCHCASE             = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
	/**
	 * The help text for the string filter input says that letters, digits or other characters may
	 * be typed.
	 */
	static final public String TEXT_FDATEXT_STRINGFILTER_TEXT                                 = "TEXT_FDATEXT_STRINGFILTER_TEXT";
	static final public String TEXT_FDATITLE_STRINGFILTER_TEXT                          = "TEXT_FDATITLE_STRINGFILTER_TEXT";
	/**
	 * The condition help text includes a worked example of the filter in use, written as ordinary
	 * prose inside the value.
	 */
	static final public String TEXT_FDATEXT_STRINGFILTER_CONDITION      = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	static final public String TEXT_FDATITLE_STRINGFILTER_CONDITION          = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
	/**
	 * Like the short sort labels, these help keys end in zero-based SORT0 to SORT4 rather than the
	 * ordinal in the field name. FIRSTSORT here resolves to TEXT_FDATEXT_SORTDIALOG_SORT0.
	 */
	static final public String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT          = "TEXT_FDATEXT_SORTDIALOG_SORT0";
	static final public String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT             = "TEXT_FDATITLE_SORTDIALOG_SORT0";
	/**
	 * Levels two through five store one identical help sentence under separate keys, so any single
	 * level's text can be changed alone.
	 */
	static final public String TEXT_FDATEXT_SORTDIALOG_SECONDSORT           = "TEXT_FDATEXT_SORTDIALOG_SORT1";
	static final public String TEXT_FDATITLE_SORTDIALOG_SECONDSORT              = "TEXT_FDATITLE_SORTDIALOG_SORT1";
	static final public String TEXT_FDATEXT_SORTDIALOG_THIRDSORT            = "TEXT_FDATEXT_SORTDIALOG_SORT2";
	static final public String TEXT_FDATITLE_SORTDIALOG_THIRDSORT             = "TEXT_FDATITLE_SORTDIALOG_SORT2";
	static final public String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT            = "TEXT_FDATEXT_SORTDIALOG_SORT3";
	static final public String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT               = "TEXT_FDATITLE_SORTDIALOG_SORT3";
	static final public String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT          = "TEXT_FDATEXT_SORTDIALOG_SORT4";
	static final public String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT           = "TEXT_FDATITLE_SORTDIALOG_SORT4";
	/**
	 * SORTORDER has no level suffix. One title and text pair covers the ascending or descending
	 * choice.
	 */
	static final public String TEXT_FDATEXT_SORTDIALOG_SORTORDER          = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	static final public String TEXT_FDATITLE_SORTDIALOG_SORTORDER           = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
	/**
	 * The help text for the boolean items chooser notes that choosing all items leaves the table
	 * data unfiltered.
	 */
	static final public String TEXT_FDATEXT_BOOLEANFILTER_ITEMS                         = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	static final public String TEXT_FDATITLE_BOOLEANFILTER_ITEMS                      = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
	/**
	 * The select-filter help text describes picking one entry from a drop-down list.
	 */
	static final public String TEXT_FDATEXT_SELECTFILTER_ITEM                                 = "TEXT_FDATEXT_SELECTFILTER_ITEM";
	static final public String TEXT_FDATITLE_SELECTFILTER_ITEM                          = "TEXT_FDATITLE_SELECTFILTER_ITEM";
	/**
	 * The start and end number help texts are identical. Only the titles differ: "Sayı" and
	 * "Sayı2", which lack the space found in the short labels "Sayı 2".
	 */
	static final public String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER       = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	static final public String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER          = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
	static final public String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER         = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	static final public String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER            = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
	/**
	 * The number condition help text gives a range example using the digits 1 and 5, stored as
	 * literal text.
	 */
	static final public String TEXT_FDATEXT_NUMBERFILTER_CONDITION        = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	static final public String TEXT_FDATITLE_NUMBERFILTER_CONDITION             = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
	/**
	 * The date input help texts point to a calendar icon. The end-date value contains two spaces
	 * after the first sentence, carried through as stored.
	 */
	static final public String TEXT_FDATEXT_DATEFILTER_STARTDATE           = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
	static final public String TEXT_FDATITLE_DATEFILTER_STARTDATE              = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
	static final public String TEXT_FDATEXT_DATEFILTER_ENDDATE             = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
	static final public String TEXT_FDATITLE_DATEFILTER_ENDDATE                = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
	/**
	 * The time input help texts point to a clock icon, in parallel with the calendar wording of
	 * the date pair.
	 */
	static final public String TEXT_FDATEXT_DATEFILTER_STARTTIME           = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
	static final public String TEXT_FDATITLE_DATEFILTER_STARTTIME              = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
	static final public String TEXT_FDATEXT_DATEFILTER_ENDTIME             = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
	static final public String TEXT_FDATITLE_DATEFILTER_ENDTIME                = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
	/**
	 * The date condition help text lists the all-dates, before, after and between choices that the
	 * short date keys above label.
	 */
	static final public String TEXT_FDATEXT_DATEFILTER_CONDITION        = "TEXT_FDATEXT_DATEFILTER_CONDITION";
	static final public String TEXT_FDATITLE_DATEFILTER_CONDITION           = "TEXT_FDATITLE_DATEFILTER_CONDITION";
	/**
	 * Paging help is split into four pairs, ordered in contents_ as PREVIOUS, PAGE_ENTRY,
	 * PAGE_GO_BUTTON, NEXT.
	 */
	static final public String TEXT_FDATEXT_PREVIOUS                                = "TEXT_FDATEXT_PREVIOUS";
	static final public String TEXT_FDATITLE_PREVIOUS                             = "TEXT_FDATITLE_PREVIOUS";

	/**
	 * The page-entry help tells the user to press Git after typing a number, which ties it to the
	 * PAGE_GO_BUTTON pair below.
	 */
	static final public String TEXT_FDATEXT_PAGE_ENTRY    = "TEXT_FDATEXT_PAGE_ENTRY";
	static final public String TEXT_FDATITLE_PAGE_ENTRY                        = "TEXT_FDATITLE_PAGE_ENTRY";

	/**
	 * The page Go button help refers back to the page-entry field described just above it.
	 */
	static final public String TEXT_FDATEXT_PAGE_GO_BUTTON                 = "TEXT_FDATEXT_PAGE_GO_BUTTON";
	static final public String TEXT_FDATITLE_PAGE_GO_BUTTON                    = "TEXT_FDATITLE_PAGE_GO_BUTTON";
	/**
	 * The next-page help mirrors the previous-page text, with the direction word swapped.
	 */
	static final public String TEXT_FDATEXT_NEXT                                                = "TEXT_FDATEXT_NEXT";
	static final public String TEXT_FDATITLE_NEXT                                             = "TEXT_FDATITLE_NEXT";

	/**
	 * SINGLE_SELECTION help describes radio buttons, where only one item can be chosen.
	 * MULTIPLE_SELECTION describes check boxes, where several can be.
	 */
	static final public String TEXT_FDATEXT_SINGLE_SELECTION                = "TEXT_FDATEXT_SINGLE_SELECTION";
	static final public String TEXT_FDATITLE_SINGLE_SELECTION     = "TEXT_FDATITLE_SINGLE_SELECTION";
	static final public String TEXT_FDATEXT_MULTIPLE_SELECTION                  = "TEXT_FDATEXT_MULTIPLE_SELECTION";
	static final public String TEXT_FDATITLE_MULTIPLE_SELECTION       = "TEXT_FDATITLE_MULTIPLE_SELECTION";
	
	/**
	 * Each toolbar icon from here on has a TITLE and TEXT help pair and, further down, an
	 * ALT_TAG_IMAGE key. The two wordings are stored separately and can differ.
	 */
	static final public String TEXT_FDATEXT_SELECT_ALL        = "TEXT_FDATEXT_SELECT_ALL";
	static final public String TEXT_FDATITLE_SELECT_ALL      = "TEXT_FDATITLE_SELECT_ALL";
	
	/**
	 * The deselect-all help speaks of clearing the marks on selected items, the counterpart of the
	 * select-all pair.
	 */
	static final public String TEXT_FDATEXT_DESELECT_ALL        = "TEXT_FDATEXT_DESELECT_ALL";
	static final public String TEXT_FDATITLE_DESELECT_ALL      = "TEXT_FDATITLE_DESELECT_ALL";

	/**
	 * The show and hide filter row help texts share their last two sentences and differ only in
	 * adding or removing the row.
	 */
	static final public String TEXT_FDATEXT_SHOW_FILTER_ROW        = "TEXT_FDATEXT_SHOW_FILTER_ROW";
	static final public String TEXT_FDATITLE_SHOW_FILTER_ROW      = "TEXT_FDATITLE_SHOW_FILTER_ROW";
	
	static final public String TEXT_FDATEXT_HIDE_FILTER_ROW        = "TEXT_FDATEXT_HIDE_FILTER_ROW";
	static final public String TEXT_FDATITLE_HIDE_FILTER_ROW      = "TEXT_FDATITLE_HIDE_FILTER_ROW";

	/**
	 * The edit-filter help says each filter starts out labelled "Süzgeç", the same word stored
	 * under TEXT_NO_FILTER.
	 */
	static final public String TEXT_FDATEXT_EDIT_FILTER        = "TEXT_FDATEXT_EDIT_FILTER";
	static final public String TEXT_FDATITLE_EDIT_FILTER      = "TEXT_FDATITLE_EDIT_FILTER";
	
	/**
	 * The APPLY keys describe the icon shown while a filter is defined but off, where a click
	 * turns the filter on. UNAPPLY is the reverse, so these names state what a click does, not the
	 * current state.
	 */
	static final public String TEXT_FDATEXT_APPLY_FILTER       = "TEXT_FDATEXT_APPLY_FILTER";
	static final public String TEXT_FDATITLE_APPLY_FILTER 		= "TEXT_FDATITLE_APPLY_FILTER";
	
	/**
	 * Its title, "Süzgeç Açık", differs from the ALT value under ALT_TAG_IMAGE_UNAPPLY_FILTER,
	 * "Süzgeç Etkin", though both describe an active filter.
	 */
	static final public String TEXT_FDATEXT_UNAPPLY_FILTER       = "TEXT_FDATEXT_UNAPPLY_FILTER";
	static final public String TEXT_FDATITLE_UNAPPLY_FILTER 		= "TEXT_FDATITLE_UNAPPLY_FILTER";
	
	/**
	 * The RECYCLE help describes an icon for applying a filter again after the column's data has
	 * been updated.
	 */
	static final public String TEXT_FDATEXT_RECYCLE_FILTER       = "TEXT_FDATEXT_RECYCLE_FILTER";
	static final public String TEXT_FDATITLE_RECYCLE_FILTER 		= "TEXT_FDATITLE_RECYCLE_FILTER";
	
	/**
	 * The clear-filters help says every filter returns to its initial "Süzgeç" state after the
	 * click.
	 */
	static final public String TEXT_FDATEXT_CLEAR_FILTERS       = "TEXT_FDATEXT_CLEAR_FILTERS";
	static final public String TEXT_FDATITLE_CLEAR_FILTERS 		= "TEXT_FDATITLE_CLEAR_FILTERS";
	
	/**
	 * CLEAR_SORTS and EDIT_SORT are separate icon help pairs, one removing the column sort order
	 * and one editing it.
	 */
	static final public String TEXT_FDATEXT_CLEAR_SORTS       = "TEXT_FDATEXT_CLEAR_SORTS";
	static final public String TEXT_FDATITLE_CLEAR_SORTS 		= "TEXT_FDATITLE_CLEAR_SORTS";
	
	static final public String TEXT_FDATEXT_EDIT_SORT      	= "TEXT_FDATEXT_EDIT_SORT";
	static final public String TEXT_FDATITLE_EDIT_SORT			= "TEXT_FDATITLE_EDIT_SORT";

	/**
	 * The collapse help notes that column headings and the sort and filter rows stay visible while
	 * the content is hidden.
	 */
	static final public String TEXT_FDATEXT_COLLAPSE_TABLE      = "TEXT_FDATEXT_COLLAPSE_TABLE";
	static final public String TEXT_FDATITLE_COLLAPSE_TABLE     = "TEXT_FDATITLE_COLLAPSE_TABLE";
	
	/**
	 * The expand help is the single-sentence counterpart to the collapse pair above.
	 */
	static final public String TEXT_FDATEXT_EXPAND_TABLE      = "TEXT_FDATEXT_EXPAND_TABLE";
	static final public String TEXT_FDATITLE_EXPAND_TABLE     = "TEXT_FDATITLE_EXPAND_TABLE";
	
	/**
	 * The action-bar pairs are declared title first, unlike the earlier text-first pairs.
	 */
	static final public String TEXT_FDATITLE_SHOW_ACTION_BAR      = "TEXT_FDATITLE_SHOW_ACTION_BAR";
	static final public String TEXT_FDATEXT_SHOW_ACTION_BAR     = "TEXT_FDATEXT_SHOW_ACTION_BAR";
	
	/**
	 * The hide action bar title and text mirror the show pair, with "Devre Dışı Bırak" in place of
	 * "Etkinleştir".
	 */
	static final public String TEXT_FDATITLE_HIDE_ACTION_BAR      = "TEXT_FDATITLE_HIDE_ACTION_BAR";
	static final public String TEXT_FDATEXT_HIDE_ACTION_BAR     = "TEXT_FDATEXT_HIDE_ACTION_BAR";
		
	static final public String TEXT_FDATITLE_CLOSE_ACTION_BAR      = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
	static final public String TEXT_FDATEXT_CLOSE_ACTION_BAR     = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
	
	/**
	 * The three sort-state pairs describe the icon for a column's current order and what a click
	 * changes it to. Ascending goes to descending; descending and unsorted both go to ascending.
	 */
	static final public String TEXT_FDATITLE_ASCENDING_SORT     		= "TEXT_FDATITLE_ASCENDING_SORT";
	static final public String TEXT_FDATEXT_ASCENDING_SORT   			= "TEXT_FDATEXT_ASCENDING_SORT";
	
	static final public String TEXT_FDATITLE_DESCENDING_SORT     		= "TEXT_FDATITLE_DESCENDING_SORT";
	static final public String TEXT_FDATEXT_DESCENDING_SORT   			= "TEXT_FDATEXT_DESCENDING_SORT";
	
	/**
	 * The unsorted help sends a click to ascending order, the same target as the descending pair.
	 */
	static final public String TEXT_FDATITLE_NOT_SORTED     			= "TEXT_FDATITLE_NOT_SORTED";
	static final public String TEXT_FDATEXT_NOT_SORTED   				= "TEXT_FDATEXT_NOT_SORTED";
	
	/**
	 * The help pair for configuring columns has one-sentence text, like the edit-sort pair.
	 */
	static final public String TEXT_FDATITLE_CONFIGURE_COLUMNS     		= "TEXT_FDATITLE_CONFIGURE_COLUMNS";
	static final public String TEXT_FDATEXT_CONFIGURE_COLUMNS   			= "TEXT_FDATEXT_CONFIGURE_COLUMNS";

	// ALT attributes for images
	static final public String ALT_TAG_IMAGE_PREVIOUS          = "ALT_TAG_IMAGE_PREVIOUS";
	/**
	 * The ALT_TAG keys hold short alternative text for images. PREVIOUS and NEXT store the same
	 * wording as the paging help titles.
	 */
	static final public String ALT_TAG_IMAGE_NEXT              = "ALT_TAG_IMAGE_NEXT";
	/**
	 * RADIO_ON and RADIO_OFF map to the same two values as SELECT_ON and SELECT_OFF: "Seçili" and
	 * "Seçili Değil".
	 */
	static final public String ALT_TAG_IMAGE_RADIO_ON          = "ALT_TAG_IMAGE_RADIO_ON";
	static final public String ALT_TAG_IMAGE_RADIO_OFF         = "ALT_TAG_IMAGE_RADIO_OFF";
	static final public String ALT_TAG_IMAGE_SELECT_ON         = "ALT_TAG_IMAGE_SELECT_ON";
	static final public String ALT_TAG_IMAGE_SELECT_OFF        = "ALT_TAG_IMAGE_SELECT_OFF";
	/**
	 * BOOLEAN_FALSE and BOOLEAN_TRUE map to the literal words False and True.
	 */
	static final public String ALT_TAG_IMAGE_BOOLEAN_FALSE     = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	static final public String ALT_TAG_IMAGE_BOOLEAN_TRUE      = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
	static final public String ALT_TAG_IMAGE_SELECT_ALL        = "ALT_TAG_IMAGE_SELECT_ALL";
	static final public String ALT_TAG_IMAGE_DESELECT_ALL      = "ALT_TAG_IMAGE_DESELECT_ALL";
	/**
	 * The filter-row ALT values match the TITLE values of the corresponding help pairs word for
	 * word.
	 */
	static final public String ALT_TAG_IMAGE_SHOW_FILTER_ROW   = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	static final public String ALT_TAG_IMAGE_HIDE_FILTER_ROW   = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	/**
	 * APPLY_FILTER's ALT value reads as the filter being disabled, matching the off state
	 * described by its help pair.
	 */
	static final public String ALT_TAG_IMAGE_APPLY_FILTER      = "ALT_TAG_IMAGE_APPLY_FILTER";
	static final public String ALT_TAG_IMAGE_UNAPPLY_FILTER    = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	/**
	 * RECYCLE_FILTER's ALT value says the filter must be applied again, phrased as a state rather
	 * than an action.
	 */
	static final public String ALT_TAG_IMAGE_RECYCLE_FILTER    = "ALT_TAG_IMAGE_RECYCLE_FILTER";
	static final public String ALT_TAG_IMAGE_CLEAR_FILTERS     = "ALT_TAG_IMAGE_CLEAR_FILTERS";
	/**
	 * CLEAR_SORTS and EDIT_SORT have ALT values identical to their help titles.
	 */
	static final public String ALT_TAG_IMAGE_CLEAR_SORTS     	= "ALT_TAG_IMAGE_CLEAR_SORTS";
	static final public String ALT_TAG_IMAGE_EDIT_SORT     	= "ALT_TAG_IMAGE_EDIT_SORT";
	/**
	 * The sort ALT values name the current order and the order a click gives, joined by a dash
	 * inside the value.
	 */
	static final public String ALT_TAG_IMAGE_SORT_ASCENDING    = "ALT_TAG_IMAGE_SORT_ASCENDING";
	static final public String ALT_TAG_IMAGE_SORT_DESCENDING   = "ALT_TAG_IMAGE_SORT_DESCENDING";
	/**
	 * NOT_SORTED's ALT value, like its help pair, sends a click to ascending order.
	 */
	static final public String ALT_TAG_IMAGE_NOT_SORTED        = "ALT_TAG_IMAGE_NOT_SORTED";
	/**
	 * The collapse and expand ALT values match their help titles exactly.
	 */
	static final public String ALT_TAG_IMAGE_COLLAPSE_TABLE   	= "ALT_TAG_IMAGE_COLLAPSE_TABLE";
	static final public String ALT_TAG_IMAGE_EXPAND_TABLE      = "ALT_TAG_IMAGE_EXPAND_TABLE";
	/**
	 * SHOW_ACTIONBAR and HIDE_ACTIONBAR store the same wording as the SHOW_ACTION_BAR and
	 * HIDE_ACTION_BAR help titles, despite the different spelling of the key names.
	 */
	static final public String ALT_TAG_IMAGE_SHOW_ACTIONBAR	  = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
	static final public String ALT_TAG_IMAGE_HIDE_ACTIONBAR 	  = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	/**
	 * CLOSE_ACTIONBAR's ALT value uses "Kapat", a different verb from the hide wording above it.
	 */
	static final public String ALT_TAG_IMAGE_CLOSE_ACTIONBAR 	  = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	
	/**
	 * Its ALT value, "Sütunları Yapılandır", is the same text as the
	 * TEXT_FDATITLE_CONFIGURE_COLUMNS help title.
	 */
	static final public String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
}
