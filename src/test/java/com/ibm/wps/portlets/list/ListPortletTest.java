/*
 * Runs the list portlet inside the example portal on an embedded Jetty with JSP, and drives it by
 * HTTP the way a browser would. start copies the web application into a temporary directory and
 * mounts one portal servlet for each settings array. get, saveItem and link then move through the
 * pages, with links and form fields pulled out of the returned HTML by regular expressions. The
 * portal field and the client field are shared state. Tests reassign portal to aim at another
 * servlet path, and replace client to start a fresh session. rows reads the visible item names,
 * and most assertions compare those names against the expected order.
 */
package com.ibm.wps.portlets.list;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.apache.jetspeed.portlet.ExamplePortal;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The list portlet in the example portal, its JSPs rendered: a list made from a template, two
 * items added, one edited, the view sorted, searched and filtered, an item deleted.
 */
class ListPortletTest {

    /**
     * JUnit gives each test its own empty directory. That holds the copied web application and any
     * file store, so tests do not see each other's files.
     */
    @TempDir
    Path dir;

    /**
     * Cookies hold the portal session. Replacing this client drops the session, which is how the
     * tests act out a user's next visit.
     */
    private HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    private String portal;

    /**
     * Links taken from HTML carry &amp; between parameters. It is turned back into & before the
     * request goes out. Any answer other than 200 fails the test and shows the body.
     */
    private String get(String query) throws Exception {
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(URI.create(portal + query.replace("&amp;", "&")))
                .header("Accept-Language", "en").build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode(), r.body());
        return r.body();
    }

    /** Posts the item form of the page as the browser would, with the text field set to the value. */
    private String saveItem(String form, String value) throws Exception {
        return saveItem(form, value, "");
    }

    /** ... and each file input given the file ("": left empty, as a browser sends it). */
    private String saveItem(String form, String value, String file) throws Exception {
        // The boundary comes from nanoTime so that it is unlikely to turn up in any field value.
        String boundary = "----lp" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        Map<String, String> fields = new LinkedHashMap<>();
        // Every text input gets the given value, while hidden inputs keep the value the page gave
        // them. The map keeps form order, and a repeated name keeps its first place but takes the
        // last value.
        for (Matcher m = Pattern.compile("<input type=\"(hidden|text)\" name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form); m.find();)
            fields.put(m.group(2), m.group(1).equals("text") ? value : m.group(3));
        // Only the first option of each select is matched. That option's value is sent, or its
        // text when it has no value attribute, just as a browser sends an untouched select.
        for (Matcher m = Pattern.compile("<select name=\"([^\"]+)\"><option(?: value=\"([^\"]*)\")?[^>]*>([^<]*)").matcher(form); m.find();)
            fields.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        for (Map.Entry<String, String> f : fields.entrySet())
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"\r\n\r\n" + f.getValue() + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        // Textareas are sent empty. Each file input is sent with the given file name, and with the
        // content "log of " plus that name. When the name is empty, both the filename and the
        // content are empty.
        for (Matcher m = Pattern.compile("<textarea name=\"([^\"]+)\">|<input type=\"file\" name=\"([^\"]+)\">").matcher(form); m.find();)
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + (m.group(1) != null ? m.group(1) + "\"\r\n\r\n"
                    : m.group(2) + "\"; filename=\"" + file + "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + (file.isEmpty() ? "" : "log of " + file))
                    + "\r\n").getBytes(StandardCharsets.UTF_8));
        // The closing boundary ends with two dashes. Without it the server would not see the end
        // of the multipart body.
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(URI.create(portal + "?action=viewSaveItem"))
                .header("Accept-Language", "en").header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode(), r.body());
        return r.body();
    }

    /** The texts of the first column of the item rows. */
    private static List<String> rows(String page) {
        List<String> rows = new ArrayList<>();
        // The non-greedy, DOTALL match takes the first link text after each item row's opening
        // tag, even across line breaks.
        for (Matcher m = Pattern.compile("<tr class=\"item\">.*?<a href=\"[^\"]*\">([^<]*)</a>", Pattern.DOTALL).matcher(page); m.find();)
            rows.add(m.group(1));
        return rows;
    }

    private static String link(String page, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(page);
        assertTrue(m.find(), pattern);
        // Only the query is kept, from the '?' on. For example, /wps/portal?a=1 becomes ?a=1,
        // which get then appends to the current portal URL.
        return m.group(1).substring(m.group(1).indexOf('?'));
    }

    /** Starts the web application with one example portal at each path, the path followed by its settings (name, value, ...). */
    private Server start(String[]... portals) throws Exception {
        Path web = dir.resolve("web");
        // Files.walk lists a directory before its contents, so each directory is copied (as an
        // empty one) before its files. Entries that already exist are skipped, which is what lets
        // a second start in the same test reuse the directory.
        try (Stream<Path> files = Files.walk(Paths.get("001_ibm/src/main/webapp"))) {
            for (Path p : (Iterable<Path>) files::iterator)
                if (!Files.exists(web.resolve(Paths.get("001_ibm/src/main/webapp").relativize(p).toString())))
                    Files.copy(p, web.resolve(Paths.get("001_ibm/src/main/webapp").relativize(p).toString()));
        }
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext(web.toString(), "/wps");
        webapp.setParentLoaderPriority(true);
        webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
        // Each array holds a servlet path followed by name/value pairs. For {"/portal", "user",
        // "alice"} the loop runs once, with i = 1, and sets user=alice. A trailing name that has
        // no value is ignored.
        for (String[] settings : portals) {
            ServletHolder holder = webapp.addServlet(ExamplePortal.class, settings[0]);
            holder.setInitParameter("portlet", ListPortlet.class.getName());
            for (int i = 1; i + 1 < settings.length; i += 2)
                holder.setInitParameter(settings[i], settings[i + 1]);
        }
        server.setHandler(webapp);
        server.start();
        return server;
    }

    @Test
    void listFromTemplateWithItemsSortedFilteredAndDeleted() throws Exception {
        // The template setting is what makes the first view show the heading Invitations before
        // any list has been saved.
        Server server = start(new String[] {"/portal", "user", "alice", "ListTemplateDefault", "List:Invitation"});
        try {
            portal = server.getURI().resolve("/wps/portal").toString();

            // the list comes from the template; saving its properties creates it in the (content) repository
            assertTrue(get("?mode=view").contains("<h2 id=\"listName\">Invitations</h2>"));
            get("?action=configPropertiesSave&configListName=Party");
            assertEquals("Party", get("?mode=title"));

            // two items added, the second one changed
            saveItem(get("?viewView=viewNewItem"), "Adam");
            String page = saveItem(get("?viewView=viewNewItem"), "Zoe");
            assertEquals(List.of("Adam", "Zoe"), rows(page));
            // itemPositionInCache=1 picks the edit link of the second row, Zoe, which is then
            // saved as Yves.
            page = saveItem(get(link(page, "<a class=\"edit\" href=\"([^\"]*itemPositionInCache=1)\"")), "Yves");
            assertEquals(List.of("Adam", "Yves"), rows(page));

            // sorting by the column (first descending), then the other way round
            String sort = link(page, "<a class=\"sort\" href=\"([^\"]*)\"");
            assertEquals(List.of("Yves", "Adam"), rows(get(sort)));
            assertEquals(List.of("Adam", "Yves"), rows(get(sort)));

            // searching, and filtering the column
            get("?action=viewShowSearch");
            assertEquals(List.of("Adam"), rows(get("?action=viewApplySearch&searchText=Adam")));
            assertEquals(2, rows(get("?action=viewHideSearch")).size());
            page = get("?action=viewShowFilters");
            // The encoded all-values token in the filter link is swapped for Yves. It is swapped
            // back below to clear the filter.
            String filter = link(page, "<a class=\"filter\" href=\"([^\"]*)\"").replace("%28%28%28%28%28%28All%29%29%29%29%29%29", "Yves");
            assertEquals(List.of("Yves"), rows(get(filter)));
            page = get(filter.replace("Yves", "%28%28%28%28%28%28All%29%29%29%29%29%29"));
            assertEquals(2, rows(page).size());

            // deleting an item: it is gone from the repository too
            get(link(page, "<a class=\"delete\" href=\"([^\"]*itemPositionInCache=1)\""));
            assertEquals(List.of("Adam"), rows(get("?action=viewRefreshItems")));

            // a field without its required name is refused with its message (configure mode)
            assertTrue(get("?mode=configure&action=configFieldAdd&fieldType=FieldType:Text:Plain:Single&fieldName=")
                    .contains("<p class=\"wpsFieldErrorText\" id=\"listError\">Please specify a field name.</p>"));
            assertTrue(get("?mode=edit").contains("name=\"configListName\" value=\"Party\""));
            get("?configView=gotoView");
            assertTrue(get("?mode=help").contains("lstMgrOverviewHelp"));

            // the user's next session finds the stored list through the portlet data
            client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
            page = get("?mode=view");
            assertTrue(page.contains("<h2 id=\"listName\">Party</h2>"));
            assertEquals(List.of("Adam"), rows(page));
        } finally {
            server.stop();
        }
    }

    @Test
    void selectedItemsDeletedTogether() throws Exception {
        Server server = start(new String[] {"/portal", "user", "alice", "ListTemplateDefault", "List:Invitation"});
        try {
            portal = server.getURI().resolve("/wps/portal").toString();
            get("?mode=view");
            get("?action=configPropertiesSave&configListName=Party");
            String page = null;
            for (String guest : new String[] {"Adam", "Bea", "Carl"})
                page = saveItem(get("?viewView=viewNewItem"), guest);
            // the first two rows ticked, then the form's x
            String delete = link(page, "<form name=\"[^\"]*viewForm\" method=\"post\" action=\"([^\"]*)\"").replace("&amp;", "&");
            HttpResponse<String> r = client.send(HttpRequest.newBuilder(URI.create(portal + delete))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString("selectedItemPositionInCache-0=on&selectedItemPositionInCache-1=on")).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(List.of("Carl"), rows(r.body()));
            assertEquals(List.of("Carl"), rows(get("?action=viewRefreshItems")));
        } finally {
            server.stop();
        }
    }

    @Test
    void attachmentFieldLeftEmptyOrGivenAFile() throws Exception {
        Path store = dir.resolve("lists");
        // The File repository keeps its lists under the store directory, and users names a
        // directory-side file under the temporary directory.
        Server server = start(new String[] {"/portal", "user", "alice", "ListTemplateDefault", "List:Issues", "ListRepository", "File",
                "ListRepositoryFilestore", store.toString(), "users", dir.resolve("users").toString()});
        try {
            portal = server.getURI().resolve("/wps/portal").toString();
            get("?mode=view");
            get("?action=configPropertiesSave&configListName=Bugs");
            saveItem(get("?viewView=viewNewItem"), "Jam");
            assertEquals(List.of("Jam", "Flicker"), rows(saveItem(get("?viewView=viewNewItem"), "Flicker", "log.txt")));
            // both items are saved whole (their search texts written); the file is kept below its item's field
            try (Stream<Path> files = Files.walk(store)) {
                List<Path> all = files.toList();
                // Each saved item should leave exactly one file in an Items-searchable directory,
                // so two items give a count of 2.
                assertEquals(2, all.stream().filter(p -> p.getParent().getFileName().toString().equals("Items-searchable")).count(), all.toString());
                // The attachment's content is the text saveItem writes for the file name log.txt.
                assertEquals("log of log.txt", Files.readString(all.stream().filter(p -> p.endsWith("log.txt")).findFirst().orElseThrow()));
            }
            // edited with its file input left empty, the item keeps its file
            saveItem(get("?viewView=viewEditItem&itemPositionInCache=1"), "Flicker");
            assertTrue(get("?viewView=viewViewItem&itemPositionInCache=1").contains("log.txt"));
        } finally {
            server.stop();
        }
    }

    @Test
    void nameFieldNamesAPortalUserFoundByHerNames() throws Exception {
        // The people setting gives the portal two users, omar and nina.
        Server server = start(new String[] {"/portal", "user", "alice", "people", "omar:Omar:Bakr,nina:Nina:Park"});
        try {
            portal = server.getURI().resolve("/wps/portal").toString();
            get("?mode=view");
            get("?action=configPropertiesSave&configListName=Guests");
            get("?mode=configure&action=configFieldAdd&configView=Fields&fieldType=FieldType:Name&fieldName=Who&fieldLabel=Who");
            // each item names one of the portal's users, chosen on its form (the option of her member id)
            for (String who : new String[] {"omar", "nina"})
                saveItem(get("?viewView=viewNewItem").replaceAll("<option value=\"[^\"]*\">(?!" + who + "<)[^<]*</option>", ""),
                        who.equals("omar") ? "Dinner" : "Lunch");
            get("?action=viewShowSearch");
            assertEquals(List.of("Dinner"), rows(get("?action=viewApplySearch&searchText=Omar")));
            // "ark" only occurs in Park, so a match on part of a surname finds the Lunch item
            // alone.
            assertEquals(List.of("Lunch"), rows(get("?action=viewApplySearch&searchText=ark")));
            // a chart of the field labels its values by the users' names; the Views table names its type
            get("?mode=configure&configView=ViewType&configType=Create");
            // The radio button next to the Who field carries the field id, which is sent as
            // selectedField when the chart is saved.
            Matcher field = Pattern.compile("<td>Who</td><td><input type=\"radio\" name=\"selectedField\" value=\"([^\"]*)\"").matcher(
                    get("?mode=configure&action=configViewSaveCreatedViewName&configView=ViewDetails&configViewName=Chart&configViewType=Projection:Chart"));
            assertTrue(field.find());
            assertTrue(get("?mode=configure&action=configViewSaveCreatedView&configView=Views&selectedType=Pie&selectedField=" + field.group(1))
                    .contains("<td>chart</td>"));
            String chart = get("?mode=view&action=viewSwitchView&selectedViewPosition=1");
            // Each user was named by exactly one item, so each chart row shows a count of 1 under
            // the user's id.
            assertTrue(chart.contains("<tr><td>nina</td><td>1</td></tr>") && chart.contains("<tr><td>omar</td><td>1</td></tr>"), chart);
        } finally {
            server.stop();
        }
    }

    @Test
    void configurePanelOffersTheStoredListsOfTheFileRepository() throws Exception {
        String store = dir.resolve("lists").toString(), users = dir.resolve("users").toString();
        // The two portals share one file store and one user file, so lists saved through either
        // one can be seen by the other.
        String[] party = {"/portal", "user", "alice", "ListRepository", "File", "ListRepositoryFilestore", store, "users", users};
        Server server = start(party, new String[] {"/portal2", "user", "alice", "ListRepository", "File", "ListRepositoryFilestore", store, "users", users});
        try {
            // /portal2 is opened first so that Picnic is stored before the Party session begins.
            portal = server.getURI().resolve("/wps/portal2").toString();
            // a session that opens the configure panel first (the portal renders the view first): the list's properties
            assertTrue(get("?mode=configure&configView=Properties").contains("name=\"configListName\""));
            get("?action=configPropertiesSave&configListName=Picnic");
            portal = server.getURI().resolve("/wps/portal").toString();
            client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
            get("?mode=view");
            get("?action=configPropertiesSave&configListName=Party");

            String page = get("?mode=configure&configView=Properties");
            // the template chooser names each template
            assertTrue(page.contains("<option value=\"List:SalesTracking\">Sales Tracking</option>"), page);
            Matcher lists = Pattern.compile("<select name=\"configListGUID\">(.*?)</select>", Pattern.DOTALL).matcher(page);
            assertTrue(lists.find(), page);
            List<String> guids = new ArrayList<>();
            // The lookahead keeps only options without " selected". There should be one of them,
            // Picnic, while the current list Party is the selected one.
            for (Matcher m = Pattern.compile("<option value=\"([^\"]*)\"(?! selected)").matcher(lists.group(1)); m.find();)
                guids.add(m.group(1));
            assertEquals(1, guids.size(), lists.group(1));
            // Splitting on "<option" gives one more piece than there are options, so two options
            // means exactly Picnic and Party.
            assertEquals(2, lists.group(1).split("<option").length - 1, lists.group(1));

            get("?mode=configure&action=configSetListGUID&configView=Properties&configListGUID=" + guids.get(0));
            assertTrue(get("?mode=view").contains("<h2 id=\"listName\">Picnic</h2>"));

            // after a restart of the portal (its user directory in the file "users": the list's role groups), Party chosen
            // again is shown to its manager
            Matcher chosen = Pattern.compile("<option value=\"([^\"]*)\" selected").matcher(lists.group(1));
            assertTrue(chosen.find(), lists.group(1));
            server.stop();
            // Only the first portal is started again. The store and the user file stay in the
            // temporary directory, so Party can still be picked by its id.
            server = start(party);
            portal = server.getURI().resolve("/wps/portal").toString();
            client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
            get("?mode=view");
            get("?mode=configure&action=configSetListGUID&configView=Properties&configListGUID=" + chosen.group(1));
            assertTrue(get("?mode=view").contains("<h2 id=\"listName\">Party</h2>"));
        } finally {
            server.stop();
        }
    }
}
