/*
 * Supplies Greek text for install, uninstall, start and stop messages as a Java resource bundle
 * keyed by string identifiers. ResourceBundle.getBundle picks this class by its "_el" suffix when
 * the Greek locale is requested. ListResourceBundle then reads the key and value pairs from
 * getContents and answers lookups from them. A key missing here is looked up in a parent bundle,
 * if one is set, before getString throws MissingResourceException.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor, here the implicit default one,
 * so that ResourceBundle.getBundle can create it by reflection from its name.
 */
public class InstallMessages_el extends ListResourceBundle {

	/**
	 * Returns the shared static array itself rather than a copy; ListResourceBundle reads it once,
	 * on first lookup, to build its internal key table.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Each row is a two-element pair of key and text, and every key here is distinct so no entry
	 * hides another. Values must be Strings for getString to return them without a
	 * ClassCastException. Values containing {0} are MessageFormat patterns taking one argument,
	 * such as a log file path or a server name; for example, formatting startStopWAS.err2 with
	 * "server1" puts that name where {0} stands. Several values end in a colon and a space,
	 * leaving room for a return code appended after them, and an embedded \n splits some messages
	 * across two lines.
	 */
	static final Object[][] contents = {
		{"installITIM.err1", "Απαιτείται τουλάχιστον ένα όρισμα: install, uninstall, start ή stop."}, 
		{"installITIM.err2","Σφάλμα κατά την υλοποίηση του IBM Security Identity Manager. Κωδικός επιστροφής: "}, 
		{"installITIM.err3","Σφάλμα κατά τη δημιουργία των ρυθμίσεων της πρόσθετης λειτουργίας. Κωδικός επιστροφής: "}, 
		{"installITIM.err4","Σφάλμα κατά την εκκίνηση του IBM Security Identity Manager. Κωδικός επιστροφής: "}, 
		{"installITIM.err5","Σφάλμα κατά τον τερματισμό του IBM Security Identity Manager. Κωδικός επιστροφής: "}, 
		{"installITIM.err6","Η απεγκατάσταση του IBM Security Identity Manager επέστρεψε τον ακόλουθο κωδικό: "}, 
		{"installITIM.err7","Άγνωστο όνομα συμπλέγματος ροής εργασιών IBM Security Identity Manager \nή δεν έχει οριστεί το όνομα του συμπλέγματος ροής εργασιών: "}, 
		{"installITIM.err8","Λήξη προθεσμίας κατά την υλοποίηση του IBM Security Identity Manager.  Ελέγξτε τις ρυθμίσεις."}, 
		{"installITIM.err9","Λήξη προθεσμίας κατά την αφαίρεση του IBM Security Identity Manager.  Ελέγξτε τις ρυθμίσεις."}, 
		{"installITIM.err10","Η υλοποίηση του IBM Security Identity Manager στο Websphere Application Server απέτυχε. \nΕξετάστε το αρχείο καταγραφής {0} για περισσότερες πληροφορίες."}, 
		{"installITIM.err11","Παρουσιάστηκαν σφάλματα κατά την αφαίρεση του IBM Security Identity Manager από το WebSphere Application Server. \nΕξετάστε το αρχείο καταγραφής {0} για περισσότερες πληροφορίες."}, 
		{"installITIM.err12", "Σφάλμα κατά την υλοποίηση του IBM Eclipse Help Subsystem. Κωδικός επιστροφής: "}, 
		{"installITIM.err13","Λήξη προθεσμίας κατά την υλοποίηση του IBM Eclipse Help Subsystem.  Ελέγξτε τις ρυθμίσεις."}, 
		{"installITIM.err14","Λήξη προθεσμίας κατά την αφαίρεση του IBM Eclipse Help Subsystem.  Ελέγξτε τις ρυθμίσεις."}, 
		{"installITIM.err15","Η απεγκατάσταση του IBM Eclipse Help Subsystem επέστρεψε τον ακόλουθο κωδικό: "}, 
		{"startStopWAS.err1", "Απαιτούνται δύο ορίσματα: start ή stop και το όνομα του εξυπηρετητή."}, 
		{"startStopWAS.err2", "Σφάλμα κατά την εκκίνηση του WebSphere Application Server {0}. Κωδικός επιστροφής: "}, 
		{"startStopWAS.err3", "Σφάλμα κατά τον τερματισμό του WebSphere Application Server {0}. Κωδικός επιστροφής: "}, 
		{"startStopWAS.err4", "Λήξη προθεσμίας κατά την εκκίνηση του WebSphere Application Server {0}.  Ελέγξτε τις ρυθμίσεις."}, 
		{"startStopWAS.err5", "Λήξη προθεσμίας κατά τον τερματισμό του WebSphere Application Server {0}.  Ελέγξτε τις ρυθμίσεις."}, 
		{"startStopIHS.err1", "Σφάλμα κατά την εκκίνηση του IBM HTTP Server. Κωδικός επιστροφής: "}, 
		{"startStopIHS.err2", "Σφάλμα κατά τον τερματισμό του IBM HTTP Server. Κωδικός επιστροφής: "}, 
		{"startStopIHS.err3", "Λήξη προθεσμίας κατά την εκκίνηση του IBM HTTP Server.  Βεβαιωθείτε ότι το IBM HTTP Server είναι ενεργό."},
		{"installAgentlessAdapters.auto.true","Θα εγκατασταθούν οι προσαρμογείς χωρίς ρουτίνα.  Τα προφίλ των προσαρμογέων αυτών θα εγκατασταθούν αυτόματα.  Ανατρέξτε στον οδηγό IBM Security Identity Manager Installation and Configuration Guide για οδηγίες σχετικά με τις μη αυτόματες εργασίες. "},
		{"installAgentlessAdapters.auto.false","Δεν θα εγκατασταθούν οι προσαρμογείς χωρίς ρουτίνα.  Τα προφίλ των προσαρμογέων αυτών θα εγκατασταθούν αυτόματα.  Ανατρέξτε στον οδηγό IBM Security Identity Manager Installation and Configuration Guide για οδηγίες σχετικά με τις μη αυτόματες εργασίες. "},
		{"installAgentlessAdapters.upgrade.none","Δεν γίνεται αναβάθμιση προσαρμογέων χωρίς ρουτίνα και προφίλ εδώ. Ανατρέξτε στη σχετική τεκμηρίωση για περισσότερες πληροφορίες."},
		{"installSharedAccessModule.auto.true","Η λειτουργική μονάδα κοινόχρηστης πρόσβασης θα ενεργοποιηθεί. Ανατρέξτε στον οδηγό IBM Security Identity Manager Installation and Configuration Guide για οδηγίες σχετικά με τις μη αυτόματες εργασίες. "},
		{"installSharedAccessModule.auto.false","Η λειτουργική μονάδα κοινόχρηστης πρόσβασης δεν θα ενεργοποιηθεί. Ανατρέξτε στον οδηγό IBM Security Identity Manager Installation and Configuration Guide για οδηγίες σχετικά με τις μη αυτόματες εργασίες. "}
	};
}
