package com.ibm.itim.adhocreport;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.xmlgraphics.util.MimeConstants;

/**
 * Makes a report's output from its data: CSV (the column labels, then the rows the report manager
 * made) and PDF (the report's XML rendered by FOP through the stylesheet's XSL-FO).
 */
public class AdhocReportGenerator {

    private static FopFactory fopFactory;

    private AdhocReportGenerator() {
    }

    public static String readFileToString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** One CSV field: quoted when it holds a comma, quote or line break. */
    public static String csvField(String value) {
        if (value == null) {
            return "";
        }
        if (value.indexOf(',') < 0 && value.indexOf('"') < 0 && value.indexOf('\n') < 0 && value.indexOf('\r') < 0) {
            return value;
        }
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    /** The CSV report: the line of column labels (entity.attribute) of the template, then the data. */
    public static String getCSV(int reportId, String reportData, AdhocReportTemplate reportTemplate,
            AuthenticationObject signedToken, Locale locale) {
        StringBuilder csv = new StringBuilder();
        if (reportTemplate != null) {
            for (int i = 0; i < reportTemplate.getColumns().size(); i++) {
                csv.append(i == 0 ? "" : ",").append(csvField(reportTemplate.getColumns().get(i).getColumnName()));
            }
            csv.append("\r\n");
        }
        return csv.append(reportData).toString();
    }

    /** The PDF of the report's XML, rendered through the XSL-FO stylesheet xsl. */
    public static byte[] getPDF(int reportId, String reportXML, AdhocReportTemplate reportTemplate,
            AuthenticationObject signedToken, Locale locale, String xsl) throws FOPException, TransformerException {
        synchronized (AdhocReportGenerator.class) {
            if (fopFactory == null) {
                fopFactory = FopFactory.newInstance(new File(".").toURI());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Fop fop = fopFactory.newFop(MimeConstants.MIME_PDF, out);
        Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(new StringReader(xsl)));
        transformer.transform(new StreamSource(new StringReader(reportXML)), new SAXResult(fop.getDefaultHandler()));
        return out.toByteArray();
    }
}
