/*
 * Supplies the Hebrew message texts, under the legacy Java language code "iw", for installing,
 * removing, starting and stopping the identity manager, its help subsystem, the application server
 * and the HTTP server. Java's ResourceBundle lookup reaches the table through getContents and
 * resolves each key to its text.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for locales whose language is "iw". Keys absent here
 * fall back to parent bundles.
 */
public class InstallMessages_iw extends ListResourceBundle{

	/**
	 * Returns the shared static array itself. ListResourceBundle reads it once, on first lookup,
	 * to build its key map, so later edits to the array are not seen.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	static final Object[][] contents = {{"installITIM.err1", "דרוש לפחות ארגומנט אחד: התקנה, ביטול התקנה, הפעלה או עצירה."},
										{"installITIM.err2", "שגיאה בפריסת IBM Security Identity Manager עם קוד החזר: "},
										{"installITIM.err3", "שגיאה ביצירת קביעת תצורה של תוסף עם קוד החזר: "},										
										{"installITIM.err4", "שגיאה בהפעלת IBM Security Identity Manager עם קוד החזר: "},  
										{"installITIM.err5", "שגיאה בהפסקת IBM Security Identity Manager עם קוד החזר: "},  
										{"installITIM.err6", "יישום הסרת ההתקנה של IBM Security Identity Manager חזר עם קוד החזר: "},  
										{"installITIM.err7", "שם אשכול תזרימי עבודה של IBM Security Identity Manager לא ידוע, \nאו ששם אשכול תזרימי העבודה לא צוין: "},
										{"installITIM.err8", "מגבלת זמן לפריסת IBM Security Identity Manager.  נא בדקו."},
										{"installITIM.err9", "מגבלת זמן לסילוק IBM Security Identity Manager.  נא בדקו."},
										{"installITIM.err10", "הפריסה של יישום IBM Security Identity Manager ב-Websphere Application Server נכשלה.  \nלמידע נוסף, בדקו בקובץ היומן {0}."},
										{"installITIM.err11", "אירעו שגיאות במהלך הסילוק של IBM Security Identity Manager מ-WebSphere Application Server.\u200f  \nלמידע נוסף, בדקו בקובץ היומן {0}."},
										{"installITIM.err12", "שגיאה בפריסת תת-מערכת העזרה של IBM Eclipse עם קוד החזר: "},
										{"installITIM.err13", "מגבלת הזמן לפריסת תת-מערכת העזרה של IBM Eclipse עברה.  נא בדקו."},
										{"installITIM.err14", "מגבלת הזמן לסילוק תת-מערכת העזרה של IBM Eclipse עברה.  נא בדקו."},
										{"installITIM.err15", "יישום הסרת ההתקנה של תת-מערכת העזרה של IBM Eclipse חזרה עם קוד החזר: "},
										{"startStopWAS.err1", "נדרשים שני ארגומנטים: התחל או עצור ושם השרת."},
										{"startStopWAS.err2", "שגיאה בהפעלת WebSphere Application Server {0} עם קוד החזר: "},
										{"startStopWAS.err3", "שגיאה בעצירת WebSphere Application Server {0} עם קוד החזר: "},
										{"startStopWAS.err4", "מגבלת הזמן להתחלת WebSphere Application Server {0} עברה.  נא בדקו."},
										{"startStopWAS.err5", "מגבלת הזמן להפסקת WebSphere Application Server {0} עברה.  נא בדקו."},
										{"startStopIHS.err1", "שגיאה בהפעלת שרת HTTP של IBM עם קוד החזר: "},
										{"startStopIHS.err2", "שגיאה בהפסקת שרת HTTP של IBM עם קוד החזר: "},
										{"startStopIHS.err3", "מגבלת הזמן להפעלת שרת HTTP של IBM עברה.  ודאו ששרת HTTP של IBM מופעל."},
										{"installAgentlessAdapters.auto.true", "מתאמים ללא סוכנים יותקנו.  פרופילי מתאמים מותקנים באופן אוטומטי.  עיינו במדריך ההתקנה וקביעת התצורה של IBM Security Identity Manager לשלבים ידניים."},
										{"installAgentlessAdapters.auto.false", "מתאמים ללא סוכנים לא יותקנו.  פרופילי מתאמים מותקנים באופן אוטומטי.  עיינו במדריך ההתקנה וקביעת התצורה של IBM Security Identity Manager לשלבים ידניים."},
										{"installAgentlessAdapters.upgrade.none", "מתאמים ופרופילים ללא סוכנים אינם משודרגים כאן. לקבלת הוראות מפורטות, עיינו במסמך המתאם."},
										{"installSharedAccessModule.auto.true", "מודול הגישה המשותפת יופעל. עיינו במדריך ההתקנה וקביעת התצורה של IBM Security Identity Manager לשלבים ידניים."},
										{"installSharedAccessModule.auto.false", "מודול הגישה המשותפת לא יופעל. עיינו במדריך ההתקנה וקביעת התצורה של IBM Security Identity Manager לשלבים ידניים."}
	};

}
