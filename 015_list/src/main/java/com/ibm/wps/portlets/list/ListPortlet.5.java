package com.ibm.wps.portlets.list;

import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListUtils;
import com.ibm.wps.wpx.list.ListView;
import com.ibm.wps.wpx.list.repository.ListRepository;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletContext;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.event.ActionListener;

/**
 * Renders the list configuration screens. Each branch picks a tab JSP and a panel JSP from the
 * config view name; only the tab is included here, and the panel path is passed to it as a request
 * attribute.
 */
public class ListPortlet extends PortletAdapter implements PortletSessionListener, ActionListener, PortletTitleListener
{

	/**
	 * <br>This method supports the configuration mode.</br>
	 */
	public void doEdit(PortletRequest request, PortletResponse response) throws PortletException, IOException
	{
		// Edit mode shows the same configuration screens as configure mode.
		this.doConfigure(request,response);
	}

	/**
	 * <br>This method supports the configuration mode.</br>
	 */
	public void doConfigure(PortletRequest request, PortletResponse response) throws PortletException, IOException
	{
		if (isDebug(request)) debug(request,"ListPortlet.doConfigure","Entered.");
		
		// Several branches call methods on this list without a null check, so the session must
		// already hold a "list" attribute.
		ListDef list=(ListDef)request.getPortletSession().getAttribute("list");
		PortletSession session=request.getPortletSession();
		ListView view;
		String jspTab="";
		String jspPanel="";
		String v="";
		Integer mode=null;
		
		session.setAttribute("imgDir","/list/images/");
		
		// Properties is the default, so a config view name that matches no branch below still
		// renders the Properties tab.
		jspTab="/list/jsp/ListPortletConfigTabProperties.jsp";
		jspPanel="./ListPortletConfigPanelProperties.jsp";
		
		// An error object stored earlier in this request is reused. Otherwise a fresh one is
		// stored, so every branch can call setError and the JSPs always find one.
		ListError error=(ListError)request.getAttribute("error");
		if (error==null)
		{
			error=new ListError();
			request.setAttribute("error",error);
		}
		
		String configView=getViewState("configView",request);
		
		// An alternate view carried by the error replaces the requested view.
		if (error.getAlternateView()!=null)
		{
			configView=error.getAlternateView();
		}
		
		if (isDebug(request)) debug(request,"ListPortlet.doConfigure","Configure view found: "+configView);
		
		if (
			configView==null ||
			configView.equals("") ||
			configView.equals("Properties")
			)
		{
			Integer role=(Integer)request.getPortletSession().getAttribute("listRole");
			// The debug text names role 3 the Manager role. A missing role or any other value is
			// sent to the Views tab, and the session records "Views" as the current view.
			if (role!=null && role.intValue()==3)
			{
				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Properties","Called with Manager role.");
				
				// Index 0 holds the project GUIDs and index 1 the matching names, so the two
				// vectors must stay in the same order.
				Vector[] result=retrieveProjectList(request);
				Vector projectGuids=result[0];
				Vector projectNames=result[1];
				request.setAttribute("projectGuids",projectGuids);
				request.setAttribute("projectNames",projectNames);
				
				Vector templateTypes=new Vector();
				// If the repository fails, the error is logged and whatever types were read so far
				// are still published, possibly none, so the page still renders.
				try
				{
					ListRepository listRepository=createListRepository(request);
					Enumeration en=listRepository.getListTemplateTypes();
					while (en.hasMoreElements())
					{
						String type=(String)en.nextElement();
						templateTypes.addElement(type);
					}
				}
				catch (Exception e)
				{
					if (isError(request)) error(request,"ListPortlet.doConfigure.Properties","Unable to create the Project GUID/Name vectors.",e);
				}
				request.setAttribute("templateTypes",templateTypes);
				
				// This array runs in parallel with labels below: entry i here is shown with label
				// i. For example, "pixel.gif" at 0 pairs with NoImage and "ListIcon_Blank.gif" at
				// 4 pairs with Custom. Any addition must go at the same position in both arrays.
				String[] icons=
				{
					"pixel.gif",
					"ListIcon_Agenda.gif",
					"ListIcon_Announcements.gif",
					"ListIcon_Attendance.gif",
					"ListIcon_Blank.gif",
					"ListIcon_Contacts.gif",
					"ListIcon_Directions.gif",
					"ListIcon_EmployeeDirectory.gif",
					"ListIcon_FAQs.gif",
					"ListIcon_Invitations.gif",
					"ListIcon_Issues.gif",
					"ListIcon_Links.gif",
					"ListIcon_Milestones.gif",
					"ListIcon_Minutes.gif",
					"ListIcon_Prospects.gif",
					"ListIcon_Salestracking.gif",
					"ListIcon_SignUpSheet.gif",
					"ListIcon_Survey.gif",
					"ListIcon_Vacations.gif"
				};
				
				PortletContext cxt=getPortletConfig().getContext();
				String[] labels=
				{
					cxt.getText("nls.List","list.text.NoImage",request.getLocale()),
					cxt.getText("nls.List","list.type.Agenda",request.getLocale()),
					cxt.getText("nls.List","list.type.Announcements",request.getLocale()),
					cxt.getText("nls.List","list.type.Attendance",request.getLocale()),
					cxt.getText("nls.List","list.type.Custom",request.getLocale()),
					cxt.getText("nls.List","list.type.Contacts",request.getLocale()),
					cxt.getText("nls.List","list.type.Directions",request.getLocale()),
					cxt.getText("nls.List","list.type.EmployeeDirectory",request.getLocale()),
					cxt.getText("nls.List","list.type.FAQs",request.getLocale()),
					cxt.getText("nls.List","list.type.Invitations",request.getLocale()),
					cxt.getText("nls.List","list.type.Issues",request.getLocale()),
					cxt.getText("nls.List","list.type.Links",request.getLocale()),
					cxt.getText("nls.List","list.type.Milestones",request.getLocale()),
					cxt.getText("nls.List","list.type.Minutes",request.getLocale()),
					cxt.getText("nls.List","list.type.Prospects",request.getLocale()),
					cxt.getText("nls.List","list.type.Salestracking",request.getLocale()),
					cxt.getText("nls.List","list.type.SignUpSheet",request.getLocale()),
					cxt.getText("nls.List","list.type.Survey",request.getLocale()),
					cxt.getText("nls.List","list.type.Vacations",request.getLocale())
				};
				
				Vector vIcons=createVectorFromArray(icons);
				Vector vIconLabels=createVectorFromArray(labels);
				
				request.setAttribute("icons",vIcons);
				request.setAttribute("iconLabels",vIconLabels);
				
				String iconGif=list.getListModel().getListImage();
				// A list with no stored image preselects the blank icon.
				request.setAttribute("iconSelected",((iconGif==null)?"ListIcon_Blank.gif":iconGif));
				
				session.setAttribute("configView","Properties");
				
				jspTab="/list/jsp/ListPortletConfigTabProperties.jsp";
				jspPanel="./ListPortletConfigPanelProperties.jsp";
			}
			else
			{
				session.setAttribute("configView","Views");
				
				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Properties","Called without Manager role, so skipping.");
				
				jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
				jspPanel="./ListPortletConfigPanelViews.jsp";
			}
		}
		else if (configView.equals("Fields"))
		{
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Fields","Called.");
			
			// Fields can be edited only once the list has a name in the request locale. Otherwise
			// the user is sent back to Properties with a warning.
			if (list.getListModel().getListName(request.getLocale())==null)
			{
				error.setError(
					getPortletConfig().getContext().getText(
						"nls.List",
						"list.warn.PleaseSpecifiyAListName",
						request.getLocale()));
				
				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Fields","Called, 'please specify list name' error produced.");
				
				jspTab="/list/jsp/ListPortletConfigTabProperties.jsp";
				jspPanel="./ListPortletConfigPanelProperties.jsp";
			}
			else
			{
				jspTab="/list/jsp/ListPortletConfigTabFields.jsp";
				jspPanel="./ListPortletConfigPanelFields.jsp";
			}
		}
		else if (configView.equals("FieldsSelectType"))
		{
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.FieldsSelectType","Called.");
			
			jspTab="/list/jsp/ListPortletConfigTabFields.jsp";
			jspPanel="./ListPortletConfigPanelFieldsType.jsp";
		}
		else if (configView.equals("FieldsSelectTypeDetails"))
		{
			jspTab="/list/jsp/ListPortletConfigTabFields.jsp";
			String fieldType=getViewParameter("fieldType",request);
			request.setAttribute("fieldType",fieldType);
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.FieldsSelectType","Called with field type: "+fieldType);
			
			String defaultName=generateFieldDefaultName(list.getListModel(),fieldType,request);
			request.setAttribute("fieldDefaultName",((defaultName==null)?"":defaultName));
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.FieldsSelectType","Using default name: "+defaultName);
			
			// Any type not listed below, including a new one, falls back to the single-line plain
			// text panel.
			if (fieldType.equals("FieldType:Text:Plain:Single"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTextPlain.jsp";
			}
			else if (fieldType.equals("FieldType:Text:Plain:Multiple"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTextArea.jsp";
			}
			else if (fieldType.equals("FieldType:Text:Rich"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTextRich.jsp";
			}
			else if (fieldType.equals("FieldType:Select:Check"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeCheckbox.jsp";
			}
			else if (fieldType.equals("FieldType:Select:List:Single"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeSelectSingle.jsp";
			}
			else if (fieldType.equals("FieldType:Select:List:Multiple"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeSelectMultiple.jsp";
			}
			else if (fieldType.equals("FieldType:Date"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeDate.jsp";
			}
			else if (fieldType.equals("FieldType:Time"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTime.jsp";
			}
			else if (fieldType.equals("FieldType:URL"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeURL.jsp";
			}
			else if (fieldType.equals("FieldType:Name"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeName.jsp";
			}
			else if (fieldType.equals("FieldType:Attachment"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeAttachment.jsp";
			}
			else if (fieldType.equals("FieldType:Computed:ItemAuthor"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeComputedAuthor.jsp";
			}
			else if (fieldType.equals("FieldType:Computed:Date:Create"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeComputedCreate.jsp";
			}
			else if (fieldType.equals("FieldType:Computed:Date:Modify"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeComputedModify.jsp";
			}
			else if (fieldType.equals("FieldType:Design:Rich"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeDesignRich.jsp";
			}
			else if (fieldType.equals("FieldType:Design:Header"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeDesignHeader.jsp";
			}
			else
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTextPlain.jsp";
			}
		}
		else if (configView.equals("Views"))
		{
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Called.");
			
			// The clear step runs before the name and field checks, so it happens even when the
			// request is sent back to another tab.
			doConfigureClearAttributes(session);
			
			if (list.getListModel().getListName(request.getLocale())==null)
			{
				error.setError(
					getPortletConfig().getContext().getText(
						"nls.List",
						"list.warn.PleaseSpecifiyAListName",
						request.getLocale()));

				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Called, 'please specify list name' error produced.");
				
				jspTab="/list/jsp/ListPortletConfigTabProperties.jsp";
				jspPanel="./ListPortletConfigPanelProperties.jsp";
			}
			else if (list.getListModel().getFieldCount()==0)
			{
				error.setError(
					getPortletConfig().getContext().getText(
						"nls.List",
						"list.warn.PleaseSpecifiyAFieldName",
						request.getLocale()));
					
				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Called, 'please specify field name' error produced.");
				
				jspTab="/list/jsp/ListPortletConfigTabFields.jsp";
				jspPanel="./ListPortletConfigPanelFields.jsp";
			}
			else 
			{
				// The first time Views is opened with no shared views, a table view holding every
				// field is added to the list itself under the localized "All Items" label.
				if (list.getListViews().getSharedViewCount()==0)
				{
					if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Since no views exist, by default generating the 'all items' view.");
					
					view=new ListView(ListUtils.generateGUID());
					view.setLabel(
						request.getLocale(),
						getPortletConfig().getContext().getText(
							"nls.List",
							"list.text.AllItems",
							request.getLocale()));
					view.setProjection("Projection:Table");
					view.addFields(list.getListModel().getFieldGUIDs(),true);
					
					list.getListViews().addSharedView(view);
					
					if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Added 'all items' view with ID: "+view.getGUID());
				}
				
				jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
				jspPanel="./ListPortletConfigPanelViews.jsp";
			}
		}
		else if (configView.equals("ViewType"))
		{
			// The config type is sticky. The request parameter is read only while the session has
			// no value, and later requests keep the stored one.
			v=(String)session.getAttribute("configType");
			if (v==null)
			{
				v=request.getParameter("configType");
				session.setAttribute("configType",v);
			}
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewType","Called with config type: "+v);
			
			if (v.equals("Create"))
			{
				mode=(Integer)session.getAttribute("configSelectedViewPosition");
				
				// A null position marks the first entry into Create. The temporary view is built
				// once, and -1 is stored as its position. Later requests only rename it.
				if (mode==null)
				{
					view=new ListView(ListUtils.generateGUID());
					view.addFields(list.getListModel().getFieldGUIDs(),true);
					
					session.setAttribute("configTempView",view);
					session.setAttribute("configSelectedViewPosition",new Integer(-1));
					
					if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewType","Added temporary view to the session.");
				}
				else
				{
					String configViewName=request.getParameter("configViewName");
					if (configViewName!=null && !configViewName.equals(""))
					{
						view=(ListView)session.getAttribute("configTempView");
						view.setLabel(request.getLocale(),configViewName);
					}
				}
			}
			else if (v.equals("Update"))
			{
			}
			
			jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
			jspPanel="./ListPortletConfigPanelViewType.jsp";
		}
		else if (configView.equals("ViewDetails"))
		{
			v=(String)session.getAttribute("configType");
			if (v==null)
			{
				v=request.getParameter("configType");
				session.setAttribute("configType",v);
			}
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewDetails","Called with config type: "+v);
			
			if (v.equals("Create"))
			{
				v=request.getParameter("configViewType");
				if (v!=null && !v.equals(""))
				{
					view=(ListView)session.getAttribute("configTempView");
					view.setProjection(v);
					
					// A chart keeps only the model's first field. A new view with the same GUID,
					// parent, label and projection replaces the temporary one, so the model must
					// hold at least one field.
					if (v.equals("Projection:Chart"))
					{
						if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewDetails","Since a chart projection, removing all fields except the first.");
						
						ListView newView=new ListView(view.getGUID());
						newView.setParentGUID(view.getParentGUID());
						newView.addField(list.getListModel().getFieldAtPosition(0).getGUID(),true);
						newView.setLabel(request.getLocale(),view.getLabel(request.getLocale()));
						newView.setProjection(view.getProjection());
						
						session.setAttribute("configTempView",newView);
					}
				}
			}
			else if (v.equals("Update"))
			{
				v=request.getParameter("configSelectedViewPosition");
				if (v!=null && !v.equals(""))
				{
					// The position comes from a request parameter, and a non-numeric value makes
					// this constructor throw NumberFormatException.
					Integer position=new Integer(v);
					// Update reads from the personal views, not the shared ones.
					session.setAttribute("configTempView",list.getListViews().getPersonalViewAtPosition(position));
					session.setAttribute("configSelectedViewPosition",position);
				}
			}
			
			jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
			jspPanel="./ListPortletConfigPanelViewDetails.jsp";
		}
		else if (configView.equals("ViewFieldDetails"))
		{
			// A non-empty view name renames the temporary view before field details are shown.
			v=request.getParameter("configViewName");
			if (v!=null && !v.equals(""))
			{
				view=(ListView)session.getAttribute("configTempView");
				view.setLabel(request.getLocale(),v);
			}
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewFieldDetails","Called with config view name: "+v);
			
			v=request.getParameter("configFieldID");
			request.setAttribute("configFieldID",v);
			
			jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
			jspPanel="./ListPortletConfigPanelViewFieldDetails.jsp";
		}
		else if (configView.equals("PreviewItem"))
		{
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.PreviewItem","Called.");
			
			// Preview shows the item screen in edit mode with cache position -1, and the same JSP
			// serves as both tab and panel.
			request.setAttribute("mode","edit");
			request.setAttribute("itemPositionInCache",new Integer(-1));
			request.setAttribute("preview","true");
			
			jspTab="/list/jsp/ListPortletViewItem.jsp";
			jspPanel="/list/jsp/ListPortletViewItem.jsp";
		}
		else if (configView.equals("Access"))
		{
			jspTab="/list/jsp/ListPortletConfigTabAccess.jsp";
			jspPanel="./ListPortletConfigPanelAccess.jsp";
		}
		
		// The "viewView" session attribute is dropped on every configure render, whatever branch
		// ran.
		request.getPortletSession().removeAttribute("viewView");
		request.setAttribute("jspPanel",jspPanel);
		
		if (isDebug(request)) debug(request,"ListPortlet.doConfigure","Calling JSP tab and panel: "+jspTab+", "+jspPanel);
		
		getPortletConfig().getContext().include(jspTab,request,response);
		
		if (isDebug(request)) debug(request,"ListPortlet.doConfigure","Exited.");
	}
}
