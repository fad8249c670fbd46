/*
 * Supplies the Japanese text for installer messages as a Java resource bundle, keyed by task name
 * and message id. ResourceBundle lookups read the key and text pairs from one static table. Some
 * texts hold a {0} slot for a server name or log file path. Others end in a colon and space, so a
 * return code can follow them.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * The _ja suffix lets ResourceBundle.getBundle pick this class for a Japanese locale under the
 * base name com.ibm.I10N.InstallMessages. Any key not found here is looked up in the parent bundle
 * instead.
 */
public class InstallMessages_ja extends ListResourceBundle {

	   /**
	    * InstallMessages contents.
	    *
	    * Format: Label, Text. All entries must be strings/String
	    * constant concatenation only.
	    */
	   static final Object[][] contents =
		{
		   /* installITIM task messages */
		    {"installITIM.err1",		"少なくとも 1 つの引数が必要です: インストール、アンインストール、開始、または停止。"},
			{"installITIM.err2",		"IBM Security Identity Manager のデプロイでエラー。戻りコード: "},
			{"installITIM.err3",		"プラグイン構成の生成が戻りコードと共にエラー: "},
			{"installITIM.err4",		"IBM Security Identity Manager の開始でエラー。戻りコード: "},
			{"installITIM.err5",		"IBM Security Identity Manager の停止でエラー。戻りコード: "},
			{"installITIM.err6",		"アプリケーション IBM Security Identity Manager のアンインストールでエラー。戻りコード: "},
			{"installITIM.err7",		"IBM Security Identity Manager ワークフロー・クラスター名が不明であるか、\nワークフロー・クラスター名が指定されていません: "},
			{"installITIM.err8",		"IBM Security Identity Manager のデプロイがタイムアウトになりました。  確認してください。"},
			{"installITIM.err9",		"IBM Security Identity Manager の除去がタイムアウトになりました。  確認してください。"},
			{"installITIM.err10",	"Websphere Application Server への IBM Security Identity Manager アプリケーションのデプロイメントが失敗しました。\n詳しくは、ログ・ファイル {0} を確認してください。"},
			{"installITIM.err11",	"IBM Security Identity Manager を WebSphere Application Server から除去する際にエラーが発生しました。\n詳しくは、ログ・ファイル {0} を確認してください。"},
			{"installITIM.err12",	"IBM Eclipse ヘルプ・サブシステムのデプロイでエラー。戻りコード: "},
			{"installITIM.err13",	"IBM Eclipse ヘルプ・サブシステムのデプロイがタイムアウトになりました。  確認してください。"},
			{"installITIM.err14",	"IBM Eclipse ヘルプ・サブシステムの除去がタイムアウトになりました。  確認してください。"},
			{"installITIM.err15",	"アプリケーション IBM Eclipse ヘルプ・サブシステムのアンインストールで次の戻りコードが戻されました: "},

		   /* startStopWAS task messages */
			{"startStopWAS.err1",	"2 つの引き数が必要です: 開始または停止、およびサーバー名。"},
			{"startStopWAS.err2",	"WebSphere Application Server {0} の開始が戻りコードと共にエラー: "},
			{"startStopWAS.err3",	"WebSphere Application Server {0} の停止が戻りコードと共にエラー: "},
			{"startStopWAS.err4",	"WebSphere Application Server {0} の開始がタイムアウトになりました。  確認してください。"},
			{"startStopWAS.err5",	"WebSphere Application Server {0} の停止がタイムアウトになりました。  確認してください。"},

		   /* startStopIHS task messages */
			{"startStopIHS.err1",	"IBM HTTP Server の開始が戻りコードと共にエラー: "},
			{"startStopIHS.err2",	"IBM HTTP Server の停止が戻りコードと共にエラー: "},
			{"startStopIHS.err3",	"IBM HTTP Server の開始がタイムアウトになりました。  IBM HTTP Serverが開始されていることを確認してください。"},

			/* installAgentlessAdapters task messages */
			{"installAgentlessAdapters.auto.true",			"エージェントレス・アダプターがインストールされます。  アダプター・プロファイルは、自動的にインストールされます。  手動での手順については、「IBM Security Identity Manager インストールと構成のガイド」を参照してください。"},
			{"installAgentlessAdapters.auto.false",			"エージェントレス・アダプターはインストールされません。  アダプター・プロファイルは、自動的にインストールされます。  手動での手順については、「IBM Security Identity Manager インストールと構成のガイド」を参照してください。"},
			{"installAgentlessAdapters.upgrade.none",		"ここでは、エージェントレス・アダプターおよびプロファイルはアップグレードされません。 詳しくは、アダプターの資料を参照してください。"},

			/* installSharedAccessModule task messages */
			{"installSharedAccessModule.auto.true",			"共有アクセス・モジュールが使用可能になります。手動での手順については、「IBM Security Identity Manager インストールと構成のガイド」を参照してください。"},
			{"installSharedAccessModule.auto.false",		"共有アクセス・モジュールが使用可能になりません。手動での手順については、「IBM Security Identity Manager インストールと構成のガイド」を参照してください。"}
		};

		   /**
		    * ListResourceBundle calls this once and builds its key map from the rows. Each row
		    * must be exactly a String key and then its text.
		    */
		   @Override
		   public Object[][] getContents() {
		    // This returns the static table itself and not a copy, so changing a row would change
		    // the text every later lookup sees.
		    return contents;
		   }
}
