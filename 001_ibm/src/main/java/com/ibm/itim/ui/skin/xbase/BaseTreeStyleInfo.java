package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.resource.IResourceLoader;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Tree skin styles: twelve connector descriptors (six left-to-right, six right-to-left) plus the
 * node, joint, spacer and expand/collapse-all images.
 */
public class BaseTreeStyleInfo extends BaseContainerStyleInfo {
	
	private static final String COPYRIGHT = "Acme Corp Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/* (non-Javadoc)
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
	 */
	public void init() {
		
		// Each left-to-right descriptor has a right-to-left twin numbered six higher (tre1 with
		// tre7, up to tre6 with tre12). The twin differs only in anchoring at "right top" and in
		// loading the _RTL image, so edits to one side should be mirrored on the other.
		StyleDescriptor sd = new StyleDescriptor("tre1");
		sd.setStyleValue("background-position", "left top");
		// repeat-y tiles the image down the full height of the cell, so the connector line stays
		// unbroken for rows taller than the image.
		sd.setStyleValue("background-repeat","repeat-y");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		// The image is looked up by key in the BaseSkinResources bundle, so renaming a key here
		// needs the same key in the bundle.
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_NODE_TEE_CONNECTOR") );
		addStyleDescriptor(sd);
		
		//add RTL (right-to-left) variant of TreeNodeTeeConnector 
		sd = new StyleDescriptor("tre7");
		sd.setStyleValue("background-position", "right top");
		sd.setStyleValue("background-repeat","repeat-y");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_NODE_TEE_CONNECTOR_RTL") );
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("tre2");
		sd.setStyleValue("background-position", "left top");
		sd.setStyleValue("background-repeat", "repeat-y");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_VERT_CONNECTOR"));
		addStyleDescriptor(sd);
		
		//add RTL (right-to-left) variant of VertConnector 
		sd = new StyleDescriptor("tre8");
		sd.setStyleValue("background-position", "right top");
		sd.setStyleValue("background-repeat", "repeat-y");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_VERT_CONNECTOR_RTL"));
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("tre3");
		sd.setStyleValue("background-position", "left top");
		// no-repeat draws the leaf connector once at the anchored corner, and the rest of the cell
		// stays empty, unlike the tiled tee and vertical connectors.
		sd.setStyleValue("background-repeat","no-repeat");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_LEAF_CONNECTOR"));
		addStyleDescriptor(sd);
		
		//add RTL (right-to-left) variant of LeafConnector 
		sd = new StyleDescriptor("tre9");
		sd.setStyleValue("background-position", "right top");
		sd.setStyleValue("background-repeat","no-repeat");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_LEAF_CONNECTOR_RTL"));
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("tre4");
		sd.setStyleValue("background-position", "left top");
		sd.setStyleValue("background-repeat", "repeat-y");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_LEAF_TEE_CONNECTOR") );
		addStyleDescriptor(sd);
		
		//add RTL (right-to-left) variant of LeafTeeConnector 
		sd = new StyleDescriptor("tre10");
		sd.setStyleValue("background-position", "right top");
		sd.setStyleValue("background-repeat", "repeat-y");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_LEAF_TEE_CONNECTOR_RTL") );
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("tre5");
		sd.setStyleValue("background-position", "left top");
		// repeat tiles in both directions, where the connectors above tile only vertically.
		sd.setStyleValue("background-repeat","repeat");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_NODE_CONNECTOR") );
		addStyleDescriptor(sd);
		
		//add RTL (right-to-left) variant of NodeConnector 
		sd = new StyleDescriptor("tre11");
		sd.setStyleValue("background-position", "right top");
		sd.setStyleValue("background-repeat","repeat");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_NODE_CONNECTOR_RTL") );
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("tre6");
		sd.setStyleValue("background-position", "left top");
		sd.setStyleValue("background-repeat", "repeat");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_ROOT_CONNECTOR") );
		addStyleDescriptor(sd);
		
		//add RTL (right-to-left) variant of RootConnector 
		sd = new StyleDescriptor("tre12");
		sd.setStyleValue("background-position", "right top");
		sd.setStyleValue("background-repeat", "repeat");
		sd.setStyleValue("clip", "rect( )");
		sd.setStyleValue("left", "auto");
		sd.setStyleValue("top", "auto");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_ROOT_CONNECTOR_RTL") );
		addStyleDescriptor(sd);		
		// Node icons are 16 by 16 and joint icons are 20 by 20. The RTL set below uses the same
		// sizes, so both directions lay out alike.
		setImageValue("IMG_TREE_SELECTED_NODE", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_SELECTED_NODE"), "16", "16");
		setImageValue("IMG_TREE_UNSELECTED_NODE", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_UNSELECTED_NODE"), "16", "16");
		setImageValue("IMG_TREE_COLLAPSED_JOINT", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_COLLAPSED_JOINT"), "20", "20");
		setImageValue("IMG_TREE_EXPANDED_JOINT", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_EXPANDED_JOINT"), "20", "20");

		//RTL variant of tree images
		setImageValue("IMG_TREE_SELECTED_NODE_RTL", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_SELECTED_NODE_RTL"), "16", "16");
		setImageValue("IMG_TREE_UNSELECTED_NODE_RTL", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_UNSELECTED_NODE_RTL"), "16", "16");
		setImageValue("IMG_TREE_COLLAPSED_JOINT_RTL", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_COLLAPSED_JOINT_RTL"), "20", "20");
		setImageValue("IMG_TREE_EXPANDED_JOINT_RTL", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_EXPANDED_JOINT_RTL"), "20", "20");
		
		// The filler spacer is the only image whose two sizes differ ("20" and "2"). IMG_BLANK is
		// registered with no size at all.
		setImageValue("IMG_TREE_FILLER_SPACER", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_FILLER_SPACER"), "20", "2");
		setImageValue("IMG_TREE_COLLAPSE_ALL", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_COLLAPSE_ALL"), "24", "24");
		setImageValue("IMG_TREE_EXPAND_ALL", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_TREE_EXPAND_ALL"), "24", "24");
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"));
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#setStyleValue(java.lang.String, java.lang.Object)
	 */
	public void setStyleValue(String styleName, Object value) {
		// Sends one style property to all twelve descriptors, so a global change such as font-size
		// reaches both text directions.
		setStyleValue("tre1", styleName, value);
		setStyleValue("tre7", styleName, value);
		setStyleValue("tre2", styleName, value);
		setStyleValue("tre8", styleName, value);
		setStyleValue("tre3", styleName, value);
		setStyleValue("tre9", styleName, value);
		setStyleValue("tre4", styleName, value);
		setStyleValue("tre10", styleName, value);
		setStyleValue("tre5", styleName, value);
		setStyleValue("tre11", styleName, value);
		setStyleValue("tre6", styleName, value);
		setStyleValue("tre12", styleName, value);
	}
	
	/**
	 * Returns a new BaseTreeStyleInfo, so a subclass that inherits this method gets instances of
	 * this class, not of itself.
	 */
	protected AStyleInfo getNewInstance() {
	   return new BaseTreeStyleInfo(); 
	}

	/**
	 * set the selected tree node image src URL
	 * @param rl - IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setSelectedNodeImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		// false keeps the URL unwrapped, because it is stored as an image source and not as a CSS
		// property.
		String resUrl = getResourceUrl(rl, url, false);
		if (resUrl!= null){
		    setImageValue("IMG_TREE_SELECTED_NODE", resUrl);
		}
		else {
		    // Reached when the loader cannot resolve url, or when url is null and no loader is
		    // given. The image already stored is left unchanged.
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
        }
	
	/**
	 * set the unselected tree node (including root node) image src URL
	 * @param rl - IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setUnselectedNodeImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		String resUrl = getResourceUrl(rl, url, false);
		if (resUrl!=null){
		    setImageValue("IMG_TREE_UNSELECTED_NODE", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
	}
	
	/** 
	 * set the collapsed joint (handle) image src URL
	 * @param rl -  IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setCollapsedJointImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		String resUrl = getResourceUrl(rl, url, false);
		if (resUrl!=null){
		    setImageValue("IMG_TREE_COLLAPSED_JOINT", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
	}
	
	/** 
	 * set the expanded joint (handle) image src URL
	 * @param rl -  IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setExpandedJointImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		String resUrl = getResourceUrl(rl, url, false);
		if (resUrl!=null){
		    setImageValue("IMG_TREE_EXPANDED_JOINT", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
		
	}
	
	/**
	 * set the tee connector background image URL
	 * @param rl - IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setNodeTeeConnectorImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		// true wraps the result as url(...), because it becomes the CSS background-image value of
		// tre1.
		String resUrl = getResourceUrl(rl, url, true);
		if (resUrl!=null){
		    // Only tre1 changes; its right-to-left twin tre7 keeps the bundled image.
		    setStyleValue("tre1", "background-image", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
		
	}
	
	/** set the vertical connector background image URL
	 * @param rl - IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setVerticalConnectorImgUrl(IResourceLoader rl,String url) throws IllegalArgumentException{
		String resUrl = getResourceUrl(rl, url, true);
		if (resUrl!=null){
		    // Only tre2 changes; tre8 keeps the bundled image.
		    setStyleValue("tre2", "background-image", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
	}
	
	/** 
	 * set the leaf connector background image URL
	 * @param rl - IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setLeafConnectorImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		String resUrl = getResourceUrl(rl, url, true);
		if (resUrl!=null){
		    // Only tre3 changes; tre9 keeps the bundled image.
		    setStyleValue("tre3", "background-image", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
	}
	
	/** 
	 * set the leaf tee connector background image URL
	 * @param rl - IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setLeafTeeConnectorImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		String resUrl = getResourceUrl(rl, url, true);
		if (resUrl!=null){
		    // Only tre4 changes; tre10 keeps the bundled image.
		    setStyleValue("tre4", "background-image", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
		
	}
	
	/**
	 * set the node connector background image URL
	 * @param rl - IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setNodeConnectorImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		String resUrl = getResourceUrl(rl, url, true);
		if (resUrl!=null){
		    // Only tre5 changes; tre11 keeps the bundled image.
		    setStyleValue("tre5", "background-image", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
	}
	
	/** 
	 * set the root node connector background image URL
	 * @param rl - IResourceLoader to resolve the URL 
	 * @param url - relative to the base URL resolved by the IResourceLoader
	 * if IResourceLoader is null, <code>url</code> will be used as 
	 * an absolute URL to the image to be displayed
	 * @throws IllegalArgumentException if the resource cannot be resolved.
	 */
	public void setRootNodeConnectorImgUrl(IResourceLoader rl, String url) throws IllegalArgumentException{
		String resUrl = getResourceUrl(rl, url, true);
		if (resUrl!=null){
		    // Only tre6 changes; tre12 keeps the bundled image.
		    setStyleValue("tre6", "background-image", resUrl);
		}
		else {
		    throw new IllegalArgumentException("improper resource url for image");
		    
		}
	}
	
	/**
	 * Resolves url through rl when one is given, and otherwise uses url as it stands. With
	 * isBgImage the result is wrapped for CSS: with no loader, "images/tee.gif" becomes
	 * "url(images/tee.gif)". When nothing resolves, the result is null, never "url(null)", so
	 * callers can test for null and throw.
	 */
	private String getResourceUrl(IResourceLoader rl, String url, boolean isBgImage) {
	    String resUrl=null;
	    
	    if (rl!=null){
		resUrl= rl.getResourceURL(url);
	    }
	    else{
		resUrl= url;
	    }
	    
	    // to use as background image style for .css
	    if(isBgImage && resUrl!=null)
		return "url("+resUrl+")";
	    
	    return resUrl;
	}
}
