package com.ibm.psw.cct.services;

import com.ibm.psw.cct.config.CctConfigImpl;
import com.ibm.psw.cct.config.CctConsoleConfigImpl;
import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.soap.Constants;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.rpc.SOAPContext;

/**
 * Example of the discovery service: asks the UDDI registry for the services of a resource type
 * and gathers the tasks they answer. It plays the task service too: at the task service URL (on this
 * machine) it answers each call with the tasks of a console configuration file, through the
 * discovery service's own SOAP serializers. The registry (the UDDI stand-in) reads its entries from
 * the file the system property "uddi.registry.file" names; its binding for the resource type's
 * tModel names the task service URL.
 * Usage: CctDiscoveryExample &lt;UDDI URL&gt; &lt;resource type&gt; &lt;task service URL&gt; &lt;config.xml&gt;
 */
public class CctDiscoveryExample {

	public static void main(String[] args) throws Exception {
		CctConsoleConfigImpl console = new CctConsoleConfigImpl();
		try (Reader in = new FileReader(args[3])) {
			console.addConsoleXML(in);
		}
		CctConfigImpl tasks = (CctConfigImpl) console.getConfigs()[0];
		URL service = new URL(args[2]);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), service.getPort()), 0);
		server.createContext(service.getPath(), exchange -> {
			exchange.getRequestBody().readAllBytes();
			StringWriter envelope = new StringWriter();
			SOAPContext ctx = new SOAPContext();
			Response response = new Response("urn:CctTaskService", "getTasks", new Parameter("return", CctConfigImpl.class,
					tasks, Constants.NS_URI_SOAP_ENC), null, null, Constants.NS_URI_SOAP_ENC, ctx);
			response.buildEnvelope().marshall(envelope, CctDiscoveryService.createCall().getSOAPMappingRegistry(), ctx);
			byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			ICctConfig found = new CctDiscoveryService(new URL(args[0])).getTasksForResourceType("urn:CctTaskService",
					"getTasks", new String[] { "resourceType" }, new Object[] { args[1] }, args[1]);
			ICctTaskInfo[] all = found == null ? new ICctTaskInfo[0] : found.getAllTasks();
			System.out.println(all.length + " tasks for " + args[1] + ":");
			for (ICctTaskInfo task : all)
				System.out.println("  " + task.getID() + " " + task.getTaskURL());
		} finally {
			server.stop(0);
		}
	}
}
