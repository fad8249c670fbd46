package com.ibm.psw.uil.nls;

import java.util.ListResourceBundle;

/**
 * Japanese variant of the bundle whose base name is CLASS_NAME. ResourceBundle.getBundle finds it
 * by adding the _ja suffix to that base name, which is why CLASS_NAME stops at UilCommonResources.
 * Any key not listed here is looked up in the parent bundle that getBundle links in, if one
 * exists. If none does, MissingResourceException is thrown. Values are a mix of Strings and
 * java.awt.Color objects, so the severity color keys must be read with getObject rather than
 * getString.
 */
public class UilCommonResources_ja extends ListResourceBundle implements IUilRes {
  /**
   * This notice is a plain private constant, not one of the bundle's rows. No key lookup through
   * getString or getObject can ever return it, and it does not appear in getKeys.
   */
  private static final String COPYRIGHT =
    "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor Corp";

  // Class name of this bundle
  public static    final String CLASS_NAME = "com.ibm.psw.uil.nls." +
                                        "UilCommonResources";
  // Class name of bundle containing information about orientation
  // of text in the language
  public static    final String ORIENT_BUNDLE = "com.ibm.psw.uil.nls.CurrentOrientation";

  // key creation methods for repeating sets of keys
  public static final String keyBG(int i) {  return "status."+i+".color.bg"; }
  /**
   * Builds the key for the foreground color of severity index i, in the same pattern as keyBG just
   * above. For example, keyFG(8) gives "status.8.color.fg", and keyFG(-1) gives
   * "status.-1.color.fg" because string concatenation keeps the minus sign. Only the indices 0
   * through 16 and -1 have rows in contents_. Any other index builds a well-formed key with no
   * entry here, so the lookup falls through to the parent bundle or throws
   * MissingResourceException. The stored value is a java.awt.Color, so getString on this key
   * throws ClassCastException.
   */
  public static final String keyFG(int i) {  return "status."+i+".color.fg"; }
  /**
   * Key for the label of severity index i, used in informational text. For example, keyLabel(3)
   * gives "status.3.text.label", which maps to a Japanese string. Some indices, such as 0, 4 and
   * 16, keep English placeholder labels. Callers cannot rely on every label being translated. This
   * key and keyAbbrev must use the same index as keyBG and keyFG so that the four properties of
   * one severity stay together.
   */
  public static final String keyLabel(int i) {  return "status."+i+".text.label"; }
  /**
   * Key for the short form of severity index i, used in compact displays. For example,
   * keyAbbrev(12) gives "status.12.text.abbrev". The abbreviation is not always shorter than the
   * label: for 3, 5, 9, 15 and -1 the two strings are identical. Because these are static methods
   * rather than static fields, the contents_ initializer can call them even though its rows are
   * built before anything declared further down in the class would be set.
   */
  public static final String keyAbbrev(int i) {  return "status."+i+".text.abbrev"; }
  
  /**
   * ListResourceBundle calls this when it builds its key table. It reads each row as a key at
   * index 0, which must be a String, and a value at index 1. A null key or value makes that build
   * fail with NullPointerException. When a key appears twice, the later row replaces the earlier
   * one, with no error. The shared static array is returned as is, so a change made to one of its
   * rows through this return value is seen by every later bundle built from this class.
   */
  public Object[][] getContents() {
     return contents_;
  }

