/*
 * Holds Traditional Chinese (Taiwan) message text for installing, deploying, starting, stopping
 * and removing an identity-management application, its application server, its HTTP server and its
 * help subsystem, plus notices about adapters and an access module. Callers look up a text by its
 * dotted key. Some texts carry a {0} slot for a server name or log file path. Others end in a
 * colon and a space so a return code can be appended.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class from its _zh_TW name suffix when the requested
 * locale is zh_TW. Any key that is not found here is looked up in the parent bundles.
 */
public class InstallMessages_zh_TW extends ListResourceBundle {
    /**
     * Each row is a key and a text pair. Keys are grouped by a prefix naming the operation and a
     * suffix naming the case.
     */
    static final Object[][] contents = {
            {"installITIM.err1", "至少需要一個引數：安裝、解除安裝、啟動或停止。"},
            {"installITIM.err2", "部署 IBM Security Identity Manager 時發生錯誤，回覆碼為： "},
            {"installITIM.err3", "在產生外掛程式配置時發生錯誤，回覆碼為： "},
            {"installITIM.err4", "啟動 IBM Security Identity Manager 時發生錯誤，回覆碼為： "},
            {"installITIM.err5", "停止 IBM Security Identity Manager 時發生錯誤，回覆碼為： "},
            {"installITIM.err6", "解除安裝應用程式 IBM Security Identity Manager 時傳回回覆碼： "},
            {"installITIM.err7", "不明 IBM Security Identity Manager 工作流程叢集名稱，\n或未指定工作流程叢集名稱： "},
            {"installITIM.err8", "部署 IBM Security Identity Manager 時發生逾時。  請檢查。"},
            {"installITIM.err9", "移除 IBM Security Identity Manager 時發生逾時。  請檢查。"},
            {"installITIM.err10", "將 IBM Security Identity Manager 應用程式部署到 Websphere Application Server 失敗。\n如需相關資訊，請檢查日誌檔 {0}。"},
            {"installITIM.err11", "從 WebSphere Application Server 移除 IBM Security Identity Manager 期間發生錯誤。\n如需相關資訊，請檢查日誌檔 {0}。"},
            {"installITIM.err12", "在部署 IBM Eclipse 說明子系統時發生錯誤，回覆碼為： "},
            {"installITIM.err13", "在部署 IBM Eclipse 說明子系統時發生逾時。  請檢查。"},
            {"installITIM.err14", "在移除 IBM Eclipse 說明子系統時發生逾時。  請檢查。"},
            {"installITIM.err15", "解除安裝應用程式 IBM Eclipse 說明子系統時傳回回覆碼： "},

            {"startStopWAS.err1", "需要兩個引數：啟動或停止，和伺服器名稱。"},
            {"startStopWAS.err2", "在啟動 WebSphere Application Server {0} 時發生錯誤，回覆碼為： "},
            {"startStopWAS.err3", "在停止 WebSphere Application Server {0} 時發生錯誤，回覆碼為： "},
            {"startStopWAS.err4", "在啟動 WebSphere Application Server {0} 時發生逾時。  請檢查。"},
            {"startStopWAS.err5", "在停止 WebSphere Application Server {0} 時發生逾時。  請檢查。"},

            {"startStopIHS.err1", "在啟動 IBM HTTP Server 時發生錯誤，回覆碼為： "},
            {"startStopIHS.err2", "在停止 IBM HTTP Server 時發生錯誤，回覆碼為： "},
            {"startStopIHS.err3", "在啟動 IBM HTTP Server 時發生逾時。  請確定已啟動 IBM HTTP Server。"},

            {"installAgentlessAdapters.auto.true", "將安裝無代理程式的配接器。  會自動安裝配接器設定檔。  如需手動步驟，請參閱「IBM Security Identity Manager 安裝與配置手冊」。"},
            {"installAgentlessAdapters.auto.false", "不會安裝無代理程式的配接器。  會自動安裝配接器設定檔。  如需手動步驟，請參閱「IBM Security Identity Manager 安裝與配置手冊」。"},
            {"installAgentlessAdapters.upgrade.none", "無代理站配接器和設定檔不是在這裡升級。 如需詳細指示，請參閱「配接器」文件。"},
            {"installSharedAccessModule.auto.true", "將啟用「共用存取模組」。如需手動步驟，請參閱「IBM Security Identity Manager 安裝與配置手冊」。"},
            {"installSharedAccessModule.auto.false", "不會啟用「共用存取模組」。如需手動步驟，請參閱「IBM Security Identity Manager 安裝與配置手冊」。"}};

    /**
     * ListResourceBundle calls this method when it builds its key lookup table.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
