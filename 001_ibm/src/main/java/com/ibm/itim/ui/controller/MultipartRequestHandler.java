package com.ibm.itim.ui.controller;

import com.ibm.itim.adhocreport.AdhocReportException;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

/**
 * Reads a multi-part request (a form with files): the URL's parameters and its fields become parameters, each file is saved in
 * the directory under its own name. fileType is the extension the files must have ("csv", "jar"), or ""
 * for any.
 */
public class MultipartRequestHandler {

    private final Map<String, List<String>> parameters = new LinkedHashMap<String, List<String>>();
    private final Map<String, String> files = new LinkedHashMap<String, String>();
    private ITIMUIException error;

    public MultipartRequestHandler(HttpServletRequest request, String directory, String fileType)
            throws IOException, AdhocReportException, ITIMUIException {
        // the parameters of the URL (the trigger of the form's action) come first
        for (String pair : request.getQueryString() == null ? new String[0] : request.getQueryString().split("&")) {
            int eq = pair.indexOf('=');
            String key = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            parameters.computeIfAbsent(key, k -> new ArrayList<String>()).add(eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        try {
            for (Part part : request.getParts()) {
                String submitted = part.getSubmittedFileName();
                if (submitted == null) {
                    List<String> values = parameters.get(part.getName());
                    if (values == null) {
                        parameters.put(part.getName(), values = new ArrayList<String>());
                    }
                    try (java.io.InputStream in = part.getInputStream()) {
                        values.add(new String(in.readAllBytes(), "UTF-8"));
                    }
                    continue;
                }
                String name = new File(submitted.replace('\\', '/')).getName();
                if (name.length() == 0) {
                    error = new ITIMUIException("BAD_MULTIPART_REQUEST");
                    continue;
                }
                if (fileType.length() > 0 && !name.toLowerCase().endsWith("." + fileType.toLowerCase())) {
                    throw new ITIMUIException("INVALID_" + fileType.toUpperCase() + "_FILE_NAME");
                }
                // Part.write names a file relative to the container's upload location; the file goes to the directory
                try (java.io.InputStream in = part.getInputStream()) {
                    java.nio.file.Files.copy(in, new File(directory, name).toPath(),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                files.put(part.getName(), name);
            }
        } catch (ServletException e) {
            throw new AdhocReportException(e.getMessage(), e);
        }
    }

    /** The names of the file fields. */
    public Enumeration getFileNames() {
        return Collections.enumeration(files.keySet());
    }

    /** The name under which the file of the field is saved, or null. */
    public String getFilesystemName(String field) {
        return files.get(field);
    }

    /** Why a file field brought no file, or null. */
    public ITIMUIException getError() {
        return error;
    }

    public String getParameter(String name) {
        List<String> values = parameters.get(name);
        return (values == null) ? null : values.get(0);
    }

    public Enumeration getParameterNames() {
        return Collections.enumeration(parameters.keySet());
    }

    public String[] getParameterValues(String name) {
        List<String> values = parameters.get(name);
        return (values == null) ? null : values.toArray(new String[0]);
    }
}