  /**
   * All rows are created once, when the class is initialized. That includes the java.awt.Color
   * objects, whose components must stay within 0 to 255, or the Color constructor throws
   * IllegalArgumentException and the class fails to initialize. Row order has no effect on lookup.
   * The section comments exist only for readers, except that among duplicate keys the last row
   * wins. Adding a time zone row whose ID is already listed under another heading therefore
   * silently replaces the earlier display name.
   */
  private static final Object[][] contents_ = {

      //----- Buttons -------
      { "BUTTON_ADD", "追加" },
      { "BUTTON_ADD_MNEMONIC", "A" },
      { "BUTTON_ADVANCED", "拡張..." },
      { "BUTTON_ADVANCED_MNEMONIC", "v" },
      { "BUTTON_APPLY", "適用" },
      { "BUTTON_APPLY_MNEMONIC", "A" },
      { "BUTTON_BACK", "戻る" },
      { "BUTTON_BACK_MNEMONIC", "B" },
      { "BUTTON_BROWSE", "参照" },
      { "BUTTON_BROWSE_MNEMONIC", "B" },
      { "BUTTON_CANCEL", "キャンセル" },
      { "BUTTON_CANCEL_MNEMONIC", "C" },
      { "BUTTON_CHANGE", "変更" },
      { "BUTTON_CHANGE_MNEMONIC", "h" },
      { "BUTTON_CLOSE", "クローズ" },
      { "BUTTON_CLOSE_MNEMONIC", "C" },
      { "BUTTON_CREATE", "作成" },
      { "BUTTON_CREATE_MNEMONIC", "C" },
      { "BUTTON_DELETE", "削除" },
      { "BUTTON_DELETE_MNEMONIC", "D" },
      { "BUTTON_REPLACE", "置換" },
      { "BUTTON_REPLACE_MNEMONIC", "R" },
      { "BUTTON_DOWN", "下へ" },
      { "BUTTON_DOWN_MNEMONIC", "o" },
      { "BUTTON_EXIT", "終了" },
      { "BUTTON_FIND", "検索" },
      { "BUTTON_FIND_MNEMONIC", "F" },
      { "BUTTON_FINISH", "終了" },
      { "BUTTON_FINISH_MNEMONIC", "F" },
      { "BUTTON_HELP", "ヘルプ" },
      { "BUTTON_INSTALL", "インストール" },
      { "BUTTON_NEXT", "次へ" },
      { "BUTTON_NEXT_MNEMONIC", "N" },
      { "BUTTON_OK", "OK" },
      { "BUTTON_OK_MNEMONIC", "O" },
      { "BUTTON_PREV", "前へ" },
      { "BUTTON_PREV_MNEMONIC", "P" },
      { "BUTTON_PROPERTIES", "プロパティー..." },
      { "BUTTON_PROPERTIES_MNEMONIC", "r" },
      { "BUTTON_STOP", "停止" },
      { "BUTTON_STOP_MNEMONIC", "o" },
      { "BUTTON_UNDO", "元に戻す" },
      { "BUTTON_UP", "上へ" },
      { "BUTTON_UP_MNEMONIC", "U" },

      //----- Menu names -------
      { "CONSOLE_MENU", "コンソール" },
      { "CONSOLE_MENU_MNEMONIC", "C" },
      { "FILE_MENU", "ファイル" },
      { "FILE_MENU_MNEMONIC", "F" },
      { "PRINT_MENU", "印刷" },
      { "PRINT_MENU_MNEMONIC", "P" },
      { "SAVE_MENU", "保管 (ハードコーディング)" },
      { "SAVE_MNEMONIC", "v" },
      { "RESTORE_MENU", "復元 (ハードコーディング)" },
      { "RESTORE_MENU_MNEMONIC", "R" },
      { "SAVE_DIALOG_MENU", "ワークスペースの保管..." },
      { "SAVE_DIALOG_MNEMONIC", "S" },
      { "RESTORE_DIALOG_MENU", "ワークスペースのオープン..." },
      { "RESTORE_DIALOG_MENU_MNEMONIC", "O" },
      { "MANAGE_DIALOG_MENU", "ワークスペースの管理..." },
      { "MANAGE_DIALOG_MENU_MNEMONIC", "M" },
      { "WORKSPACE_MENU", "ワークスペース" },
      { "WORKSPACE_MENU_MNEMONIC", "W" },
      { "SIGNOFF_MENU", "サインオフ" },
      { "SIGNOFF_MENU_MNEMONIC", "S" },
      { "EXIT_MENU", "終了" },
      { "EXIT_MENU_MNEMONIC", "x" },
      { "EDIT_MENU", "編集" },
      { "EDIT_MENU_MNEMONIC", "E" },
      { "CUT_MENU", "切り取り" },
      { "CUT_MENU_MNEMONIC", "t" },
      { "COPY_MENU", "コピー" },
      { "COPY_MENU_MNEMONIC", "C" },
      { "PASTE_MENU", "貼り付け" },
      { "PASTE_MENU_MNEMONIC", "P" },
      { "DELETE_MENU", "削除" },
      { "DELETE_MENU_MNEMONIC", "D" },
      { "SELECT_ALL_MENU", "すべて選択" },
      { "SELECT_ALL_MENU_MNEMONIC", "A" },
      { "SELECT_NONE_MENU", "選択をすべて解除" },
      { "SELECT_NONE_MENU_MNEMONIC", "D" },
      { "FIND_MENU", "検索" },
      { "FIND_MENU_MNEMONIC", "F" },
      { "STOP_MENU", "停止" },
      { "STOP_MENU_MNEMONIC", "p" },
      { "UNDO_MENU", "元に戻す" },
      { "UNDO_MENU_MNEMONIC", "U" },
      { "VIEW_MENU", "表示" },
      { "VIEW_MENU_MNEMONIC", "V" },
      { "REFRESH_MENU", "リフレッシュ" },
      { "REFRESH_MENU_MNEMONIC", "R" },
      { "SHOW_MENU", "表示" },
      { "SHOW_MENU_MNEMONIC", "S" },
      { "OPTIONS_MENU", "オプション" },
      { "OPTIONS_MENU_MNEMONIC", "O" },
      { "PREFS_MENU", "設定..." },
      { "PREFS_MENU_MNEMONIC", "r" },
      { "BACK_MENU", "戻る" },
      { "BACK_MENU_MNEMONIC", "B" },
      { "FORWARD_MENU", "転送" },
      { "FORWARD_MENU_MNEMONIC", "F" },
      { "ZOOMIN_MENU", "ズームイン" },
      { "ZOOMIN_MENU_MNEMONIC", "i" },
      { "ZOOMOUT_MENU", "ズームアウト" },
      { "ZOOMOUT_MENU_MNEMONIC", "o" },
      { "ACTIONS_MENU", "アクション" },
      { "ACTIONS_MENU_MNEMONIC", "A" },
      { "WINDOW_MENU", "ウィンドウ" },
      { "WINDOW_MENU_MNEMONIC", "W" },
      { "SELECTED_MENU", "選択済み" },
      { "SELECTED_MENU_MNEMONIC", "S" },
      { "HELP_MENU", "ヘルプ" },
      { "HELP_MENU_MNEMONIC", "H" },
      
      //----- Message management info for console etc.
      { "TIVOLI_MESSAGE", "メッセージ" },
     
      // the following colours and text strings pertain to the built-in
      // message severities.  Each is defined by
      //
      // color.bg - the background color
      // color.fg - the foreground color
      // text.label - the label used in informational text
      // text.abbrev - the abbreviation used in compact displays
      //
      // The severity properties are defined for the
      // numeric indices 0 through 16 and repeated for -1.
      { keyBG(0), new java.awt.Color(0x90, 0xD8, 0x90) },
      { keyFG(0), java.awt.Color.black },
      { keyLabel(0), "CustomNorm1" },
      { keyAbbrev(0), "Cnrm1" },
      { keyBG(1), new java.awt.Color(0x40, 0xC8, 0x58) },
      { keyFG(1), java.awt.Color.black },
      { keyLabel(1), "CustomNorm2" },
      { keyAbbrev(1), "Cnrm2" },
      { keyBG(2), new java.awt.Color(0x10, 0xB0, 0x30) },
      { keyFG(2), java.awt.Color.black },
      { keyLabel(2), "CustomNorm3" },
      { keyAbbrev(2), "Cnrm3" },
      { keyBG(3), new java.awt.Color(0x00, 0x98, 0x38) },
      { keyFG(3), java.awt.Color.black },
      { keyLabel(3), "通常" },
      { keyAbbrev(3), "通常" },
      { keyBG(4), new java.awt.Color(0xF8, 0xF8, 0x98) },
      { keyFG(4), java.awt.Color.black },
      { keyLabel(4), "CustomWarn1" },
      { keyAbbrev(4), "Cwrn1" },
      { keyBG(5), new java.awt.Color(0xF8, 0xE8, 0x40) },
      { keyFG(5), java.awt.Color.black },
      { keyLabel(5), "警告" },
      { keyAbbrev(5), "警告" },
      { keyBG(6), new java.awt.Color(0xF8, 0xC0, 0x10) },
      { keyFG(6), java.awt.Color.black },
      { keyLabel(6), "CustomWarn3" },
      { keyAbbrev(6), "Cwrn3" },
      { keyBG(7), new java.awt.Color(0xF0, 0x9B, 0x00) },
      { keyFG(7), java.awt.Color.black },
      { keyLabel(7), "Minor" },
      { keyAbbrev(7), "Min" },
      { keyBG(8), new java.awt.Color(0xF5, 0x6E, 0x69) },
      { keyFG(8), java.awt.Color.white },
      { keyLabel(8), "CustomError1" },
      { keyAbbrev(8), "Cerr1" },
      { keyBG(9), new java.awt.Color(0xF5, 0x00, 0x00) },
      { keyFG(9), java.awt.Color.white },
      { keyLabel(9), "限界" },
      { keyAbbrev(9), "限界" },
      { keyBG(10), new java.awt.Color(0xD7, 0x23, 0x00) },
      { keyFG(10), java.awt.Color.white },
      { keyLabel(10), "CustomError3" },
      { keyAbbrev(10), "Cerr3" },
      { keyBG(11), new java.awt.Color(0x90, 0x00, 0x00) },
      { keyFG(11), java.awt.Color.white },
      { keyLabel(11), "CustomError4" },
      { keyAbbrev(11), "Cerr4" },
      { keyBG(12), java.awt.Color.black },
      { keyFG(12), java.awt.Color.white },
      { keyLabel(12), "致命" },
      { keyAbbrev(12), "Ftl" },
      { keyBG(13), new java.awt.Color(0xB0, 0xC0, 0xF8) },
      { keyFG(13), java.awt.Color.black },
      { keyLabel(13), "CustomApp1" },
      { keyAbbrev(13), "Capp1" },
      { keyBG(14), new java.awt.Color(0x88, 0xA8, 0xF8) },
      { keyFG(14), java.awt.Color.white },
      { keyLabel(14), "CustomApp2" },
      { keyAbbrev(14), "Capp2" },
      { keyBG(15), new java.awt.Color(0x58, 0x78, 0xF8) },
      { keyFG(15), java.awt.Color.white },
      { keyLabel(15), "不明" },
      { keyAbbrev(15), "不明" },
      { keyBG(16), new java.awt.Color(0x10, 0x28, 0xD0) },
      { keyFG(16), java.awt.Color.white },
      { keyLabel(16), "CustomApp4" },
      { keyAbbrev(16), "Capp4" },
      { keyBG(-1), new java.awt.Color(0xB0, 0x98, 0xE0) },
      { keyFG(-1), java.awt.Color.black },
      { keyLabel(-1), "未定義" },
      { keyAbbrev(-1), "未定義" },
      
      //----- General field/action descriptions -------
      { "STATUS_DESCRIPTION_REQUIRED", "{0} これは必須です。" },
      { "STATUS_DESCRIPTION_ERROR", "{0} このエントリーは無効です。" },

      //----- Standard methods for displaying timezone information -------
      //
      // Format: time zone ID, time zone descriptive name in Japanese
      //
      // ---------------- International Date Line ------------------
      //
      // Island group east of the International Date Line
      //
      { "Etc/GMT+12", "Etc/GMT+12" }, // Baker Island, Howland Island (both uninhabited)
      //
      // The Samoan Islands, Niue, & Tokelau
      //
      { "Etc/GMT+11", "Etc/GMT+11" }, // Samoa Time Zone
      { "MIT", "MIT" }, // Midway Islands Time
      { "Pacific/Apia", "太平洋/アピア" }, // Samoa Time, Niue
      { "Pacific/Midway", "太平洋/ミッドウェー" }, // Midway Islands Time
      { "Pacific/Niue", "太平洋/ニウエ島" }, // Niue Island Time
      { "Pacific/Pago_Pago", "太平洋/パゴパゴ" }, // Samoa Time
      //
      // Aleutian Islands of Alaska west of 169.30 degrees West
      //
      { "America/Adak", "アメリカ/エイダック" }, // Hawaii-Aleutian Time
      //
      // -------------- GMT-10 -------
      //
      { "Etc/GMT+10", "Etc/GMT+10" },
      { "HST", "HST" }, // Hawaii Standard Time
      { "Pacific/Fakaofo", "太平洋/ファカオフォ" }, // Tokelau Time
      { "Pacific/Honolulu", "太平洋/ホノルル" }, // Hawaii-Aleutian Time
      { "Pacific/Johnston", "太平洋/ジョンストン" }, // Hawaii-Aleutian Time
      { "Pacific/Rarotonga", "太平洋/ラロトンガ" }, // Cook Islands Time
      { "Pacific/Tahiti", "太平洋/タヒチ" }, // Tahiti Time (French Polynesia)
      { "Pacific/Marquesas", "太平洋/マルケサス" }, // Marquesas Time
      //
      //------------------- Second Tier (Alaska) ----------------
      //
      // Alaska
      { "America/Anchorage", "アメリカ/アンカレッジ" }, // Alaska Time
      { "America/Juneau", "アメリカ/ジューノー" }, // Alaska Time
      { "America/Nome", "アメリカ/ノーム" }, // Alaska Time
      { "America/Yakutat", "アメリカ/ヤクタット" }, // Alaska Time
      //
      //-------------- Third Tier (Yukon, Pitcairn) and Pacific Standard Time -------------
      //
      { "AST", "AST" }, // Alaska Standard Time
      { "Etc/GMT+9", "Etc/GMT+9" }, // Alaska Time and Yukon Time combined, without Daylight Savings Adjustments
      { "Pacific/Gambier", "太平洋/ガンビア" }, // Gambier Time
      //
      // Yukon, Pitcairn
      //
      { "America/Dawson", "アメリカ/ドーソン" }, // Yukon Time, Can
      { "America/Los_Angeles", "アメリカ/ロサンゼルス" }, //Pacific Time
      { "America/Tijuana", "アメリカ/ティファナ" }, // Pacific Time
      { "America/Vancouver", "アメリカ/バンクーバー" }, // Pacific Time
      { "America/Whitehorse", "アメリカ/ホワイトホース" }, // Yukon Time
      { "Etc/GMT+8", "Etc/GMT+8" }, // Pacific Standard Time, without Daylight Savings Adjustments
      { "Pacific/Pitcairn", "太平洋/ピトケアン島" }, // Pitcairn Time
      { "PST", "PST" }, // Pacific Standard Time
      //
      //-------------- Fourth Tier (Pacific Daylight/ Mountain Standard Time) -------
      //
      { "America/Boise", "アメリカ/ボイシ" }, // Mountain Time
      { "America/Chihuahua", "アメリカ/チワワ" }, //Mountain Time
      { "America/Dawson_Creek", "アメリカ/ドーソンクリーク" }, // Mountain Standard Time
      { "America/Denver", "アメリカ/デンバー" }, // Mountain Time
      { "America/Edmonton", "アメリカ/エドモントン" }, // Mountain Time
      { "America/Hermosillo", "アメリカ/エルモシヨ" }, // Mountain Standard Time
      { "America/Inuvik", "アメリカ/イヌビック" }, // Mountain Time
      { "America/Mazatlan", "アメリカ/マサトラン" }, // Mountain Time
      { "America/Phoenix", "アメリカ/フェニックス" }, // Mountain Standard Time
      { "America/Yellowknife", "アメリカ/イエローナイフ" }, // Mountain Time
      { "Etc/GMT+7", "Etc/GMT+7" }, // Pacific Daylight Time, without Daylight Savings Adjustments
      { "MST", "MST" }, // Mountain Standard Time
      { "PNT", "PNT" }, //Phoenix Time
      //
      //-------------- Fifth Tier (Mountain Daylight/ Central Standard) ----------------
      //
      { "America/Belize", "アメリカ/ベリーズ" }, // Central Time
      { "America/Cambridge_Bay", "アメリカ/ケンブリッジベイ" }, // Mountain Time
      { "America/Cancun", "アメリカ/カンクーン" }, // Central Time
      { "America/Chicago", "アメリカ/シカゴ" }, //Central Time
      { "America/Costa_Rica", "アメリカ/コスタリカ" }, // Central Time
      { "America/El_Salvador", "アメリカ/エルサルバドル" }, // Central Time
      { "America/Guatemala", "アメリカ/グアテマラ" }, // Central Time
      { "America/Managua", "アメリカ/マナグア" }, // Central Time
      { "America/Menominee", "アメリカ/メノミニー" }, //Central Time
      { "America/Merida", "アメリカ/メリダ" }, // Central Time
      { "America/Mexico_City", "アメリカ/メキシコシティー" }, // Central Time
      { "America/Monterrey", "アメリカ/モンテレー" }, // Central Time
      { "America/Rainy_River", "アメリカ/レイニーリバー" }, // Central Time
      { "America/Regina", "アメリカ/レジャイナ" }, // Central Time
      { "America/Swift_Current", "アメリカ/スウィフトカレント" }, // Mountain time
      { "America/Tegucigalpa", "アメリカ/テグシガルパ" }, // Central Time
      { "America/Winnipeg", "アメリカ/ウィニペグ" }, // Central Time
      { "CST", "CST" }, // Central Standard Time
      { "Etc/GMT+6", "Etc/GMT+6" }, // Mountain Daylight Time, without Daylight Savings Adjustments
      //
      //--------------- Sixth Tier (Central Daylight/ Eastern Standard) -----
      //
      { "Pacific/Easter", "太平洋/イースター" }, // Easter Island Time (Chile)
      { "Pacific/Galapagos", "太平洋/ガラパゴス" }, // Galapagos Time (Ecuador)
      //
      // Other stuff that's 5 hours behind Greenwich
      //
      { "America/Bogota", "アメリカ/ボゴタ" }, // Colombia Time
      { "America/Cayman", "アメリカ/ケイマン諸島" }, // Colombia Time
      { "America/Detroit", "アメリカ/デトロイト" }, // Eastern Time
      { "America/Eirunepe", "アメリカ/エイルネペ" }, // Acre Time (Brazil)
      { "America/Grand_Turk", "アメリカ/グランドターク" }, // Eastern Time
      { "America/Guayaquil", "アメリカ/グアヤキル" }, // Ecuador Time
      { "America/Havana", "アメリカ/ハバナ" }, // Cuba Time
      { "America/Indiana/Knox", "アメリカ/インディアナ/ノックス" }, // Central Time
      { "America/Indiana/Marengo", "アメリカ/インディアナ/マレンゴ" }, // Eastern Time
      { "America/Indiana/Vevay", "アメリカ/インディアナ/ビベー" }, // Eastern Time
      { "America/Indianapolis", "アメリカ/インディアナポリス" }, // Eastern Time
      { "America/Iqaluit", "アメリカ/イカルイット" }, // Eastern Time
      { "America/Jamaica", "アメリカ/ジャマイカ" }, // Eastern Time
      { "America/Kentucky/Monticello", "アメリカ/ケンタッキー/モンティセロ" }, // Eastern Time
      { "America/Lima", "アメリカ/リマ" }, // Peru Time
      { "America/Louisville", "アメリカ/ルーイビル" }, // Eastern Time
      { "America/Montreal", "アメリカ/モントリオール" }, // Eastern Time
      { "America/Nassau", "アメリカ/ナッソー" }, // Eastern Time
      { "America/New_York", "アメリカ/ニューヨーク" }, // Eastern Time
      { "America/Nipigon", "アメリカ/ニピゴン" }, // Eastern Time
      { "America/Panama", "アメリカ/パナマ" }, // Eastern Time
      { "America/Pangnirtung", "アメリカ/パンナータング" }, // Eastern Time
      { "America/Port-au-Prince", "アメリカ/ポルトープランス" }, // Eastern Time
      { "America/Porto_Acre", "アメリカ/ポルトアクレ" }, // Acre Time (Brazil)
      { "America/Rio_Branco", "アメリカ/リオブランコ" }, // Acre Time (Brazil)
      { "America/Rankin_Inlet", "アメリカ/ランキン湾" }, // Central Time
      { "America/Thunder_Bay", "アメリカ/サンダーベイ" }, // Eastern Time
      { "EST", "EST" }, // Eastern Time, without Daylight Savings Adjustments
      { "Etc/GMT+5", "Etc/GMT+5" }, // Eastern Daylight Time, without Daylight Savings Adjustments
      { "IET", "IET" }, // Indiana Eastern Time
      //
      //------------------ Seventh Tier (Atlantic Standard/New foundland)-------------
      //
      { "America/Anguilla", "アメリカ/アンギラ島" }, // Atlantic Time
      { "America/Antigua", "アメリカ/アンティグア" }, // Atlantic Time
      { "America/Aruba", "アメリカ/アルバ島" }, // Atlantic Time
      { "America/Asuncion", "アメリカ/アスンシオン" }, // Paraguay Time
      { "America/Barbados", "アメリカ/バルバドス" }, // Atlantic Time
      { "America/Boa_Vista", "アメリカ/ボア･ビスタ" }, // Amazon Time
      { "America/Caracas", "アメリカ/カラカス" }, // Venezuela Time
      { "America/Cuiaba", "アメリカ/クヤバ" }, // Amazon Time
      { "America/Curacao", "アメリカ/キュラソー島" }, // Atlantic Time
      { "America/Dominica", "アメリカ/ドミニカ島" }, // Atlantic Time
      { "America/Glace_Bay", "アメリカ/グレースベイ" }, // Atlantic Time
      { "America/Goose_Bay", "アメリカ/グースベイ" }, // Atlantic Time
      { "America/Grenada", "アメリカ/グレナダ島" }, // Atlantic Time
      { "America/Guadeloupe", "アメリカ/グアドループ島" }, // Atlantic Time
      { "America/Guyana", "アメリカ/ガイアナ" }, // Guyana Time
      { "America/Halifax", "アメリカ/ハリファックス" }, // Atlantic Time
      { "America/La_Paz", "アメリカ/ラ･パス" }, // Bolivia Time
      { "America/Manaus", "アメリカ/マナウス" }, // Amazon Time
      { "America/Martinique", "アメリカ/マルチニーク島" }, // Atlantic Time
      { "America/Montserrat", "アメリカ/モントセラト島" }, // Atlantic Time
      { "America/Port_of_Spain", "アメリカ/ポートオブスペイン" }, // Atlantic Time
      { "America/Porto_Velho", "アメリカ/ポルトベリョ" }, // Amazon Time
      { "America/Puerto_Rico", "アメリカ/プエルトリコ" }, // Atlantic Time
      { "America/Santiago", "アメリカ/サンチャゴ" }, // Chile Time
      { "America/Santo_Domingo", "アメリカ/サントドミンゴ" }, // Atlantic Time
      { "America/St_Kitts", "アメリカ/セントキッツ島" }, // Atlantic Time
      { "America/St_Lucia", "アメリカ/セントルシア" }, // Atlantic Time
      { "America/St_Thomas", "アメリカ/セントトマス" }, // Atlantic Time
      { "America/St_Vincent", "アメリカ/セントビンセント" }, // Atlantic Time
      { "America/Thule", "アメリカ/チューレ" }, // Atlantic Time
      { "America/Tortola", "アメリカ/トルトーラ島" }, // Atlantic Time
      { "Antarctica/Palmer", "南極大陸/パーマー" }, // Chile Time
      { "Atlantic/Bermuda", "大西洋/バーミューダ" }, // Atlantic Time
      { "Atlantic/Stanley", "大西洋/スタンリー" }, // Falkland Is. Time
      { "Etc/GMT+4", "Etc/GMT+4" }, // Atlantic Standard Time, without Daylight Savings Adjustments
      { "PRT", "PRT" }, //Puerto Rico and US Virgin Islands Time
      //
      //------------------ GMT-3:30 and GMT-3 ---------
      //
      { "America/St_Johns", "アメリカ/セントジョンズ" }, // Canada Newfoundland Time
      { "CNT", "CNT" }, //Canada Newfoundland Time

      // GMT-3 plus details
      { "AGT", "AGT" }, //Argentina's Standard Time
      { "America/Araguaina", "アメリカ/アラグアイナ" }, // Brazil Eastern Time
      { "America/Belem", "アメリカ/ベレン" }, // Brazil Eastern Time
      { "America/Buenos_Aires", "アメリカ/ブエノスアイレス" }, // Argentina Time
      { "America/Catamarca", "アメリカ/カタマルカ" }, // Argentina Time
      { "America/Cayenne", "アメリカ/カイエンヌ" }, // French Guiana Time
      { "America/Cordoba", "アメリカ/コルドバ" }, // Argentina Time
      { "America/Fortaleza", "アメリカ/フォルタレザ" }, // Brazil Eastern Time
      { "America/Godthab", "アメリカ/ゴットホープ" }, // Greenland Standard Time
      { "America/Jujuy", "アメリカ/フフイ" }, // Argentina Time
      { "America/Maceio", "アメリカ/マセイオ" }, // Brazil Eastern Time
      { "America/Mendoza", "アメリカ/メンドーサ" }, // Argentina Time
      { "America/Miquelon", "アメリカ/ミクロン" }, // Spm Time
      { "America/Montevideo", "アメリカ/モンテビデオ" }, // Uruguay Time
      { "America/Paramaribo", "アメリカ/パラマリボ" }, // Suriname Time
      { "America/Recife", "アメリカ/レシフェ" }, // Brazil Eastern Time
      { "America/Rosario", "アメリカ/ロサリオ" }, // Argentina Time
      { "America/Sao_Paulo", "アメリカ/サンパウロ" }, // Brazil Eastern Time
      { "BET", "BET" }, //Brazil Eastern Time
      { "Etc/GMT+3", "Etc/GMT+3" }, // Argentina's Standard Time, Brazil Eastern Time without Daylight Savings Adjustments

      // GMT-2 plus details
      { "America/Noronha", "アメリカ/ノロニャ" }, // Fernando Noronha Is. Time
      { "Atlantic/South_Georgia", "大西洋/サウスジョージア" }, // South Georgia Time
      { "Etc/GMT+2", "Etc/GMT+2" }, // Fernando Noronha Is. Time, South Georgia Time without Daylight Savings Adjustments

      // GMT-1 plus details
      { "America/Scoresbysund", "アメリカ/Scoresbysund" }, // East Greenland Time
      { "Atlantic/Azores", "大西洋/アゾレス諸島" }, // Azores Time
      { "Atlantic/Cape_Verde", "大西洋/カーボベルデ" }, // Cape Verde Time
      { "Atlantic/Jan_Mayen", "大西洋/ヤンマイエン" }, // Jan Mayen Time
      { "Etc/GMT+1", "Etc/GMT+1" }, // East Greenland Time, Azores Time, Cape Verde Time without Daylight Savings Adjustments
      //
      //------------------ GMT -------------
      //
      // West Africa
      { "Africa/Abidjan", "アフリカ/アビジャン" }, // Greenwich Mean Time
      { "Africa/Accra", "アフリカ/アクラ" }, // Greenwich Mean Time
      { "Africa/Bamako", "アフリカ/バマコ" }, // Greenwich Mean Time
      { "Africa/Banjul", "アフリカ/バンジュル" }, // Greenwich Mean Time
      { "Africa/Bissau", "アフリカ/ビサウ" }, // Greenwich Mean Time
      { "Africa/Casablanca", "アフリカ/カサブランカ" }, // Western European Time
      { "Africa/Conakry", "アフリカ/コナクリ" }, // Greenwich Mean Time
      { "Africa/Dakar", "アフリカ/ダカール" }, // Greenwich Mean Time
      { "Africa/El_Aaiun", "アフリカ/エルアイウン" }, // Western European Time
      { "Africa/Freetown", "アフリカ/フリータウン" }, // Greenwich Mean Time
      { "Africa/Lome", "アフリカ/ロメ" }, // Greenwich Mean Time
      { "Africa/Monrovia", "アフリカ/モンロビア" }, // Greenwich Mean Time
      { "Africa/Nouakchott", "アフリカ/ヌアクショット" }, // Greenwich Mean Time
      { "Africa/Ouagadougou", "アフリカ/ワガドゥーグー" }, // Greenwich Mean Time
      { "Africa/Sao_Tome", "アフリカ/サントメ" }, // Greenwich Mean Time
      { "Africa/Timbuktu", "アフリカ/ティンブクトゥ" }, // Greenwich Mean Time
      //
      // Greenwich mean Time
      //
      { "Atlantic/Canary", "大西洋/カナリア" }, // Western European Time
      { "Atlantic/Faeroe", "大西洋/フェロー" }, // Western European Time
      { "Atlantic/Madeira", "大西洋/マデイラ" }, // Western European Time
      { "Atlantic/Reykjavik", "大西洋/レイキャビーク" }, // Greenwich Mean Time
      { "Atlantic/St_Helena", "大西洋/セントヘレナ島" }, // Greenwich Mean Time
      { "Etc/GMT", "Etc/GMT" }, // Greenwich Mean Time
      { "Etc/UCT", "Etc/UCT" }, // Greenwich Mean Time
      { "Etc/UTC", "Etc/UTC" }, // Greenwich Mean Time
      { "Europe/Belfast", "ヨーロッパ/ベルファスト" }, // Greenwich Mean Time
      { "Europe/Dublin", "ヨーロッパ/ダブリン" }, // Greenwich Mean Time
      { "Europe/Lisbon", "ヨーロッパ/リスボン" }, // Western European Time
      { "Europe/London", "ヨーロッパ/ロンドン" }, // Greenwich Mean Time
      { "GMT", "GMT" }, // Greenwich Mean Time
      { "UTC", "UTC" }, // Greenwich Mean Time
      { "WET", "WET" }, //Western European Time
      //
      // GMT +1, plus details
      //
      { "Africa/Algiers", "アフリカ/アルジェ" }, // Central European Time
      { "Africa/Bangui", "アフリカ/バンギ" }, // West Africa Time
      { "Africa/Brazzaville", "アフリカ/ブラザビル" }, // West Africa Time
      { "Africa/Ceuta", "アフリカ/セウタ" }, // Central European Time
      { "Africa/Douala", "アフリカ/ドゥアラ" }, // West Africa Time
      { "Africa/Kinshasa", "アフリカ/キンシャサ" }, // West Africa Time
      { "Africa/Lagos", "アフリカ/ラゴス" }, // West Africa Time
      { "Africa/Libreville", "アフリカ/リーブルビル" }, // West Africa Time
      { "Africa/Luanda", "アフリカ/ルアンダ" }, // West Africa Time
      { "Africa/Malabo", "アフリカ/マラボ" }, // West Africa Time
      { "Africa/Ndjamena", "アフリカ/ヌジャメナ" }, // West Africa Time
      { "Africa/Niamey", "アフリカ/ニアメ" }, // West Africa Time
      { "Africa/Porto-Novo", "アフリカ/ポルトノボ" }, // West Africa Time
      { "Africa/Tunis", "アフリカ/チュニス" }, // Central European Time
      { "Africa/Windhoek", "アフリカ/ウィントフーク" }, // Western Africa Time
      { "Arctic/Longyearbyen", "北極海/ロングイールビュアン" }, // Central European Time
      { "CET", "CET" }, //Central European Time
      { "ECT", "ECT" }, //European Central Time
      { "Etc/GMT-1", "Etc/GMT-1" }, // Central European Time
      { "Europe/Amsterdam", "ヨーロッパ/アムステルダム" }, // Central European Time
      { "Europe/Andorra", "ヨーロッパ/アンドラ" }, // Central European Time
      { "Europe/Belgrade", "ヨーロッパ/ベオグラード" }, // Central European Time
      { "Europe/Berlin", "ヨーロッパ/ベルリン" }, // Central European Time
      { "Europe/Bratislava", "ヨーロッパ/ブラティスラバ" }, // Central European Time
      { "Europe/Brussels", "ヨーロッパ/ブラッセル" }, // Central European Time
      { "Europe/Budapest", "ヨーロッパ/ブダペスト" }, // Central European Time
      { "Europe/Copenhagen", "ヨーロッパ/コペンハーゲン" }, // Central European Time
      { "Europe/Gibraltar", "ヨーロッパ/ジブラルタル" }, // Central European Time
      { "Europe/Ljubljana", "ヨーロッパ/リュブリャナ" }, // Central European Time
      { "Europe/Luxembourg", "ヨーロッパ/ルクセンブルク" }, // Central European Time
      { "Europe/Madrid", "ヨーロッパ/マドリード" }, // Central European Time
      { "Europe/Malta", "ヨーロッパ/マルタ" }, // Central European Time
      { "Europe/Monaco", "ヨーロッパ/モナコ" }, // Central European Time
      { "Europe/Oslo", "ヨーロッパ/オスロ" }, // Central European Time
      { "Europe/Paris", "ヨーロッパ/パリ" }, // Central European Time
      { "Europe/Prague", "ヨーロッパ/プラハ" }, // Central European Time
      { "Europe/Rome", "ヨーロッパ/ローマ" }, // Central European Time
      { "Europe/San_Marino", "ヨーロッパ/サンマリノ" }, // Central European Time
      { "Europe/Sarajevo", "ヨーロッパ/サラエボ" }, // Central European Time
      { "Europe/Skopje", "ヨーロッパ/スコピエ" }, // Central European Time
      { "Europe/Stockholm", "ヨーロッパ/ストックホルム" }, // Central European Time
      { "Europe/Tirane", "ヨーロッパ/チラナ" }, // Central European Time
      { "Europe/Vaduz", "ヨーロッパ/ファドゥーツ" }, // Central European Time
      { "Europe/Vatican", "ヨーロッパ/バチカン" }, // Central European Time
      { "Europe/Vienna", "ヨーロッパ/ウィーン" }, // Central European Time
      { "Europe/Warsaw", "ヨーロッパ/ワルシャワ" }, // Central European Time
      { "Europe/Zagreb", "ヨーロッパ/ザグレブ" }, // Central European Time
      { "Europe/Zurich", "ヨーロッパ/チューリヒ" }, // Central European Time
      { "MET", "MET" }, //Middle Europe Time
      //
      // GMT +2, plus details
      //
      { "Africa/Blantyre", "アフリカ/ブランタイア" }, // Central Africa Time
      { "Africa/Bujumbura", "アフリカ/ブジュンブラ" }, // Central Africa Time
      { "Africa/Cairo", "アフリカ/カイロ" }, // Eastern European Time
      { "Africa/Gaborone", "アフリカ/ガボローネ" }, // Central Africa Time
      { "Africa/Harare", "アフリカ/ハラーレ" }, // Central Africa Time
      { "Africa/Johannesburg", "アフリカ/ヨハネスバーグ" }, // South Africa Standard Time
      { "Africa/Kigali", "アフリカ/キガリ" }, // Central Africa Time
      { "Africa/Lubumbashi", "アフリカ/ルブンバシ" }, // Central Africa Time
      { "Africa/Lusaka", "アフリカ/ルサカ" }, // Central Africa Time
      { "Africa/Maputo", "アフリカ/マプート" }, // Central Africa Time
      { "Africa/Maseru", "アフリカ/マセル" }, // South Africa Standard Time
      { "Africa/Mbabane", "アフリカ/ムババネ" }, // South Africa Standard Time
      { "Africa/Tripoli", "アフリカ/トリポリ" }, // Eastern European Time
      { "ART", "ART" }, // Egypt Time
      { "Asia/Amman", "アジア/アンマン" }, // Eastern European Time
      { "Asia/Beirut", "アジア/ベイルート" }, // Eastern European Time
      { "Asia/Damascus", "アジア/ダマスカス" }, // Eastern European Time
      { "Asia/Gaza", "アジア/ガザ" }, // Eastern European Time
      { "Asia/Jerusalem", "アジア/エルサレム" }, // Israel Time
      { "Asia/Nicosia", "アジア/ニコシア" }, // Eastern European Time
      { "CAT", "CAT" }, //Africa Central Time
      { "EET", "EET" }, // Eastern European Time
      { "Etc/GMT-2", "Etc/GMT-2" }, // Eastern European Time
      { "Europe/Athens", "ヨーロッパ/アテネ" }, // Eastern European Time
      { "Europe/Bucharest", "ヨーロッパ/ブカレスト" }, // Eastern European Time
      { "Europe/Chisinau", "ヨーロッパ/キシネウ" }, // Eastern European Time
      { "Europe/Helsinki", "ヨーロッパ/ヘルシンキ" }, // Eastern European Time
      { "Europe/Istanbul", "ヨーロッパ/イスタンブール" }, // Eastern European Time
      { "Europe/Kaliningrad", "ヨーロッパ/カリーニングラード" }, // Eastern European Time
      { "Europe/Kiev", "ヨーロッパ/キエフ" }, // Eastern European Time
      { "Europe/Minsk", "ヨーロッパ/ミンスク" }, // Eastern European Time
      { "Europe/Riga", "ヨーロッパ/リガ" }, // Eastern European Time
      { "Europe/Simferopol", "ヨーロッパ/シンフェロポリ" }, // Eastern European Time
      { "Europe/Sofia", "ヨーロッパ/ソフィア" }, // Eastern European Time
      { "Europe/Tallinn", "ヨーロッパ/タリン" }, // Eastern European Time
      { "Europe/Uzhgorod", "ヨーロッパ/ウジゴロド" }, // Eastern European Time
      { "Europe/Vilnius", "ヨーロッパ/ビリニュス" }, // Eastern European Time
      { "Europe/Zaporozhye", "ヨーロッパ/ザポロージェ" }, // Eastern European Time
      //
      // GMT +3, plus details
      //
      { "Africa/Addis_Ababa", "アフリカ/アディスアベバ" }, // East African Time
      { "Africa/Asmera", "アフリカ/アスマラ" }, // East African Time
      { "Africa/Dar_es_Salaam", "アフリカ/ダルエスサラーム" }, // East African Time
      { "Africa/Djibouti", "アフリカ/ジブチ" }, // East African Time
      { "Africa/Kampala", "アフリカ/カンパラ" }, // East African Time
      { "Africa/Khartoum", "アフリカ/ハルツーム" }, // East African Time
      { "Africa/Mogadishu", "アフリカ/モガディシオ" }, // East African Time
      { "Africa/Nairobi", "アフリカ/ナイロビ" }, // East African Time
      { "Antarctica/Syowa", "南極大陸/昭和基地" }, // Syowa Time
      { "Asia/Aden", "アジア/アデン" }, // Arabia Standard Time
      { "Asia/Baghdad", "アジア/バグダッド" }, // Arabia Standard Time
      { "Asia/Bahrain", "アジア/バーレーン" }, // Arabia Standard Time
      { "Asia/Kuwait", "アジア/クウェート" }, // Arabia Standard Time
      { "Asia/Qatar", "アジア/カタール" }, // Arabia Standard Time
      { "Asia/Riyadh", "アジア/リヤド" }, // Arabia Standard Time
      { "EAT", "EAT" }, //East Africa Time
      { "Etc/GMT-3", "Etc/GMT-3" }, // Russia time zone 1 without Daylight Savings Adjustments
      { "Europe/Moscow", "ヨーロッパ/モスクワ" }, // Russia Moscow Time
      { "Europe/Tiraspol", "ヨーロッパ/チラスポリ" }, // Eastern European Time
      { "Indian/Antananarivo", "インド洋/アンタナリボ" }, // East African Time
      { "Indian/Comoro", "インド洋/コモロ" }, // East African Time
      { "Indian/Mayotte", "インド洋/マヨット島" }, // East African Time
      { "Asia/Riyadh87", "アジア/リヤド87" },
      { "Asia/Riyadh88", "アジア/リヤド88" },
      { "Asia/Riyadh89", "アジア/リヤド89" },
      { "Asia/Tehran", "アジア/テヘラン" }, // Iran Standard Time
      //
      // GMT +4, plus details
      //
      { "Asia/Aqtau", "アジア/Aqtau" }, // Aqtau Time
      { "Asia/Baku", "アジア/バクー" }, // Azerbaijan Time
      { "Asia/Dubai", "アジア/ドバイ" }, // Gulf Standard Time
      { "Asia/Muscat", "アジア/マスカット" }, // Gulf Standard Time
      { "Asia/Tbilisi", "アジア/トビリシ" }, // Georgia Time
      { "Asia/Yerevan", "アジア/エレバン" }, // Armenia Time
      { "Etc/GMT-4", "Etc/GMT-4" }, // Samara Time
      { "Europe/Samara", "ヨーロッパ/サマラ" }, // Samara Time
      { "Indian/Mahe", "インド洋/マヘ" }, // Seychelles Time
      { "Indian/Mauritius", "インド洋/モーリシャス" }, // Mauritius Time
      { "Indian/Reunion", "インド洋/レユニオン島" }, // Reunion Time
      { "NET", "NET" }, //Near East Time
      //
      // GMT +4:30
      //
      { "Asia/Kabul", "アジア/カブール" }, // Afghanistan Time
      //
      // GMT +5, plus details
      //
      { "Asia/Aqtobe", "アジア/Aqtobe" }, // Aqtobe Time
      { "Asia/Ashgabat", "アジア/アシガバード" }, // Turkmenistan Time
      { "Asia/Ashkhabad", "アジア/アシュハバード" }, // Turkmenistan Time
      { "Asia/Bishkek", "アジア/ビシケク" }, // Kirgizstan Time
      { "Asia/Dushanbe", "アジア/ドゥシャンベ" }, // Tajikistan Time
      { "Asia/Karachi", "アジア/カラチ" }, // Pakistan Time
      { "Asia/Samarkand", "アジア/サマルカンド" }, // Uzbekistan Time
      { "Asia/Tashkent", "アジア/タシケント" }, // Uzbekistan Time
      { "Asia/Yekaterinburg", "アジア/ユカテリンベルグ" }, // Yekaterinburg Time
      { "Etc/GMT-5", "Etc/GMT-5" }, // Yekaterinburg Time without Daylight Savings Adjustments
      { "Indian/Chagos", "インド洋/チャゴス" }, // Indian Ocean Territory Time
      { "Indian/Kerguelen", "インド洋/ケルゲレン" }, // French Southern & Antarctic Lands Time
      { "Indian/Maldives", "インド洋/モルジブ" }, // Maldives Time
      { "PLT", "PLT" }, // Pakistan Time
      //
      // GMT +5:30, plus details
      //
      { "Asia/Calcutta", "アジア/カルカッタ" }, // Indian Standard Time
      { "IST", "IST" }, // Indian Standard Time
      //
      // GMT +5:45, plus details
      //
      { "Asia/Katmandu", "アジア/カトマンズ" }, // Nepal Time
      //
      // GMT +6, plus details
      //
      { "Antarctica/Mawson", "南極大陸/モーソン" }, // Mawson Time
      { "Asia/Almaty", "アジア/アルマトイ" }, // Alma-Ata Time
      { "Asia/Colombo", "アジア/コロンボ" }, // Indian Standard Time
      { "Asia/Dacca", "アジア/ダッカ" }, // Bangladesh Time
      { "Asia/Dhaka", "アジア/ダッカ" }, // Bangladesh Time
      { "Asia/Novosibirsk", "アジア/ノボシビルスク" }, // Novosibirsk Time
      { "Asia/Omsk", "アジア/オムスク" }, // Omsk Time
      { "Asia/Thimbu", "アジア/チンブー" }, // Bhutan Time
      { "Asia/Thimphu", "アジア/ティンプー" }, // Bhutan Time
      { "BST", "BST" }, // Bangladesh Time
      { "Etc/GMT-6", "Etc/GMT-6" }, // Omsk Time
      //
      // GMT +6:30 plus details
      //
      { "Asia/Rangoon", "アジア/ラングーン" }, // Myanmar Time
      { "Indian/Cocos", "インド洋/ココス" }, // Cocos Islands Time
      //
      // GMT +7 plus details
      //
      { "Antarctica/Davis", "南極大陸/デービス" }, // Davis Time
      { "Asia/Bangkok", "アジア/バンコク" }, // Indochina Time
      { "Asia/Hovd", "アジア/ホブト" }, // Hovd Time
      { "Asia/Jakarta", "アジア/ジャカルタ" }, // West Indonesia Time
      { "Asia/Krasnoyarsk", "アジア/クラスノヤルスク" }, // Krasnoyarsk Time
      { "Asia/Phnom_Penh", "アジア/プノンペン" }, // Indochina Time
      { "Asia/Saigon", "アジア/サイゴン" }, // Indochina Time
      { "Asia/Vientiane", "アジア/ビエンチャン" }, // Indochina Time
      { "Etc/GMT-7", "Etc/GMT-7" }, // Krasnoyarsk Time, without Daylight Savings Adjustments
      { "Indian/Christmas", "インド洋/クリスマス島" }, // Christmas Island Time
      { "VST", "VST" }, // Vietnam Time
      //
      // GMT +8 plus details
      //
      { "Antarctica/Casey", "南極大陸/ケージー" }, // Casey Time (Australia)
      { "Asia/Brunei", "アジア/ブルネイ" }, // Brunei Darussalam Time
      { "Asia/Chungking", "アジア/重慶" }, // China Standard Time
      { "Asia/Harbin", "アジア/ハルビン" }, // China Standard Time
      { "Asia/Hong_Kong", "アジア/香港" }, // Hong Kong Time
      { "Asia/Irkutsk", "アジア/イルクーツク" }, // Irkutsk Time
      { "Asia/Kashgar", "アジア/カシュガル" }, // China Standard Time
      { "Asia/Kuala_Lumpur", "アジア/クアラルンプール" }, // Malaysia Time
      { "Asia/Kuching", "アジア/クチン" }, // Malaysia Time
      { "Asia/Macao", "アジア/マカオ" }, // Macau Time
      { "Asia/Manila", "アジア/マニラ" }, // The Philippines Standard Time
      { "Asia/Shanghai", "アジア/上海" }, // China Standard Time
      { "Asia/Singapore", "アジア/シンガポール" }, // Singapore Time
      { "Asia/Taipei", "アジア/台北" }, // China Coast Time
      { "Asia/Ujung_Pandang", "アジア/ウジュン･パンダン" }, // Indonesia Central Time
      { "Asia/Ulan_Bator", "アジア/ウランバートル" }, // Ulan Bator Time
      { "Asia/Ulaanbaatar", "アジア/ウランバートル" }, // Ulan Bator Time
      { "Asia/Urumqi", "アジア/ウルムチ" }, // China Standard Time
      { "Australia/Perth", "オーストラリア/パース" }, // Western Standard Time
      { "CTT", "CTT" }, // China Standard Time
      { "Etc/GMT-8", "Etc/GMT-8" }, // Irkutsk Time, without Daylight Savings Adjustments
      //
      // GMT +9 plus details
      //
      { "Asia/Dili", "アジア/ディリ" }, // East Timor Time
      { "Asia/Jayapura", "アジア/ジャヤプラ" }, // Indonesia Eastern Time
      { "Asia/Pyongyang", "アジア/ピョンヤン" }, // Korea Standard Time
      { "Asia/Seoul", "アジア/ソウル" }, // Korea Standard Time
      { "Asia/Tokyo", "アジア/東京" }, // Japan Standard Time
      { "Asia/Yakutsk", "アジア/ヤクーツク" }, // Yakutsk Time
      { "Etc/GMT-9", "Etc/GMT-9" }, // Yakutsk Time, without Daylight Savings Adjustments
      { "JST", "JST" }, // Japan Standard Time
      { "Pacific/Palau", "太平洋/パラオ" }, // Palau Time
      //
      // GMT +9:30 plus details
      //
      { "ACT", "ACT" }, // Central Standard Time (Australia)
      { "Australia/Adelaide", "オーストラリア/アデレード" }, // Central Standard Time (Australia)
      { "Australia/Broken_Hill", "オーストラリア/ブロークンヒル" }, // Central Standard Time (Australia)
      { "Australia/Darwin", "オーストラリア/ダーウィン" }, // Central Standard Time (Australia)
      //
      // GMT +10 plus details
      //
      { "AET", "AET" }, // Eastern Standard Time (Australia)
      { "Antarctica/DumontDUrville", "南極大陸/デュモン･ドゥルビル" }, // Dumont-d'Urville Time
      { "Asia/Vladivostok", "アジア/ウラジオストック" }, // Vladivostok Time
      { "Australia/Brisbane", "オーストラリア/ブリズベン" }, // Eastern Standard Time (Australia)
      { "Australia/Hobart", "オーストラリア/ホバート" }, // Eastern Standard Time (Australia)
      { "Australia/Lindeman", "オーストラリア/リンデマン" }, // Eastern Standard Time (Australia)
      { "Australia/Melbourne", "オーストラリア/メルボルン" }, // Eastern Standard Time (Australia)
      { "Australia/Sydney", "オーストラリア/シドニー" }, // Eastern Standard Time (Australia)
      { "Etc/GMT-10", "Etc/GMT-10" }, // Vladivostok Time, without Daylight Savings Adjustments
      { "Pacific/Guam", "太平洋/グアム島" }, // Chamorro Standard Time
      { "Pacific/Port_Moresby", "太平洋/ポートモレスビー" }, // Papua New Guinea Time
      { "Pacific/Saipan", "太平洋/サイパン島" }, // Chamorro Standard Time
      { "Pacific/Truk", "太平洋/トラック諸島" }, // Truk Time
      { "Pacific/Yap", "太平洋/ヤップ島" }, // Truk Time
      //
      // GMT +10:30 plus details
      //
      { "Australia/Lord_Howe", "オーストラリア/ロード・ハウ島" }, // Lord Howe Time (Australia)
      //
      // GMT +11 plus details
      //
      { "Asia/Magadan", "アジア/マガダン" }, // Magadan Time
      { "Etc/GMT-11", "Etc/GMT-11" }, // Magadan Time
      { "Pacific/Efate", "太平洋/エファテ島" }, // Vanuatu Time
      { "Pacific/Guadalcanal", "太平洋/ガダルカナル島" }, // Solomon Island Time
      { "Pacific/Kosrae", "太平洋/コスラエ" }, // Kosrae Time
      { "Pacific/Noumea", "太平洋/ヌーメア" }, // New Caledonia Time
      { "Pacific/Ponape", "太平洋/ポナペ島" }, // Ponape Time
      { "SST", "SST" }, // Solomon Island Time
      //
      // GMT +11:30 plus details
      //
      { "Pacific/Norfolk", "太平洋/ノーフォーク" }, // Norfolk Time
      //
      // GMT +12 plus details
      //
      { "Antarctica/McMurdo", "南極大陸/マクマード" }, // New Zealand time
      { "Asia/Anadyr", "アジア/アナディリ" }, // Anadyr Time
      { "Asia/Kamchatka", "アジア/カムチャツカ" }, // Petropavlovsk-Kamchatski Time
      { "Etc/GMT-12", "Etc/GMT-12" }, // Anadyr, Petropavlovsk-Kamchatski Time, without Daylight Savings Adjustments
      { "NST", "NST" }, // New Zealand Standard Time
      { "Pacific/Auckland", "太平洋/オークランド" }, // New Zealand time
      { "Pacific/Fiji", "太平洋/フィジー" }, // Fiji Time
      { "Pacific/Funafuti", "太平洋/フナフティ" }, // Tuvalu Time
      { "Pacific/Kwajalein", "太平洋/クウェジェリン環礁" }, // Marshall Islands Time
      { "Pacific/Majuro", "太平洋/マジュロ" }, // Marshall Islands Time
      { "Pacific/Nauru", "太平洋/ナウル" }, // Nauru Time
      { "Pacific/Tarawa", "太平洋/タラワ島" }, // Gilbert Island Time
      { "Pacific/Wake", "太平洋/ウェーク島" }, // Wake Time
      { "Pacific/Wallis", "太平洋/ウォリス" }, // Wallis and Futuna Time
      //
      // GMT + 12:45
      //
      { "Pacific/Chatham", "太平洋/チャタム" }, // Chatham Standard Time (New Zealand)
      //
      // GMT + 13
      //
      { "Etc/GMT-13", "Etc/GMT-13" }, //Pacific/Enderbury&Pacific/Tongatapu Time
      { "Pacific/Enderbury", "太平洋/エンダベリー島" }, // Phoenix Islands Time
      { "Pacific/Tongatapu", "太平洋/トンガタプ" }, // Tonga Time
      //
      // GMT +14
      //
      { "Etc/GMT-14", "Etc/GMT-14" }, //Pacific/Kiritimati Time
      { "Pacific/Kiritimati", "太平洋/キリティマティ島" }, // Line Island Time

      //----- Samoa -------

      { "Pacific/Samoa", "太平洋/サモア" }, // Samoa Standard Time Zone
      { "US/Samoa", "US/サモア" }, // Samoa Standard Time Zone

      //----- Alias time zone IDs -------
      //
      { "America/Atka", "アメリカ/アトカ島" },         // alias to America/Adak
      { "SystemV/HST10", "SystemV/HST10" },             // alias to Pacific/Honolulu
      { "US/Aleutian", "US/アリューシャン列島" },      // alias to America/Adak
      { "US/Hawaii", "US/ハワイ" },                     // alias to Pacific/Honolulu
      { "SystemV/YST9", "SystemV/YST9" },               // GMT-9 w/o Daylight saving time (Old System V)
      { "SystemV/YST9YDT", "SystemV/YST9YDT" },         // GMT-9 w/DST (Old System V)
      { "US/Alaska", "US/アラスカ" },                   // alias to America/Anchorage
      { "America/Ensenada", "アメリカ/エンセナダ" },    // alias to America/Tijuana
      { "Canada/Pacific", "カナダ/太平洋" },            // alias to America/Vancouver
      { "Canada/Yukon", "カナダ/ユーコン" },            // alias to America/Whitehorse
      { "Mexico/BajaNorte", "メキシコ/BajaNorte" },     // alias to America/Tijuana
      { "PST8PDT", "PST8PDT" },                         // Pacific Standard Time and Pacific Daylight Time
      { "SystemV/PST8", "SystemV/PST8" },               // alias to Pacific/Pitcairn (no daylight saving time)(old system v)
      { "SystemV/PST8PDT", "SystemV/PST8PDT" },         // alias to PST8PDT (old system V)
      { "US/Pacific", "US/太平洋" },                    // alias to America/Los_Angeles
      { "US/Pacific-New", "US/Pacific-New" },           // alias to America/Los_Angeles
      { "America/Shiprock", "アメリカ/Shiprock" },      // alias to America/Denver
      { "Canada/Mountain", "カナダ/山岳部" },           // alias to America/Edmonton
      { "MST7MDT", "MST7MDT" },                         // Mountain Standard Time and Mountain Daylight Time
      { "Mexico/BajaSur", "メキシコ/BajaSur" },         // alias to America/Mazatlan
      { "Navajo", "ナバホ" },                           // alias to America/Denver
      { "SystemV/MST7", "SystemV/MST7" },               // alias to America/Chihuahua (old system v)
      { "SystemV/MST7MDT", "SystemV/MST7MDT" },         // alias to MST7MDT (old system v)
      { "US/Arizona", "US/アリゾナ" },                  // alias to America/Phoenix
      { "US/Mountain", "US/山岳部" },                   // alias to America/Denver
      { "America/North_Dakota/Center",                  // Central Time
        "アメリカ/ノースダコタ/中部" },
      { "CST6CDT", "CST6CDT" },                         // Central Standard Time and Central Daylight Time
      { "Canada/Central", "カナダ/中部" },              // alias to America/Winnipeg
      { "Canada/East-Saskatchewan",                     // alias to America/Regina
        "カナダ/サスカチュワン州東部" },
      { "Canada/Saskatchewan", "カナダ/サスカチュワン州" }, // alias to America/Regina
      { "Chile/EasterIsland", "チリ/イースター島" },    // alias to Pacific/Easter
      { "Mexico/General", "メキシコ/一般" },            // alias to America/Mexico_City
      { "SystemV/CST6", "SystemV/CST6" },               // alias to America/Regina (old system v)
      { "SystemV/CST6CDT", "SystemV/CST6CDT" },         // alias to CST6CDT (old system v)
      { "US/Central", "US/中部" },                      // alias to America/Chicago
      { "America/Fort_Wayne", "アメリカ/フォートウェーン" }, // alias to America/Indianapolis
        { "America/Indiana/Indianapolis", "アメリカ/インディアナ/インディアナポリス" },
      { "America/Kentucky/Louisville",                  // alias to America/Louisville
        "アメリカ/ケンタッキー/ルイビル" },
      { "America/Knox_IN", "アメリカ/Knox IN" },        // alias to America/Indiana/Knox
      { "Brazil/Acre", "ブラジル/アクレ州" },           // alias to America/Rio_Branco
      { "Canada/Eastern", "カナダ/東部" },              // alias to America/Montreal
      { "Cuba", "キューバ" },                           // alias to America/Havana
      { "EST5EDT", "EST5EDT" },                         // Eastern Standard Time and Eastern Daylight Time
      { "Jamaica", "ジャマイカ" },                      // alias to America/Jamaica
      { "SystemV/EST5", "SystemV/EST5" },               // alias to America/Panama (old system v)
      { "SystemV/EST5EDT", "SystemV/EST5EDT" },         // alias to EST5EDT (old system v)
      { "US/East-Indiana", "US/インディアナ東部" },     // alias to America/Indianapolis
      { "US/Eastern", "US/東部" },                      // alias to America/New_York
      { "US/Indiana-Starke", "US/Indiana-Starke" },     // alias to America/Indiana/Knox
      { "US/Michigan", "US/ミシガン" },                 // alias to America/Detroit
      { "America/Virgin", "アメリカ/バージン諸島" },    // alias to America/St_Thomas
      { "Brazil/West", "ブラジル/西部" },               // alias to America/Manaus
      { "Canada/Atlantic", "カナダ/大西洋" },           // alias to America/Halifax
      { "Chile/Continental", "チリ/Continental" },      // alias to America/Santiago
      { "SystemV/AST4", "SystemV/AST4" },               // alias to America/Puerto_Rico
      { "SystemV/AST4ADT", "SystemV/AST4ADT" },         // Atlantic Daytime/standard time (Old System V)
      { "Canada/Newfoundland", 
          "カナダ/ニューファンドランド州" },           // GMT-3:30 w/NST,NDT (Canada)
      
      { "Antarctica/Rothera", "南極大陸/ロデラ基地" }, // Rothera Time
      { "Brazil/East", "ブラジル/東部" },               // alias to America/Sao_Paulo
      
      //----- Shorthand forms for selected specific time zones -------

      { "Brazil/DeNoronha", "ブラジル/DeNoronha" }, // alias of America/Noronha
      { "America/Danmarkshavn", "アメリカ/Danmarkshavn" }, // Danmarkshavn, Greenland
      { "Eire", "アイレ" }, // Alias of Europe/Dublin as listed by ICU
      { "Etc/GMT+0", "Etc/GMT+0" }, // Alias of Etc/GMT as listed by ICU
      { "Etc/GMT-0", "Etc/GMT-0" }, // Alias of Etc/GMT as listed by ICU
      { "Etc/GMT0", "Etc/GMT0" }, // Alias of Etc/GMT as listed by ICU
      { "Etc/Greenwich", "Etc/グリニッジ" }, // Alias of Etc/GMT as listed by ICU
      { "Etc/Universal", "Etc/Universal" }, // Alias of Etc/GMT as listed by ICU
      { "Etc/Zulu", "Etc/Zulu" }, // Alias of Etc/GMT as listed by ICU
      { "GB", "GB" }, // Alias of Europe/London as listed by ICU
      { "GB-Eire", "GB-アイレ" }, // Alias of Europe/London as listed by ICU
      { "GMT0", "GMT0" }, // Alias of Etc/GMT as listed by ICU
      { "Greenwich", "グリニッジ" }, // Alias of Etc/GMT as listed by ICU
      { "Iceland", "アイスランド" }, // Alias of Atlantic/Reykjavik as listed by ICU
      { "Portugal", "ポルトガル" }, // Alias of Europe/Lisbon as listed by ICU
      { "UCT", "協定世界時(UCT)" }, // timezone id for UTC
      { "Universal", "Universal" }, // Alias of Etc/GMT as listed by ICU
      { "Zulu", "Zulu" }, // Alias of Etc/GMT as listed by ICU
      { "Poland", "ポーランド" }, // Alias of Europe/Warsaw as listed by ICU
      //
      // Countries in two or three time zones
      //
      { "Asia/Istanbul", "アジア/イスタンブール" }, // timezone id for Turkey
      { "Asia/Tel_Aviv", "アジア/テルアビブ" }, // timezone id for Israel
      { "Egypt", "エジプト" }, // Alias of Africa/Cairo as listed by ICU
      { "Europe/Nicosia", "ヨーロッパ/ニコシア" }, // timezone id for Cyprus
      { "Israel", "イスラエル" }, // Alias of Asia/Jerusalem as listed by ICU
      { "Libya", "リビア" }, // Alias of Africa/Tripoli as listed by ICU
      { "Turkey", "トルコ" }, // Alias of Europe/Istanbul as listed by ICU
      { "W-SU" , "W-SU" }, // Alias of Europe/Moscow as listed by ICU
      { "Mideast/Riyadh87", "中東/リヤド87" }, // Alias of Asia/Riyadh87 as listed by ICU
      { "Mideast/Riyadh88", "中東/リヤド88" }, // Alias of Asia/Riyadh88 as listed by ICU
      { "Mideast/Riyadh89", "中東/リヤド89" }, // Alias of Asia/Riyadh89 as listed by ICU
      { "Iran", "イラン" }, // Alias of Asia/Tehran as listed by ICU
      //
      // Former Soviet Union
      //
      { "Asia/Oral", "アジア/Oral" }, // Oral Time
      { "Antarctica/Vostok", "南極/ボストーク基地" }, // Vostok Time
      { "Asia/Qyzylorda", "アジア/キジルオルダ" }, // Qyzylorda Time
      //
      // Indonesia
      //
      { "Asia/Pontianak", "アジア/Pontianak" }, // West Indonesia Time
      //
      // China
      //
      { "Asia/Chongqing", "アジア/重慶" }, // Alias of Asia/Chungking as listed by ICU
      { "Asia/Macau", "アジア/マカオ" }, // Alias of Asia/Macao as listed by ICU
      { "Asia/Makassar", "アジア/マカサール" }, // Alias of Asia/Ujung_Pandang as listed by ICU
      { "Australia/West", "オーストラリア/西部" }, // Alias of Australia/Perth as listed by ICU
      { "Hongkong", "ホンコン" }, // Alias of Asia/Hong_Kong as listed by ICU
      { "PRC", "PRC" }, // Alias of Asia/Shanghai as listed by ICU
      { "Singapore", "シンガポール" }, // Alias of Asia/Singapore as listed by ICU
      //
      // Mongolia
      //
      { "Asia/Choibalsan", "アジア/チョイバルサン" }, // Choibalsan Time
      //
      // Japan and Korea
      //
      { "Japan", "日本" }, // Alias of Asia/Tokyo as listed by ICU
      { "ROK", "ROK" }, // Alias of Asia/Seoul as listed by ICU
      //
      // Australia
      //
      { "Australia/North", "オーストラリア/北部" }, // Alias of Australia/Darwin as listed by ICU
      { "Australia/South", "オーストラリア/南部" }, // Alias of Australia/Adelaide as listed by ICU
      { "Australia/Yancowinna", "オーストラリア/Yancowinna" }, // Alias of Australia/Broken_Hill as listed by ICU
      
      //----- Sakhalin -----
      //
      { "Asia/Sakhalin", "アジア/サハリン" }, // Sakhalin Time
      
      //----- Australian Capital Territory and states -------
      { "Australia/ACT", "オーストラリア/ACT" }, 
      { "Australia/Canberra", "オーストラリア/キャンベラ" }, // Alias of Australia/ACT as listed by ICU
      { "Australia/NSW", "オーストラリア/NSW" }, // Alias of Australia/Sydney as listed by ICU
      { "Australia/Queensland", "オーストラリア/クイーンズランド州" }, // Alias of Australia/Brisbane as listed by ICU
      { "Australia/Tasmania", "オーストラリア/タスマニア州" }, // Alias of Australia/Hobart as listed by ICU
      { "Australia/Victoria", "オーストラリア/ビクトリア州" }, // Alias of Australia/Melbourne as listed by ICU
      { "Australia/LHI", "オーストラリア/LHI" }, // Alias of Australia/Lord_Howe as listed by ICU
      
      //----- Antarctica -----
      //
      { "Antarctica/South_Pole", "南極大陸/南極点" }, // Alias of Pacific/Auckland as listed by ICU
      //
      // Pacific Ocean
      //
      { "Kwajalein", "クワゼリン島" }, // Alias of Pacific/Kwajalein as listed by ICU
      { "NZ", "NZ" }, // Alias of Pacific/Auckland as listed by ICU
      { "NZ-CHAT", "NZ-CHAT" }, // Alias of Pacific/Chatham as listed by ICU
      
      //----- Ends with an empty entry -------
      //
      { "", "" }
      
   };
}
