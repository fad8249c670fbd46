package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Defines the set of String resources that will be used by the WCL 
 * table components. This set of String resources are in the Romanian language.
 * <p><ul>NLS information in the WCL:
 * <li> <b>Bundle Name: </b> com.ibm.psw.wcl.nls.TableResources </li>
 * <li> <b>Developers: </b> Use the constants provided as keys to look up resource
 * strings. </li>
 * </ul><p>
 */
public class TableResources_ro extends ListResourceBundle{
    /**
     * The bundle name for the resources.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";
    /** TEXT_STATUS_TOTAL = " Total: {0}" */
    public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
    /** TEXT_STATUS_FILTERED = " Filtrate: {0}" */
    public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
    /** TEXT_STATUS_DISPLAYED = " Afişate: {0}" */
    public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
    /** TEXT_STATUS_SELECTED = " Selectate: {0}" */
    public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
    /** TEXT_PAGE_COUNT = "Pagina {0} din {1}" */
    public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
    /** TEXT_GO_BUTTON = "Start" */
    public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";    
    /** TEXT_ACTIONS_GO_BUTTON = "Start" */
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    /** TEXT_OK_BUTTON = "OK" */
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    /** TEXT_CANCEL_BUTTON = "Anulare" */
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    /** TEXT_SELECTION_COLUMN_TITLE = "Selectare" */
    public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
    /** TEXT_NO_FILTER = "Filtru" */
    public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
    /** TEXT_STRINGFILTER_TEXT = "Text" */
    public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
    /** TEXT_STRINGFILTER_CONDITION = "Condiţie" */
    public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
    /** TEXT_STRINGFILTER_CONTAINS = "Conţine" */
    public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
    /** TEXT_STRINGFILTER_NOT_CONTAINED = "Nu conţine" */
    public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
    /** TEXT_STRINGFILTER_STARTSWITH = "Începe cu" */
    public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
    /** TEXT_STRINGFILTER_ENDSWITH = "Se termină cu" */
    public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
    /** TEXT_STRINGFILTER_MATCHCASE = "Potrivire majuscule" */
    public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
    /** TEXT_NUMBERFILTER_CONDITION = "Condiţie" */
    public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
    /** TEXT_NUMBERFILTER_STARTNUMBER = "Număr" */
    public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
    /** TEXT_NUMBERFILTER_ENDNUMBER = "Număr 2" */
    public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
    /** TEXT_NUMBERFILTER_ALL_NUMBERS = "Toate numerele" */
    public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
    /** TEXT_NUMBERFILTER_LESS_THAN = "Numerele mai mici decât" */
    public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
    /** TEXT_NUMBERFILTER_LESS_THAN_EQUAL = "Numerele mai mici decât sau egale cu" */
    public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
    /** TEXT_NUMBERFILTER_GREATER_THAN = "Numerele mai mari decât" */
    public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
    /** TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "Numerele mai mari decât sau egale cu" */
    public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
    /** TEXT_NUMBERFILTER_EQUAL_TO = "Numerele egale cu" */
    public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
    /** TEXT_NUMBERFILTER_NOT_EQUAL_TO = "Numerele diferite de" */
    public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
    /** TEXT_NUMBERFILTER_BETWEEN = "Numerele între" */
    public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
    /** TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "Numerele între şi inclusiv" */
    public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
    /** TEXT_DATEFILTER_CONDITION = "Condiţie" */
    public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
    /** TEXT_DATEFILTER_STARTDATE = "Dată" */
    public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
    /** TEXT_DATEFILTER_ENDDATE = "Dată 2" */
    public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
    /** TEXT_DATEFILTER_STARTTIME = "Oră" */
    public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
    /** TEXT_DATEFILTER_ENDTIME = "Oră 2" */
    public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
    /** TEXT_DATEFILTER_ALL_DATES = "Toate datele" */
    public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
    /** TEXT_DATEFILTER_BEFORE = "Datele până la" */
    public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
    /** TEXT_DATEFILTER_AFTER = "Datele de la" */
    public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
    /** TEXT_DATEFILTER_BETWEEN = "Datele între" */
    public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
    /** TEXT_SORTDIALOG_SORT0 = "Prima sortare" */
    public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
    /** TEXT_SORTDIALOG_SORT1 = "A doua sortare" */
    public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
    /** TEXT_SORTDIALOG_SORT2 = "A treia sortare" */
    public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
    /** TEXT_SORTDIALOG_SORT3 = "A patra sortare" */
    public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
    /** TEXT_SORTDIALOG_SORT4 = "A cincea sortare" */
    public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
    /** TEXT_SORTDIALOG_ASCENDING = "Crescător" */
    public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
    /** TEXT_SORTDIALOG_DESCENDING = "Descrescător" */
    public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
    /** TEXT_BOOLEANFILTER_ITEMS = "Elemente" */
    public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
    /** TEXT_BOOLEANFILTER_TRUE = "Elemente bifate" */
    public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
    /** TEXT_BOOLEANFILTER_FALSE = "Elemente debifate" */
    public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
    /** TEXT_BOOLEANFILTER_EITHER = "Toate elementele" */
    public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
    /** TEXT_BOOLEANFILTER_TRUE_HEADER = "Bifate" */
    public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
    /** TEXT_BOOLEANFILTER_FALSE_HEADER = "Nebifate" */
    public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
    /** TEXT_SELECTFILTER_ITEM = "Element" */
    public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
    /** TEXT_TABLE_ACTIONS_LABEL = "--- Acţiuni tabel ---" */
    public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
    /** TEXT_TABLE_ACTIONS_SELECT_LABEL = "--- Selectare acţiune ---" */
    public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
    /** TEXT_STATUSINFOFILTER_ITEMS = "Elemente" */
    public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";
    /** TEXT_FDATEXT_ACTIONS = "Asta e o listă de acţiuni. După selectarea unei acţiuni faceţi clic pe butonul Start." */
    public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
    /** TEXT_FDATITLE_ACTIONS = "Listă de acţiuni" */
    public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
    /** TEXT_FDATEXT_ACTIONS_GO_BUTTON = "Faceţi clic pe acest buton pentru a executa acţiunea selectată în lista derulantă." */
    public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
    /** TEXT_FDATITLE_ACTIONS_GO_BUTTON = "Butonul Start" */
    public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
    /** TEXT_FDATEXT_OK_BUTTON = "Faceţi clic pe acest buton pentru a introduce şi salva datele şi a închide fereastra." */
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
    /** TEXT_FDATITLE_OK_BUTTON = "Butonul OK" */
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
    /** TEXT_FDATEXT_CANCEL_BUTTON = "Faceţi clic pe acest buton pentru a ieşi din fereastra fără a introduce sau salva date." */
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
    /** TEXT_FDATITLE_CANCEL_BUTTON = "Butonul Anulare" */
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
    /** TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "Bifaţi această casetă pentru a distinge între caracterele scrise cu majuscule şi cele cu litere mici." */
    public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
    /** TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "Potrivire majuscule" */
    public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
    /** TEXT_FDATEXT_STRINGFILTER_TEXT = "Tastaţi textul, numerele sau alte caractere pe care vreţi să le folosiţi pentru a filtra conţinutul coloanei tabelului." */
    public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
    /** TEXT_FDATITLE_STRINGFILTER_TEXT = "Text" */
    public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
    /** TEXT_FDATEXT_STRINGFILTER_CONDITION = "Puteţi filtra conţinutul coloanei tabelului pe baza a ceea ce date"
        + "le" + "conţin sau nu conţin, încep sau nu încep cu un text, numere sau pe baza altor caractere pe care le-aţi introdus în câmpul an"
        + "terior. De exemplu, puteţi alege să arătaţi numai Numele care încep cu litera a." */
    public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
    /** TEXT_FDATITLE_STRINGFILTER_CONDITION = "Condiţie" */
    public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
    /** TEXT_FDATEXT_SORTDIALOG_SORT0 = "Selectaţi prima coloană după care se va sorta." */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
    /** TEXT_FDATITLE_SORTDIALOG_SORT0 = "Prima sortare" */ 
    public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";
    /** TEXT_FDATEXT_SORTDIALOG_SORT1 = "Folosiţi această casetă dacă sortaţi după mai mult de o coloană. După ce li"
        + "sta e sortată după " + "coloana din caseta Prima sortare, lista e sortată după coloanele suplimentare din secvenţă." */
    public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";
    /** TEXT_FDATITLE_SORTDIALOG_SORT1 = "A doua sortare" */
    public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";
    /** TEXT_FDATEXT_SORTDIALOG_SORT2 = "Folosiţi această casetă dacă sortaţi după mai mult de o coloană. După ce li"
    + "sta e sortată după " + "coloana din caseta Prima sortare, lista e sortată după coloanele suplimentare din secvenţă." */
    public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";
    /** TEXT_FDATITLE_SORTDIALOG_SORT2 = "A treia sortare" */
    public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";
    /** TEXT_FDATEXT_SORTDIALOG_SORT3 = "Folosiţi această casetă dacă sortaţi după mai mult de o coloană. După ce li"
    + "sta e sortată după " + "coloana din caseta Prima sortare, lista e sortată după coloanele suplimentare din secvenţă." */
    public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";
    /** TEXT_FDATITLE_SORTDIALOG_SORT3 = "A patra sortare" */
    public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";
    /** TEXT_FDATEXT_SORTDIALOG_SORT4 = "Folosiţi această casetă dacă sortaţi după mai mult de o coloană. După ce li"
    + "sta e sortată după " + "coloana din caseta Prima sortare, lista e sortată după coloanele suplimentare din secvenţă." */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";
    /** TEXT_FDATITLE_SORTDIALOG_SORT4 = "A cincea sortare" */
    public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4";
    /** TEXT_FDATEXT_SORTDIALOG_SORTORDER = "Selectaţi ordinea în care sortarea ar trebui realizată. Fie crescător fi"
    + "e descrescător." */
    public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
    /** TEXT_FDATITLE_SORTDIALOG_SORTORDER = "Ordine sortare" */
    public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
    /** TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "Filtraţi conţinutul pentru această coloană alegând să arătaţi fie elemen"
    + "tele " + "selectate fie pe cele neselectate. Puteţi de asemenea să alegeţi toate elementele, dar această opţiune nu filtrează oricare "
    + "din datele tabelului." */
    public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
    /** TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "Elemente" */
    public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
    /** TEXT_FDATEXT_SELECTFILTER_ITEM = "Filtraţi conţinutul pentru această coloană alegând să arătaţi unul din ele"
    + "mentele din lista derulantă." */
    public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
    /** TEXT_FDATITLE_SELECTFILTER_ITEM = "Element" */
    public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
    /** TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "Tastaţi numărul pe care vreţi să-l folosiţi pentru a filtra conţinut"
    + "ul coloanei tabelului." */
    public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
    /** TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "Număr" */
    public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
    /** TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "Tastaţi numărul pe care vreţi să-l folosiţi pentru a filtra conţinutul coloanei tab"
    + "elului." */
    public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
    /** TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "Număr2" */
    public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
    /** TEXT_FDATEXT_NUMBERFILTER_CONDITION = "Puteţi filtra conţinutul coloanei tabelului fie dacă vreţi să vedeţi toate"
    + " numerele " + "fie doar cele mai mici, mai mari, egale, diferite sau între valoarea(valorile) specificate.  De exemplu, puteţi alege "
    + "să arătaţi doar numerele între 1 şi 5." */
    public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
    /** TEXT_FDATITLE_NUMBERFILTER_CONDITION = "Condiţie" */
    public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
    /** TEXT_FDATEXT_DATEFILTER_STARTDATE = "Tastaţi data pe care vreţi să o folosiţi pentru a filtra conţinutul coloane"
    + "i tabelului.  Verificaţi icoana calendar pentru ajutor" */
    public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
    /** TEXT_FDATITLE_DATEFILTER_STARTDATE = "Dată" */
    public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
    /** TEXT_FDATEXT_DATEFILTER_ENDDATE = "Tastaţi data pe care vreţi să o folosiţi pentru a filtra conţinutul coloane"
    + "i tabelului.  Verificaţi icoana calendar pentru ajutor" */
    public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
    /** TEXT_FDATITLE_DATEFILTER_ENDDATE = "Dată2" */
    public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
    /** TEXT_FDATEXT_DATEFILTER_STARTTIME = "Tastaţi ora pe care vreţi să o folosiţi pentru a filtra conţinutul co"
    + "loanei tabelului.  Verificaţi icoana ceas pentru ajutor" */
    public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
    /** TEXT_FDATITLE_DATEFILTER_STARTTIME = "Oră" */
    public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
    /** TEXT_FDATEXT_DATEFILTER_ENDTIME = "Tastaţi ora pe care vreţi să o folosiţi pentru a filtra conţinutul co"
    + "loanei tabelului.  Verificaţi icoana ceas pentru ajutor" */
    public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
    /** TEXT_FDATITLE_DATEFILTER_ENDTIME = "Oră2" */
    public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
    /** TEXT_FDATEXT_DATEFILTER_CONDITION = "Puteţi filtra conţinutul coloanei tabelului după toate datele sau "
    + "doar după cele " + "până la sau de la o anumită dată sau între două date specificate.  De exemplu, puteţi alege să arătaţi doar dat"
    + "ele primite între 1 iulie şi 3 iulie." */
    public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
    /** TEXT_FDATITLE_DATEFILTER_CONDITION = "Condiţie" */
    public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
    /**TEXT_FDATEXT_PREVIOUS = "Faceţi clic pe această icoană pentru a afişa conţinutul tabelului pentru setul ant"
        + "erior de elemente care sunt afişate în tabel." */    
    public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
    /**TEXT_FDATITLE_PREVIOUS = "Pagina anterioară" */
    public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
    /** TEXT_FDATEXT_PAGE_ENTRY = "Dacă vreţi să vă deplasaţi la o pagină specifică a datelor tabelului, tastaţi n"
    + "umărul paginii în câmp. După tastarea numărului paginii, faceţi clic pe Start." */
    public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
    /** TEXT_FDATITLE_PAGE_ENTRY = "Pagină" */
    public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
    /** TEXT_FDATEXT_PAGE_GO_BUTTON = "Faceţi clic pe acest buton pentru a vă deplasa la pagina specificată a datelor"
    + " tabelului introdusă în câmpul anterior." */
    public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
    /**TEXT_FDATITLE_PAGE_GO_BUTTON = "Butonul Start" */
    public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
    /** TEXT_FDATEXT_NEXT = "Faceţi clic pe această icoană pentru a afişa conţinutul tabelului pentru setul urm"
    + "ător de elemente care sunt afişate în tabel." */
    public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
    /** TEXT_FDATITLE_NEXT = "Pagina următoare" */
    public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
    /**TEXT_FDATEXT_SINGLE_SELECTION = "Faceţi clic pe un buton radio pentru a selecta un element.  Puteţi sel"
    + "ecta doar un element." */
    public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
    /** TEXT_FDATITLE_SINGLE_SELECTION = "Buton radio pentru o singură selecţie" */
    public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
    /**TEXT_FDATEXT_MULTIPLE_SELECTION = "Faceţi clic pe caseta de bifare pentru a selecta un element. Puteţi s"
    + "electa doar o casetă de bifare." */
    public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
    /**TEXT_FDATITLE_MULTIPLE_SELECTION = "Casetă de bifare pentru selectare multiplă" */
    public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
    /**TEXT_FDATEXT_SELECT_ALL = "Faceţi clic pe această icoană pentru a selecta toate elementele din tabel." */
    public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
    /**TEXT_FDATITLE_SELECT_ALL = "Selectare toate" */
    public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
    /**TEXT_FDATEXT_DESELECT_ALL = "Faceţi clic pe această icoană pentru a deselecta toate elementele selectate"
    + " din tabel." */
    public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
    /**TEXT_FDATITLE_DESELECT_ALL = "Deselectare toate" */
    public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
    /**TEXT_FDATEXT_SHOW_FILTER_ROW = "Faceţi clic pe această icoană pentru a adăuga un rând de tabel care "
    + "vă " + "permite să filtraţi conţinutul tabelului. Filtrele sunt arătate sub antetele coloanelor lor respective. Aşa cum este indicat de "
    + "către legătura \"Filtru\", aceste filtre sunt iniţial goale." */
    public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
    /**TEXT_FDATITLE_SHOW_FILTER_ROW = "Arată rând filtru" */
    public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
    /**TEXT_FDATEXT_HIDE_FILTER_ROW = "Faceţi clic pe această icoană pentru a înlătura un rând de tabel care v"
    + "ă permite să filtraţi conţinutul tabelului. Filtrele sunt arătate sub antetele coloanelor lor respective. Aşa cum este indicat de către"
    + " legătura \"Filtru\", aceste filtre sunt iniţial goale." */
    public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
    /**TEXT_FDATITLE_HIDE_FILTER_ROW = "Ascundere rând filtru" */
    public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
    /**TEXT_FDATEXT_EDIT_FILTER = "Filtrele care sunt setate pentru fiecare coloană sunt arătate dub antelele colo"
    + "anei. Aceste filtre sunt setate iniţial la \"Filtru\". Faceţi clic pe filtru pentru a defini conţinutul filtrului pentru o coloană specifică." */
    public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
    /**TEXT_FDATITLE_EDIT_FILTER = "Editare conţinut filtru" */
    public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
    /**TEXT_FDATEXT_APPLY_FILTER = "Această icoană indică faptul că un filtru e inactiv, adică a fost definit un filtr"
    + "u, dar nu e aplicat în acest moment. Pentru a-l activa, faceţi clic pe această icoană." */
    public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
    /**TEXT_FDATITLE_APPLY_FILTER = "Filtru oprit" */
    public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
    /**TEXT_FDATEXT_UNAPPLY_FILTER = "Această icoană indică faptul că un filtru e activ. Un filtru este o vedere pa"
    + "rticulară a elementelor dintr-o listă. Pentru a dezactiva filtrul, faceţi clic pe această icoană." */
    public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
    /**TEXT_FDATITLE_UNAPPLY_FILTER = "Filtru pornit" */
    public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
    /**TEXT_FDATEXT_RECYCLE_FILTER = "Datele din această coloană au fost actualizate şi trebuie reciclate prin filtru"
    + ". Faceţi clic pe această icoană pentru a reaplica filtrul la conţinutul acestei coloane a tebelului." */
    public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
    /**TEXT_FDATITLE_RECYCLE_FILTER = "Reciclare filtru" */
    public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
    /**TEXT_FDATEXT_CLEAR_FILTERS = "Faceţi clic pe această icoană pentru a şterge conţinutul din toate filtrele. Toa"
    + "te filtrele revin atunci la starea lor iniţială \"Filtru\"." */
    public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
    /**TEXT_FDATITLE_CLEAR_FILTERS = "Curăţare toate filtrele" */
    public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
    /**TEXT_FDATEXT_CLEAR_SORTS = "Faceţi clic pe această icoană pentru a curăţa sortarea pentru toate coloanele"
    + " tabelului." */
    public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
    /**TEXT_FDATITLE_CLEAR_SORTS = "Curăţare toate sortările" */
    public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
    /**TEXT_FDATEXT_EDIT_SORT = "Faceţi clic pe această icoană pentru a edita criteriile de sortare a coloanelo"
    + "r tabelului." */
    public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
    /**TEXT_FDATITLE_EDIT_SORT = "Editare sortare" */
    public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
    /**TEXT_FDATEXT_COLLAPSE_TABLE = "Faceţi clic pe această icoană pentru a ascunde conţinutul tabelului. Antete"
    + "le coloanei tabelului, împreună cu orice rânduri ale tabelului care afişează informaţiile despre filtrare şi sortare, rămân vizibil"
    + "e." */
    public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
    /**TEXT_FDATITLE_COLLAPSE_TABLE = "Restrângere tabel" */
    public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
    /**TEXT_FDATEXT_EXPAND_TABLE = "Faceţi clic pe această icoană pentru a arăta conţinutul tabelului." */
    public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
    /**TEXT_FDATITLE_EXPAND_TABLE = "Expandare tabel" */
    public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
    /**TEXT_FDATITLE_SHOW_ACTION_BAR = "Activare bară de acţiuni inline" */
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR =  "TEXT_FDATITLE_SHOW_ACTION_BAR";
    /**TEXT_FDATEXT_SHOW_ACTION_BAR = "Faceţi clic pe această icoană pentru a activa bara de acţiuni inline în tabel." */
    public static final String TEXT_FDATEXT_SHOW_ACTION_BAR =  "TEXT_FDATEXT_SHOW_ACTION_BAR";
    /**TEXT_FDATITLE_HIDE_ACTION_BAR = "Dezactivare bară de acţiuni inline" */
    public static final String TEXT_FDATITLE_HIDE_ACTION_BAR =  "TEXT_FDATITLE_HIDE_ACTION_BAR";
    /**TEXT_FDATEXT_HIDE_ACTION_BAR = "Faceţi clic pe această icoană pentru a dezactiva bara de acţiuni inline în tabel." */
    public static final String TEXT_FDATEXT_HIDE_ACTION_BAR =  "TEXT_FDATEXT_HIDE_ACTION_BAR";
    /** Key with no entry in this bundle. */
    public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR =  "TEXT_FDATITLE_CLOSE_ACTION_BAR";
    /** Key with no entry in this bundle. */
    public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR =  "TEXT_FDATEXT_CLOSE_ACTION_BAR";
    /**TEXT_FDATITLE_ASCENDING_SORT = "Coloana sortată în ordine crescătoare" */
    public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
    /**TEXT_FDATEXT_ASCENDING_SORT = "Acest icon indică că această coloană este sortată în ordine crescătoare. Pent"
    + "ru a sorta în ordine descrescătoare, apăsaţi pe acest icon." */
    public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
    /**TEXT_FDATITLE_DESCENDING_SORT = "Coloana sortată în ordine descrescătoare" */
    public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
    /**TEXT_FDATEXT_DESCENDING_SORT = "Acest icon indică că această coloană este sortată în ordine descrescătoare."
    + " Pentru a sorta în ordine crescătoare, apăsaţi pe acest icon." */
    public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
    /**TEXT_FDATITLE_NOT_SORTED = "Coloană nesortată" */
    public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
    /**TEXT_FDATEXT_NOT_SORTED = "Acest icon indică că această coloană nu este sortată. Pentru a sorta în ordine crescătoare"
    + ", apăsaţi pe acest icon." */
    public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
    /**ALT_TAG_IMAGE_PREVIOUS = "Pagina anterioară" */
    public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
    /**ALT_TAG_IMAGE_NEXT = "Pagina următoare" */
    public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
    /**ALT_TAG_IMAGE_RADIO_ON = "Selectat" */
    public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
    /**ALT_TAG_IMAGE_RADIO_OFF = "Neselectat" */
    public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
    /**ALT_TAG_IMAGE_SELECT_ON = "Selectat" */
    public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
    /**ALT_TAG_IMAGE_SELECT_OFF = "Neselectat" */
    public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
    /**ALT_TAG_IMAGE_BOOLEAN_FALSE = "Fals" */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
    /**ALT_TAG_IMAGE_BOOLEAN_TRUE = "Adevărat" */
    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
    /**ALT_TAG_IMAGE_SELECT_ALL = "Selectare toate" */
    public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
    /**ALT_TAG_IMAGE_DESELECT_ALL = "Deselectare toate" */
    public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
    /**ALT_TAG_IMAGE_SHOW_FILTER_ROW = "Arată rând filtru" */
    public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
    /**ALT_TAG_IMAGE_HIDE_FILTER_ROW = "Ascundere rând filtru" */
    public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
    /**ALT_TAG_IMAGE_APPLY_FILTER = "Filtrul e inactiv" */
    public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
    /**ALT_TAG_IMAGE_UNAPPLY_FILTER = "Filtrul e activ" */
    public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
    /**ALT_TAG_IMAGE_RECYCLE_FILTER = "Filtrul trebuie reciclat" */
    public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
    /**ALT_TAG_IMAGE_CLEAR_FILTERS = "Curăţare toate filtrele" */
    public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
    /**ALT_TAG_IMAGE_CLEAR_SORTS = "Curăţare toate sortările" */
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
    /**ALT_TAG_IMAGE_EDIT_SORT = "Editare sortare" */
    public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
    /**ALT_TAG_IMAGE_SORT_ASCENDING = "Ordine crescătoare - Apăsaţi pentru ordonare descrescătoare" */
    public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
    /**ALT_TAG_IMAGE_SORT_DESCENDING = "Ordine descrescătoare - Apăsaţi pentru ordonare crescătoare" */
    public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
    /**ALT_TAG_IMAGE_NOT_SORTED = "Ne-ordonat - Apăsaţi pentru a ordona crescător" */
    public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
    /**ALT_TAG_IMAGE_COLLAPSE_TABLE = "Restrângere tabel" */
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
    /**ALT_TAG_IMAGE_EXPAND_TABLE = "Expandare tabel" */
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
    /**ALT_TAG_IMAGE_SHOW_ACTIONBAR = "Activare bară de acţiuni inline" */
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR =  "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
    /**ALT_TAG_IMAGE_HIDE_ACTIONBAR = "Dezactivare bară de acţiuni inline" */
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR =  "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
    /**ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "Închidere bară de acţiuni inline" */
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR =  "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";

