// Stand-in for the HTML text extractor com.ibm.hrl.utils.HTMLParse: gives the text of a markup
// fragment, with tags dropped and the common character entities decoded.
package com.ibm.hrl.utils.HTMLParse;

public class HTMLParse {
    private final String text;

    public HTMLParse(StringBuffer html) {
        String s = html.toString().replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ");
        s = s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        text = s.replaceAll("\\s+", " ").trim();
    }

    public String getText() {
        return text;
    }
}
