// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.client;

import com.ibm.uddi.UDDIException;
import com.ibm.uddi.datatype.binding.AccessPoint;
import com.ibm.uddi.datatype.binding.BindingTemplate;
import com.ibm.uddi.datatype.binding.TModelInstanceDetails;
import com.ibm.uddi.datatype.binding.TModelInstanceInfo;
import com.ibm.uddi.response.BindingDetail;
import com.ibm.uddi.response.BusinessInfo;
import com.ibm.uddi.response.BusinessInfos;
import com.ibm.uddi.response.BusinessList;
import com.ibm.uddi.response.DispositionReport;
import com.ibm.uddi.response.ServiceInfo;
import com.ibm.uddi.response.TModelInfo;
import com.ibm.uddi.response.TModelInfos;
import com.ibm.uddi.response.TModelList;
import com.ibm.uddi.util.TModelBag;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import org.apache.soap.SOAPException;

/**
 * The client of a registry. Registries are kept in this process, one per URL; the program only
 * inquires, so a registry is read, when first asked, from the file the system property
 * "uddi.registry.file" names (none: there is no registry). Each line of the file is an entry
 * ("#" starts a comment):
 *   tModel &lt;key&gt; &lt;name&gt;
 *   binding &lt;business name&gt; &lt;service key&gt; &lt;access point URL&gt; &lt;tModel key&gt;[,&lt;tModel key&gt;...]
 */
public class UDDIProxy
{
	private static final Map registries_ = new HashMap();

	private String inquiryURL_;
	private String publishURL_;

	/** The tModels and businesses saved at one URL. */
	private static class Registry
	{
		final Vector tModels = new Vector();
		final Vector businesses = new Vector();
	}

	public void setInquiryURL(String url) throws MalformedURLException { inquiryURL_ = new URL(url).toExternalForm(); }
	public void setPublishURL(String url) throws MalformedURLException { publishURL_ = new URL(url).toExternalForm(); }

	private Registry registry(String url, boolean create) throws UDDIException
	{
		synchronized (registries_)
		{
			Registry r = (Registry) registries_.get(url);
			String file = System.getProperty("uddi.registry.file");
			if (r == null && (create || file != null) && url != null)
				registries_.put(url, r = read(file));
			if (r == null)
				throw new UDDIException("Client", new DispositionReport(url, 10130, "E_unknownUser", "No registry at " + url));
			return r;
		}
	}

	/** The registry of the entries of the file (none: empty). */
	private static Registry read(String file) throws UDDIException
	{
		Registry r = new Registry();
		if (file == null)
			return r;
		try
		{
			Map businesses = new HashMap();
			for (Iterator it = Files.readAllLines(Paths.get(file)).iterator(); it.hasNext();)
			{
				String[] f = ((String) it.next()).replaceAll("#.*", "").trim().split("\\s+");
				if (f[0].equals("tModel") && f.length == 3)
					r.tModels.add(new TModelInfo(f[1], f[2]));
				else if (f[0].equals("binding") && f.length == 5)
				{
					BusinessInfo business = (BusinessInfo) businesses.get(f[1]);
					if (business == null)
					{
						businesses.put(f[1], business = new BusinessInfo(f[1]));
						r.businesses.add(business);
					}
					ServiceInfo service = new ServiceInfo(f[2]);
					Vector keys = new Vector();
					for (String key : f[4].split(","))
						keys.add(new TModelInstanceInfo(key));
					service.getBindings().add(new BindingTemplate(new AccessPoint(f[3]), new TModelInstanceDetails(keys)));
					business.getServiceInfos().getServiceInfoVector().add(service);
				}
				else if (f[0].length() > 0)
					throw new UDDIException("Server", new DispositionReport(file, 10500, "E_fatalError", "Not an entry: " + String.join(" ", f)));
			}
		}
		catch (IOException e)
		{
			throw new UDDIException("Server", new DispositionReport(file, 10500, "E_fatalError", e.toString()));
		}
		return r;
	}

	/** The tModels whose names start with the name (ignoring case), at most maxRows (0: all). */
	public TModelList find_tModel(String name, Object findQualifiers, int maxRows) throws UDDIException, SOAPException
	{
		Registry r = registry(inquiryURL_, false);
		Vector found = new Vector();
		synchronized (r)
		{
			for (Iterator it = r.tModels.iterator(); it.hasNext() && (maxRows <= 0 || found.size() < maxRows);)
			{
				TModelInfo info = (TModelInfo) it.next();
				if (info.getName().toLowerCase().startsWith(name.toLowerCase()))
					found.add(info);
			}
		}
		return new TModelList(new TModelInfos(found));
	}

	/** The businesses that have a binding referring to all the tModels of the bag. */
	public BusinessList find_business(TModelBag bag, Object findQualifiers, int maxRows) throws UDDIException, SOAPException
	{
		Registry r = registry(inquiryURL_, false);
		Vector found = new Vector();
		synchronized (r)
		{
			for (Iterator it = r.businesses.iterator(); it.hasNext() && (maxRows <= 0 || found.size() < maxRows);)
			{
				BusinessInfo business = (BusinessInfo) it.next();
				boolean match = false;
				for (Iterator s = business.getServiceInfos().getServiceInfoVector().iterator(); !match && s.hasNext();)
					match = !matching(((ServiceInfo) s.next()).getBindings(), bag, 0).isEmpty();
				if (match)
					found.add(business);
			}
		}
		return new BusinessList(new BusinessInfos(found));
	}

	/** The bindings of the service that refer to all the tModels of the bag. */
	public BindingDetail find_binding(Object findQualifiers, String serviceKey, TModelBag bag, int maxRows) throws UDDIException, SOAPException
	{
		Registry r = registry(inquiryURL_, false);
		synchronized (r)
		{
			for (Iterator it = r.businesses.iterator(); it.hasNext();)
				for (Iterator s = ((BusinessInfo) it.next()).getServiceInfos().getServiceInfoVector().iterator(); s.hasNext();)
				{
					ServiceInfo service = (ServiceInfo) s.next();
					if (service.getServiceKey().equals(serviceKey))
						return new BindingDetail(matching(service.getBindings(), bag, maxRows));
				}
		}
		throw new UDDIException("Client", new DispositionReport(inquiryURL_, 10210, "E_invalidKeyPassed", "No service " + serviceKey));
	}

	private static Vector matching(Vector bindings, TModelBag bag, int maxRows)
	{
		Vector found = new Vector();
		for (Iterator it = bindings.iterator(); it.hasNext() && (maxRows <= 0 || found.size() < maxRows);)
		{
			BindingTemplate binding = (BindingTemplate) it.next();
			Vector keys = new Vector();
			for (Iterator t = binding.getTModelInstanceDetails().getTModelInstanceInfoVector().iterator(); t.hasNext();)
				keys.add(((TModelInstanceInfo) t.next()).getTModelKey());
			if (bag == null || keys.containsAll(bag.getTModelKeyStrings()))
				found.add(binding);
		}
		return found;
	}
}