    /**
     * Lookup uses the string value of each key constant, not the constant's name, and several of
     * them differ. TEXT_SORTDIALOG_FIRSTSORT holds "TEXT_SORTDIALOG_SORT0", and SECONDSORT through
     * FIFTHSORT continue up to "TEXT_SORTDIALOG_SORT4". The same holds for the TEXT_FDATEXT_ and
     * TEXT_FDATITLE_ sort keys. TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO holds
     * "TEXT_NUMBERFILTER_LESS_THAN_EQUAL". Every bundle for the base name BUNDLENAME has to use
     * these same strings. Renaming a constant is harmless, but changing its string value breaks
     * the lookup in every bundle that still uses the old string.
     */
    private static final Object[][] contents_ = {
        {TEXT_STATUS_TOTAL,                         " Total: {0}"},                                                      //$NON-NLS-1$
        {TEXT_STATUS_FILTERED,                      " Filtrate: {0}"},                                                   //$NON-NLS-1$
        {TEXT_STATUS_DISPLAYED,                     " Afişate: {0}"},                                                    //$NON-NLS-1$
        {TEXT_STATUS_SELECTED,                      " Selectate: {0}"},                                                  //$NON-NLS-1$
        {TEXT_PAGE_COUNT,                           "Pagina {0} din {1}"},                                               //$NON-NLS-1$
        {TEXT_GO_BUTTON,                            "Start"},                                                            //$NON-NLS-1$
        {TEXT_ACTIONS_GO_BUTTON,                    "Start"},                                                            //$NON-NLS-1$
        {TEXT_OK_BUTTON,                            "OK"},                                                               //$NON-NLS-1$
        {TEXT_CANCEL_BUTTON,                        "Anulare"},                                                          //$NON-NLS-1$
        {TEXT_SELECTION_COLUMN_TITLE,               "Selectare"},                                                        //$NON-NLS-1$
        {TEXT_NO_FILTER,                            "Filtru"},                                                           //$NON-NLS-1$
        {TEXT_STRINGFILTER_CONTAINS,                "Conţine"},                                                          //$NON-NLS-1$
        {TEXT_STRINGFILTER_NOT_CONTAINED,           "Nu conţine"},                                                       //$NON-NLS-1$
        {TEXT_STRINGFILTER_STARTSWITH,              "Începe cu"},                                                        //$NON-NLS-1$
        {TEXT_STRINGFILTER_ENDSWITH,                "Se termină cu"},                                                    //$NON-NLS-1$
        {TEXT_STRINGFILTER_MATCHCASE,               "Potrivire majuscule"},                                              //$NON-NLS-1$
        {TEXT_STRINGFILTER_TEXT,                    "Text"},                                                             //$NON-NLS-1$
        {TEXT_STRINGFILTER_CONDITION,               "Condiţie"},                                                         //$NON-NLS-1$
        {TEXT_SORTDIALOG_FIRSTSORT,                 "Prima sortare"},                                                    //$NON-NLS-1$
        {TEXT_SORTDIALOG_SECONDSORT,                "A doua sortare"},                                                   //$NON-NLS-1$
        {TEXT_SORTDIALOG_THIRDSORT,                 "A treia sortare"},                                                  //$NON-NLS-1$
        {TEXT_SORTDIALOG_FOURTHSORT,                "A patra sortare"},                                                  //$NON-NLS-1$
        {TEXT_SORTDIALOG_FIFTHSORT,                 "A cincea sortare"},                                                 //$NON-NLS-1$
        {TEXT_SORTDIALOG_ASCENDING,                 "Crescător"},                                                        //$NON-NLS-1$
        {TEXT_SORTDIALOG_DESCENDING,                "Descrescător"},                                                     //$NON-NLS-1$
        {TEXT_BOOLEANFILTER_ITEMS,                  "Elemente"},                                                         //$NON-NLS-1$
        {TEXT_BOOLEANFILTER_TRUE,                   "Elemente bifate"},                                                  //$NON-NLS-1$
        {TEXT_BOOLEANFILTER_FALSE,                  "Elemente debifate"},                                                //$NON-NLS-1$
        {TEXT_BOOLEANFILTER_EITHER,                 "Toate elementele"},                                                 //$NON-NLS-1$
        {TEXT_BOOLEANFILTER_TRUE_HEADER,            "Bifate"},                                                           //$NON-NLS-1$
        {TEXT_BOOLEANFILTER_FALSE_HEADER,           "Nebifate"},                                                         //$NON-NLS-1$
        {TEXT_NUMBERFILTER_CONDITION,               "Condiţie"},                                                         //$NON-NLS-1$
        {TEXT_NUMBERFILTER_STARTNUMBER,             "Număr"},                                                            //$NON-NLS-1$
        {TEXT_NUMBERFILTER_ENDNUMBER,               "Număr 2"},                                                          //$NON-NLS-1$
        {TEXT_NUMBERFILTER_ALL_NUMBERS,             "Toate numerele"},                                                   //$NON-NLS-1$
        {TEXT_NUMBERFILTER_LESS_THAN,               "Numerele mai mici decât"},                                          //$NON-NLS-1$
        {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,      "Numerele mai mici decât sau egale cu"},                             //$NON-NLS-1$
        {TEXT_NUMBERFILTER_GREATER_THAN,            "Numerele mai mari decât"},                                          //$NON-NLS-1$
        {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,   "Numerele mai mari decât sau egale cu"},                             //$NON-NLS-1$
        {TEXT_NUMBERFILTER_EQUAL_TO,                "Numerele egale cu"},                                                //$NON-NLS-1$
        {TEXT_NUMBERFILTER_NOT_EQUAL_TO,            "Numerele diferite de"},                                             //$NON-NLS-1$
        {TEXT_NUMBERFILTER_BETWEEN,                 "Numerele între"},                                                   //$NON-NLS-1$
        {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,       "Numerele între şi inclusiv"},                                       //$NON-NLS-1$
        {TEXT_DATEFILTER_CONDITION,                 "Condiţie"},                                                         //$NON-NLS-1$
        {TEXT_DATEFILTER_STARTDATE,                 "Dată"},                                                             //$NON-NLS-1$
        {TEXT_DATEFILTER_ENDDATE,                   "Dată 2"},                                                           //$NON-NLS-1$
        {TEXT_DATEFILTER_STARTTIME,                 "Oră"},                                                              //$NON-NLS-1$
        {TEXT_DATEFILTER_ENDTIME,                   "Oră 2"},                                                            //$NON-NLS-1$
        {TEXT_DATEFILTER_ALL_DATES,                 "Toate datele"},                                                     //$NON-NLS-1$
        {TEXT_DATEFILTER_BEFORE,                    "Datele până la"},                                                   //$NON-NLS-1$
        {TEXT_DATEFILTER_AFTER,                     "Datele de la"},                                                     //$NON-NLS-1$
        {TEXT_DATEFILTER_BETWEEN,                   "Datele între"},                                                     //$NON-NLS-1$
        {TEXT_SELECTFILTER_ITEM,                    "Element"},                                                          //$NON-NLS-1$
        {TEXT_TABLE_ACTIONS_LABEL,                  "--- Acţiuni tabel ---"},                                                         //$NON-NLS-1$
        {TEXT_TABLE_ACTIONS_SELECT_LABEL,           "--- Selectare acţiune ---"},                                                     //$NON-NLS-1$
        {TEXT_STATUSINFOFILTER_ITEMS,               "Elemente"},                                                         //$NON-NLS-1$
        {TEXT_FDATITLE_ACTIONS, "Listă de acţiuni"},                                                                           //$NON-NLS-1$        
        {TEXT_FDATEXT_ACTIONS, "Asta e o listă de acţiuni. După selectarea unei acţiuni faceţi clic pe butonul Start."},                             //$NON-NLS-1$
        {TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Butonul Start"},                                                                  //$NON-NLS-1$         
        {TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Faceţi clic pe acest buton pentru a executa acţiunea selectată în lista derulantă."},                        //$NON-NLS-1$        
        {TEXT_FDATITLE_OK_BUTTON, "Butonul OK"},                                                                             //$NON-NLS-1$        
        {TEXT_FDATEXT_OK_BUTTON, "Faceţi clic pe acest buton pentru a introduce şi salva datele şi a închide fereastra."},                          //$NON-NLS-1$
        {TEXT_FDATITLE_CANCEL_BUTTON, "Butonul Anulare"},                                                                      //$NON-NLS-1$         
        {TEXT_FDATEXT_CANCEL_BUTTON, "Faceţi clic pe acest buton pentru a ieşi din fereastra fără a introduce sau salva date."},             //$NON-NLS-1$
        {TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Potrivire majuscule"},                                                         //$NON-NLS-1$        
        {TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Bifaţi această casetă pentru a distinge între caracterele scrise cu majuscule şi cele cu li"
            + "tere mici."},                                                                                                   //$NON-NLS-1$
        {TEXT_FDATITLE_STRINGFILTER_TEXT, "Text"},                                                                             //$NON-NLS-1$
        {TEXT_FDATEXT_STRINGFILTER_TEXT, "Tastaţi textul, numerele sau alte caractere pe care vreţi să le folosiţi pentru a filtra conţin"
            + "utul coloanei tabelului."},                                                                                     //$NON-NLS-1$
        {TEXT_FDATITLE_STRINGFILTER_CONDITION, "Condiţie"},                                                                    //$NON-NLS-1$
        {TEXT_FDATEXT_STRINGFILTER_CONDITION, "Puteţi filtra conţinutul coloanei tabelului pe baza a ceea ce date"
        + "le" + "conţin sau nu conţin, încep sau nu încep cu un text, numere sau pe baza altor caractere pe care le-aţi introdus în câmpul "
        + "anterior. De exemplu, puteţi alege să arătaţi numai Numele care încep cu litera a."},        //$NON-NLS-1$
        {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Prima sortare"},                                                                 //$NON-NLS-1$
        {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Selectaţi prima coloană după care se va sorta."},                                //$NON-NLS-1$
        {TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "A doua sortare"},                                                               //$NON-NLS-1$        
        {TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Folosiţi această casetă dacă sortaţi după mai mult de o coloană. După ce li"
            + "sta e sortată după " + "coloana din caseta Prima sortare, lista e sortată după coloanele suplimentare din secvenţă."},        //$NON-NLS-1$
        {TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "A treia sortare"},                                                               //$NON-NLS-1$        
        {TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Folosiţi această casetă dacă sortaţi după mai mult de o coloană. După ce li"
            + "sta e sortată după " + "coloana din caseta Prima sortare, lista e sortată după coloanele suplimentare din secvenţă."},        //$NON-NLS-1$
        {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "A patra sortare"},                                                              //$NON-NLS-1$        
        {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Folosiţi această casetă dacă sortaţi după mai mult de o coloană. După ce li"
            + "sta e sortată după " + "coloana din caseta Prima sortare, lista e sortată după coloanele suplimentare din secvenţă."},        //$NON-NLS-1$
        {TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "A cincea sortare"},                                                              //$NON-NLS-1$        
        {TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Folosiţi această casetă dacă sortaţi după mai mult de o coloană. După ce li"
            + "sta e sortată după " + "coloana din caseta Prima sortare, lista e sortată după coloanele suplimentare din secvenţă."},        //$NON-NLS-1$
        {TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Ordine sortare"},                                                                //$NON-NLS-1$        
        {TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Selectaţi ordinea în care sortarea ar trebui realizată. Fie crescător fi"
            + "e descrescător."},                                                                                              //$NON-NLS-1$
        {TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Elemente"},                                                                       //$NON-NLS-1$
        {TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtraţi conţinutul pentru această coloană alegând să arătaţi fie elemen"
            + "tele " + "selectate fie pe cele neselectate. Puteţi de asemenea să alegeţi toate elementele, dar această opţiune nu f"
            + "iltrează oricare " + "din datele tabelului."},                                                       //$NON-NLS-1$
        {TEXT_FDATITLE_SELECTFILTER_ITEM, "Element"},                                                                          //$NON-NLS-1$        
        {TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtraţi conţinutul pentru această coloană alegând să arătaţi unul din ele"
            + "mentele din lista derulantă."},                                                                                 //$NON-NLS-1$
        {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Număr"},                                                                     //$NON-NLS-1$
        {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Tastaţi numărul pe care vreţi să-l folosiţi pentru a filtra conţinut"
            + "ul coloanei tabelului."},                                                                                       //$NON-NLS-1$
        {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Număr2"},                                                                      //$NON-NLS-1$
        {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Tastaţi numărul pe care vreţi să-l folosiţi pentru a filtra conţinutul coloanei tab"
            + "elului."},                                                                                                      //$NON-NLS-1$
        {TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Condiţie"},                                                                    //$NON-NLS-1$
        {TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Puteţi filtra conţinutul coloanei tabelului fie dacă vreţi să vedeţi toate"
            + " numerele " + "fie doar cele mai mici, mai mari, egale, diferite sau între valoarea(valorile) specificate.  De exemplu, puteţi alege "
            + "să arătaţi doar numerele între 1 şi 5."},         //$NON-NLS-1$
        {TEXT_FDATITLE_DATEFILTER_STARTDATE, "Dată"},                                                                          //$NON-NLS-1$
        {TEXT_FDATEXT_DATEFILTER_STARTDATE, "Tastaţi data pe care vreţi să o folosiţi pentru a filtra conţinutul coloane"
            + "i tabelului.  Verificaţi icoana calendar pentru ajutor"},                                                   //$NON-NLS-1$
        {TEXT_FDATITLE_DATEFILTER_ENDDATE, "Dată2"},                                                                           //$NON-NLS-1$        
        {TEXT_FDATEXT_DATEFILTER_ENDDATE, "Tastaţi data pe care vreţi să o folosiţi pentru a filtra conţinutul coloane"
            + "i tabelului.  Verificaţi icoana calendar pentru ajutor"},                                                   //$NON-NLS-1$
        {TEXT_FDATITLE_DATEFILTER_STARTTIME, "Oră"},                                                                           //$NON-NLS-1$        
        {TEXT_FDATEXT_DATEFILTER_STARTTIME, "Tastaţi ora pe care vreţi să o folosiţi pentru a filtra conţinutul co"
            + "loanei tabelului.  Verificaţi icoana ceas pentru ajutor"},                                                  //$NON-NLS-1$
        {TEXT_FDATITLE_DATEFILTER_ENDTIME, "Oră2"},                                                                            //$NON-NLS-1$
        {TEXT_FDATEXT_DATEFILTER_ENDTIME, "Tastaţi ora pe care vreţi să o folosiţi pentru a filtra conţinutul co"
            + "loanei tabelului.  Verificaţi icoana ceas pentru ajutor"},                                                  //$NON-NLS-1$
        {TEXT_FDATITLE_DATEFILTER_CONDITION, "Condiţie"},                                                                      //$NON-NLS-1$
        {TEXT_FDATEXT_DATEFILTER_CONDITION, "Puteţi filtra conţinutul coloanei tabelului după toate datele sau "
            + "doar după cele " + "până la sau de la o anumită dată sau între două date specificate.  De exemplu, puteţi alege să arătaţi doar dat"
            + "ele primite între 1 iulie şi 3 iulie."},                                                                   //$NON-NLS-1$
        {TEXT_FDATITLE_PREVIOUS, "Pagina anterioară"},                                                                         //$NON-NLS-1$        
        {TEXT_FDATEXT_PREVIOUS, "Faceţi clic pe această icoană pentru a afişa conţinutul tabelului pentru setul ant"
            + "erior de elemente care sunt afişate în tabel."},                                                                  //$NON-NLS-1$
        {TEXT_FDATITLE_PAGE_ENTRY, "Pagină"},                                                                                  //$NON-NLS-1$
        {TEXT_FDATEXT_PAGE_ENTRY,  "Dacă vreţi să vă deplasaţi la o pagină specifică a datelor tabelului, tastaţi n"
            + "umărul paginii în câmp. După tastarea numărului paginii, faceţi clic pe Start."},                            //$NON-NLS-1$
        {TEXT_FDATITLE_PAGE_GO_BUTTON, "Butonul Start"},                                                                       //$NON-NLS-1$        
        {TEXT_FDATEXT_PAGE_GO_BUTTON, "Faceţi clic pe acest buton pentru a vă deplasa la pagina specificată a datelor"
            + " tabelului introdusă în câmpul anterior."},                                                                     //$NON-NLS-1$
        {TEXT_FDATITLE_NEXT, "Pagina următoare"},                                                                              //$NON-NLS-1$        
        {TEXT_FDATEXT_NEXT, "Faceţi clic pe această icoană pentru a afişa conţinutul tabelului pentru setul urm"
            + "ător de elemente care sunt afişate în tabel."},                                                                   //$NON-NLS-1$
        {TEXT_FDATITLE_SINGLE_SELECTION, "Buton radio pentru o singură selecţie"},                                             //$NON-NLS-1$
        {TEXT_FDATEXT_SINGLE_SELECTION, "Faceţi clic pe un buton radio pentru a selecta un element.  Puteţi sel"
            + "ecta doar un element."},                                                                                        //$NON-NLS-1$
        {TEXT_FDATITLE_MULTIPLE_SELECTION, "Casetă de bifare pentru selectare multiplă"},                                      //$NON-NLS-1$
        {TEXT_FDATEXT_MULTIPLE_SELECTION,  "Faceţi clic pe caseta de bifare pentru a selecta un element. Puteţi s"
            + "electa doar o casetă de bifare."},                                                                              //$NON-NLS-1$
        {TEXT_FDATITLE_SELECT_ALL,  "Selectare toate"},                                                                        //$NON-NLS-1$
        {TEXT_FDATEXT_SELECT_ALL,  "Faceţi clic pe această icoană pentru a selecta toate elementele din tabel."},             //$NON-NLS-1$
        {TEXT_FDATITLE_DESELECT_ALL,  "Deselectare toate"},                                                                    //$NON-NLS-1$
        {TEXT_FDATEXT_DESELECT_ALL,  "Faceţi clic pe această icoană pentru a deselecta toate elementele selectate"
            + " din tabel."},                                                                                                  //$NON-NLS-1$
        {TEXT_FDATITLE_SHOW_FILTER_ROW,  "Arată rând filtru"},                                                                 //$NON-NLS-1$
        {TEXT_FDATEXT_SHOW_FILTER_ROW,  "Faceţi clic pe această icoană pentru a adăuga un rând de tabel care "
            + "vă " + "permite să filtraţi conţinutul tabelului. Filtrele sunt arătate sub antetele coloanelor lor respective. Aşa cum este "
            + "indicat de către legătura \"Filtru\", aceste filtre sunt iniţial goale."},                               //$NON-NLS-1$
        {TEXT_FDATITLE_HIDE_FILTER_ROW,  "Ascundere rând filtru"},                                                             //$NON-NLS-1$ 
        {TEXT_FDATEXT_HIDE_FILTER_ROW,  "Faceţi clic pe această icoană pentru a înlătura un rând de tabel care v"
            + "ă permite să filtraţi conţinutul tabelului. Filtrele sunt arătate sub antetele coloanelor lor respective. Aşa cum este indicat de "
            + "către" + " legătura \"Filtru\", aceste filtre sunt iniţial goale."},                                    //$NON-NLS-1$
        {TEXT_FDATITLE_EDIT_FILTER,  "Editare conţinut filtru"},                                                               //$NON-NLS-1$
        {TEXT_FDATEXT_EDIT_FILTER,  "Filtrele care sunt setate pentru fiecare coloană sunt arătate dub antelele colo"
            + "anei. Aceste filtre sunt setate iniţial la \"Filtru\". Faceţi clic pe filtru pentru a defini conţinutul filtrului "
            + "pentru o coloană specifică."},                                                                             //$NON-NLS-1$
        {TEXT_FDATITLE_APPLY_FILTER,  "Filtru oprit"},                                                                         //$NON-NLS-1$
        {TEXT_FDATEXT_APPLY_FILTER,  "Această icoană indică faptul că un filtru e inactiv, adică a fost definit un filtr"
            + "u, dar nu e aplicat în acest moment. Pentru a-l activa, faceţi clic pe această icoană."},                          //$NON-NLS-1$
        {TEXT_FDATITLE_UNAPPLY_FILTER,  "Filtru pornit"},                                                                      //$NON-NLS-1$
        {TEXT_FDATEXT_UNAPPLY_FILTER,  "Această icoană indică faptul că un filtru e activ. Un filtru este o vedere pa"
            + "rticulară a elementelor dintr-o listă. Pentru a dezactiva filtrul, faceţi clic pe această icoană."},               //$NON-NLS-1$
        {TEXT_FDATITLE_RECYCLE_FILTER,  "Reciclare filtru"},                                                                   //$NON-NLS-1$
        {TEXT_FDATEXT_RECYCLE_FILTER,  "Datele din această coloană au fost actualizate şi trebuie reciclate prin filtru"
            + ". Faceţi clic pe această icoană pentru a reaplica filtrul la conţinutul acestei coloane a tebelului."},        //$NON-NLS-1$
        {TEXT_FDATITLE_CLEAR_FILTERS,  "Curăţare toate filtrele"},                                                             //$NON-NLS-1$
        {TEXT_FDATEXT_CLEAR_FILTERS,  "Faceţi clic pe această icoană pentru a şterge conţinutul din toate filtrele. Toa"
            + "te filtrele revin atunci la starea lor iniţială \"Filtru\"."},                                             //$NON-NLS-1$
        {TEXT_FDATITLE_CLEAR_SORTS,  "Curăţare toate sortările"},                                                              //$NON-NLS-1$   
        {TEXT_FDATEXT_CLEAR_SORTS,  "Faceţi clic pe această icoană pentru a curăţa sortarea pentru toate coloanele"
            + " tabelului."},                                                                                               //$NON-NLS-1$
        {TEXT_FDATITLE_EDIT_SORT,  "Editare sortare"},                                                                         //$NON-NLS-1$
        {TEXT_FDATEXT_EDIT_SORT,  "Faceţi clic pe această icoană pentru a edita criteriile de sortare a coloanelo"
            + "r tabelului."},                                                                                     //$NON-NLS-1$
        {TEXT_FDATITLE_COLLAPSE_TABLE,  "Restrângere tabel"},                                                                  //$NON-NLS-1$
        {TEXT_FDATEXT_COLLAPSE_TABLE,  "Faceţi clic pe această icoană pentru a ascunde conţinutul tabelului. Antete"
            + "le coloanei tabelului, împreună cu orice rânduri ale tabelului care afişează informaţiile despre filtrare şi sortare"
            + ", rămân vizibile."},           //$NON-NLS-1$
        {TEXT_FDATITLE_EXPAND_TABLE,  "Expandare tabel"},                                                                      //$NON-NLS-1$
        {TEXT_FDATEXT_EXPAND_TABLE,  "Faceţi clic pe această icoană pentru a arăta conţinutul tabelului."},                   //$NON-NLS-1$
        {TEXT_FDATITLE_SHOW_ACTION_BAR,  "Activare bară de acţiuni inline"},                                                           //$NON-NLS-1$
        {TEXT_FDATEXT_SHOW_ACTION_BAR,  "Faceţi clic pe această icoană pentru a activa bara de acţiuni inline în tabel."},     //$NON-NLS-1$
        {TEXT_FDATITLE_HIDE_ACTION_BAR,  "Dezactivare bară de acţiuni inline"},                                                          //$NON-NLS-1$
        {TEXT_FDATEXT_HIDE_ACTION_BAR,  "Faceţi clic pe această icoană pentru a dezactiva bara de acţiuni inline în tabel."},  //$NON-NLS-1$
        {TEXT_FDATITLE_ASCENDING_SORT,  "Coloana sortată în ordine crescătoare"},                                              //$NON-NLS-1$
        {TEXT_FDATEXT_ASCENDING_SORT,  "Acest icon indică că această coloană este sortată în ordine crescătoare. Pent"
            + "ru a sorta în ordine descrescătoare, apăsaţi pe acest icon."},                                                   //$NON-NLS-1$
        {TEXT_FDATITLE_DESCENDING_SORT,  "Coloana sortată în ordine descrescătoare"},                                           //$NON-NLS-1$
        {TEXT_FDATEXT_DESCENDING_SORT,  "Acest icon indică că această coloană este sortată în ordine descrescătoare."
            + " Pentru a sorta în ordine crescătoare, apăsaţi pe acest icon."},                                                             //$NON-NLS-1$
        {TEXT_FDATITLE_NOT_SORTED,  "Coloană nesortată"},                                                                     //$NON-NLS-1$
        {TEXT_FDATEXT_NOT_SORTED,  "Acest icon indică că această coloană nu este sortată. Pentru a sorta în ordine crescătoare"
            + ", apăsaţi pe acest icon."},                                                            //$NON-NLS-1$
        {ALT_TAG_IMAGE_PREVIOUS,                    "Pagina anterioară"},                                                      //$NON-NLS-1$
        {ALT_TAG_IMAGE_NEXT,                        "Pagina următoare"},                                                       //$NON-NLS-1$
        {ALT_TAG_IMAGE_RADIO_ON,                    "Selectat"},                                                               //$NON-NLS-1$
        {ALT_TAG_IMAGE_RADIO_OFF,                   "Neselectat"},                                                             //$NON-NLS-1$
        {ALT_TAG_IMAGE_SELECT_ON,                   "Selectat"},                                                               //$NON-NLS-1$
        {ALT_TAG_IMAGE_SELECT_OFF,                  "Neselectat"},                                                             //$NON-NLS-1$
        {ALT_TAG_IMAGE_BOOLEAN_FALSE,               "Fals"},                                                                   //$NON-NLS-1$
        {ALT_TAG_IMAGE_BOOLEAN_TRUE,                "Adevărat"},                                                               //$NON-NLS-1$
        {ALT_TAG_IMAGE_SELECT_ALL,                  "Selectare toate"},                                                                 //$NON-NLS-1$
        {ALT_TAG_IMAGE_DESELECT_ALL,                "Deselectare toate"},                                         //$NON-NLS-1$
        {ALT_TAG_IMAGE_SHOW_FILTER_ROW,             "Arată rând filtru"},                                                       //$NON-NLS-1$
        {ALT_TAG_IMAGE_HIDE_FILTER_ROW,             "Ascundere rând filtru"},                                                   //$NON-NLS-1$
        {ALT_TAG_IMAGE_APPLY_FILTER,                "Filtrul e inactiv"},                                                      //$NON-NLS-1$
        {ALT_TAG_IMAGE_UNAPPLY_FILTER,              "Filtrul e activ"},                                                        //$NON-NLS-1$
        {ALT_TAG_IMAGE_RECYCLE_FILTER,              "Filtrul trebuie reciclat"},                                               //$NON-NLS-1$
        {ALT_TAG_IMAGE_CLEAR_FILTERS,               "Curăţare toate filtrele"},                                                 //$NON-NLS-1$
        {ALT_TAG_IMAGE_CLEAR_SORTS,                 "Curăţare toate sortările"},                                                 //$NON-NLS-1$
        {ALT_TAG_IMAGE_EDIT_SORT,                   "Editare sortare"},                                                 //$NON-NLS-1$
        {ALT_TAG_IMAGE_SORT_ASCENDING,              "Ordine crescătoare - Apăsaţi pentru ordonare descrescătoare"},                        //$NON-NLS-1$
        {ALT_TAG_IMAGE_SORT_DESCENDING,             "Ordine descrescătoare - Apăsaţi pentru ordonare crescătoare"},                                //$NON-NLS-1$
        {ALT_TAG_IMAGE_NOT_SORTED,                  "Ne-ordonat - Apăsaţi pentru a ordona crescător"},               //$NON-NLS-1$
        {ALT_TAG_IMAGE_COLLAPSE_TABLE,              "Restrângere tabel"},                                              //$NON-NLS-1$
        {ALT_TAG_IMAGE_EXPAND_TABLE,                "Expandare tabel"},                                                //$NON-NLS-1$
        {ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Activare bară de acţiuni inline"},                 //$NON-NLS-1$
        {ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Dezactivare bară de acţiuni inline"},            //$NON-NLS-1$
        {ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Închidere bară de acţiuni inline"},              //$NON-NLS-1$
        {"","" } //$NON-NLS-1$
        //add new values here
    };
    /**
     * getContents
     * @return Object [][]
     */
    public Object [][] getContents() {
        // This returns the same static array every time, not a copy, so all instances share it.
        // ListResourceBundle reads the array to build its key map instead of scanning it on every
        // lookup, and ResourceBundle.getBundle caches bundle instances. As a result, rows changed
        // through this reference after the map is built are not seen by an existing bundle
        // instance, while a newly built instance would see them.
        return contents_;
         }
}
