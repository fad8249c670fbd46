/*
 * Reads the posted key collection through a stream that resolves only classes isKeyClass accepts
 * and refuses every proxy class, so any other object ends the request with an
 * InvalidClassException.
 */
package com.ibm.itim.webclient.applet;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Collection;
import java.util.Locale;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The console's side of AppletCommunicator.getI18NHashTable ("get_i18n_hashtable" below the applets'
 * code base): the posted keys, answered as a ResultObj holding their I18NHashTable in the bundle and
 * locale the parameters name.
 */
public class I18NHashTableServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		Collection keys;
		try (ObjectInputStream in = new ObjectInputStream(request.getInputStream()) {
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!isKeyClass(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "class not allowed");
				}
				return super.resolveClass(desc);
			}

			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException {
				throw new InvalidClassException("proxy", "class not allowed");
			}
		}) {
			keys = (Collection) in.readObject();
		} catch (ClassNotFoundException e) {
			// Rethrown as an IOException, the only checked exception doPost declares.
			throw new IOException(e);
		}
		// Underscores become hyphens, so a locale given as en_US is read as the language tag
		// en-US.
		Locale locale = Locale.forLanguageTag(String.valueOf(request.getParameter("locale")).replace('_', '-'));
		response.setContentType("application/x-java-serialized-object");
		try (ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream())) {
			out.writeObject(new ResultObj(new I18NHashTable(keys, locale, request.getParameter("base_resource_bundle"))));
		}
	}

	private static boolean isKeyClass(String name) {
		String n = name.replaceFirst("^\\[+L?", "").replace(";", "");
		return n.length() == 1 || ((n.startsWith("java.lang.") || n.startsWith("java.util.")) && n.indexOf('.', 10) < 0);
	}
}
