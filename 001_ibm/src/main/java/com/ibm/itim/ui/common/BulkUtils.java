/*
 * Static helpers for bulk import and export of access data in the console. They map a launch
 * source to an entity type, rethrow a failure recorded in session attributes, and add or remove a
 * ConsoleTaskCloseEventListener on the mediator of the console kept under the "console.page"
 * session attribute. They also check whether any import or export task is launched and copy the
 * instructions of the view stored in the session onto the page's "titledlayout" component.
 * Download file names are encoded by a scheme chosen from the request's User-Agent header.
 */
package com.ibm.itim.ui.common;

import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.psw.wcl.core.layout.WTitledLayout;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.bulk.ConsoleTaskCloseEventListener;
import com.ibm.itim.ui.view.bulk.ExportAccessDataView;
import com.ibm.itim.ui.view.bulk.ImportAccessDataView;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcl.core.AWPage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.mail.internet.MimeUtility;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class BulkUtils {
    /**
     * retrieve the bulkEntityType by the launchSource, because the import file
     * format is entity dependent, so this entityType is necessary for import process
     *
     * @param launchSource
     * @return one of SERVICE, GROUP, ROLE
     */
    public final static BulkProcessDetails.EntityType getEntityType(final String launchSource) {
        // Stays null for any launch source other than the three listed, including null, and that
        // null entity type is passed on unchanged by addImportTaskCloseListener and
        // addExportTaskCloseListener.
        BulkProcessDetails.EntityType entityType = null;
        if ("manageServices".equals(launchSource)) {
            entityType = BulkProcessDetails.EntityType.SERVICE;
        } else if ("manageGroups".equals(launchSource)) {
            entityType = BulkProcessDetails.EntityType.GROUP;
        } else if ("manageRoles".equals(launchSource)) {
            entityType = BulkProcessDetails.EntityType.ROLE;
        }
        return entityType;
    }

    /**
     * @return a unique long
     */
    public final static long genUniqueId() {
        // Uniqueness comes entirely from the shared GUIDGenerator instance; nothing here checks or
        // stores the ids.
        return GUIDGenerator.gInstance().guid();
    }

    /**
     * @param sw
     * @throws ITIMUIException
     */
    public final static void confirmImportNotFailed(SessionWrapper sw) throws ITIMUIException {
        String importState = (String) sw.getAttribute("BULK_IMPORT_STATE");
        // Only the exact string "ERROR" counts as failure; a missing state or any other value
        // returns normally, and the exception stored under BULK_IMPORT_ERROR is rethrown as is,
        // keeping its message and cause.
        if ("ERROR".equals(importState)) {
            ITIMUIException uiException = (ITIMUIException) sw
            .getAttribute("BULK_IMPORT_ERROR");
            throw uiException;
        }
    }

    /**
     * @param sw
     * @throws ITIMUIException
     */
    public final static void confirmExportNotFailed(SessionWrapper sw) throws ITIMUIException {
        String exportState = (String) sw.getAttribute("BULK_EXPORT_STATE");
        // Same check as for import, read from the export state and error attributes.
        if ("ERROR".equals(exportState)) {
            ITIMUIException uiException = (ITIMUIException) sw
            .getAttribute("BULK_EXPORT_ERROR");
            throw uiException;
        }
    }

    /**
     * @param sw
     * @param launchSource
     */
    public final static void addImportTaskCloseListener(SessionWrapper sw, String launchSource) {
        addTaskCloseListener(sw, BulkProcessDetails.ProcessType.IMPORT, getEntityType(launchSource));
    }

    /**
     *
     * @param sw
     * @param launchSource
     */
    public final static void addExportTaskCloseListener(SessionWrapper sw, String launchSource) {
        addTaskCloseListener(sw, BulkProcessDetails.ProcessType.EXPORT, getEntityType(launchSource));
    }

    /**
     * @param sw
     * @param processType
     * @param entityType
     */
    private final static void addTaskCloseListener(SessionWrapper sw, BulkProcessDetails.ProcessType processType,
                                                       BulkProcessDetails.EntityType entityType) {
        // When the session has no console or the console has no mediator, nothing is registered
        // and nothing reports it.
        CctConsole console = (CctConsole) sw.getSession().getAttribute("console.page");
        if (null != console) {
            WccMediator mediator = console.getConsoleMediator();
            if (null != mediator) {
                // Each call adds a new listener instance, so calling twice for the same task
                // registers two handlers; the listener carries the session wrapper and the process
                // and entity types so it can act for this bulk task when the console closes a
                // task.
                mediator.addEventHandler("TASK_CLOSED_EVENT", new ConsoleTaskCloseEventListener(sw,
                        processType, entityType));
            }
        }
    }

    /**
     * @param session
     * @param listener
     */
    public final static void removeTaskCloseListener(HttpSession session, ConsoleTaskCloseEventListener listener) {
        // Removal needs the same instance that was registered; a null listener, console or
        // mediator makes this a no-op.
        if (listener != null) {
            CctConsole console = (CctConsole) session.getAttribute("console.page");
            if (console != null) {
                WccMediator mediator = console.getConsoleMediator();
                if (mediator != null) {
                    mediator.removeEventHandler("TASK_CLOSED_EVENT", listener);
                }
            }
        }
    }

    public static String getEncodedFileName(String fileName, HttpServletRequest request) throws UnsupportedEncodingException{

        String encodedFileName = fileName;
        // With no request, no User-Agent, or an agent matching neither check, the name is returned
        // unchanged. Lowercasing makes the checks case-insensitive: an agent containing "MSIE"
        // gets URL encoding, where a space becomes "+", while one containing "Firefox" gets MIME
        // "B" encoding in UTF-8; "msie" is tested first, so an agent with both words gets URL
        // encoding.
        if (request != null) {
            String userAgent = request.getHeader("User-Agent");
            if (userAgent != null) {
                userAgent = userAgent.toLowerCase();
                if(userAgent.indexOf("msie") > -1){ //IE
                    encodedFileName = URLEncoder.encode(fileName, "UTF-8");
                }
                else if(userAgent.indexOf("firefox") > -1){ //firefox
                	encodedFileName = MimeUtility.encodeText(fileName, "UTF-8", "B");
                }
            }
        }
        return encodedFileName;
    }

    /**
     * @param session
     * @return whether any export access data task is active or not.
     */
    public static boolean isExportTaskActive(final HttpSession session) {
        CctConsole console = (CctConsole) session.getAttribute("console.page");
        // True as soon as any of the three export task ids (services, roles, groups) is reported
        // launched; the checks stop at the first hit.
        return PSUtils.isTaskLaunched(console, "MANAGE_SERVICES-EXPORT_ACCESS_DATA") ||
               PSUtils.isTaskLaunched(console, "MANAGE_ROLES-EXPORT_ACCESS_DATA") ||
               PSUtils.isTaskLaunched(console, "SET_SYSTEM_SECURITY-MANAGE_GROUPS-EXPORT_ACCESS_DATA");
    }

    /**
     * @param session
     * @return whether any import access data task is active or not.
     */
    public static boolean isImportTaskActive(final HttpSession session) {
        CctConsole console = (CctConsole) session.getAttribute("console.page");
        // Same check over the three import task ids.
        return PSUtils.isTaskLaunched(console, "MANAGE_SERVICES-IMPORT_ACCESS_DATA") ||
               PSUtils.isTaskLaunched(console, "MANAGE_ROLES-IMPORT_ACCESS_DATA") ||
               PSUtils.isTaskLaunched(console, "SET_SYSTEM_SECURITY-MANAGE_GROUPS-IMPORT_ACCESS_DATA");
    }

    /**
     * @param sessionWrapper
     * @param page
     * @return true if the instructions were updated.
     */
    public static final boolean updateExportInstructions(SessionWrapper sessionWrapper, AWPage page) {
        // Returns false without touching the page when the session is destroyed or no export view
        // is stored.
        if (sessionWrapper.isDestroyed())
            return false;
        ExportAccessDataView view = (ExportAccessDataView) sessionWrapper
                .getAttribute("export_access_data_view");
        if (view == null)
            return false;
        String state = (String) sessionWrapper.getAttribute("BULK_EXPORT_STATE");
        // The view rebuilds its instructions from the current export state, which is null if no
        // state was stored yet.
        view.setupInstructions(state);
        WTitledLayout titledlayout = (WTitledLayout) page
                .findComponentById("titledlayout");
        if (null != titledlayout) {
            titledlayout.setDescription(view.getInstructions());
        }
        // True once the view is updated, even when the page has no "titledlayout" component and so
        // nothing is shown.
        return true;
    }

    /**
     * Similar as function updateExportInstructions
     *
     * @param sessionWrapper
     * @param page
     * @return true if the instructions were updated.
     */
    public static final boolean updateImportInstructions(SessionWrapper sessionWrapper, AWPage page) {
        // Same order as for export: a destroyed session or a missing import view returns false
        // before the state is read.
        if (sessionWrapper.isDestroyed())
            return false;
        ImportAccessDataView view = (ImportAccessDataView) sessionWrapper
                .getAttribute("import_access_data_view");
        if (view == null)
            return false;
        String state = (String) sessionWrapper.getAttribute("BULK_IMPORT_STATE");
        view.setupInstructions(state);
        WTitledLayout titledlayout = (WTitledLayout) page
                .findComponentById("titledlayout");
        if (null != titledlayout) {
            titledlayout.setDescription(view.getInstructions());
        }
        return true;
    }
}
