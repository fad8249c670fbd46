/*
 * Defines the tree component's skin. init registers twelve style descriptors and a set of named
 * images, all drawn from one resource bundle. The descriptors come in pairs: tre1 to tre6 are for
 * left-to-right layout and anchored at left top, and tre7 to tre12 are right-to-left mirrors
 * anchored at right top that use the _RTL image keys. The two-argument setStyleValue copies one
 * property into all twelve descriptors. The URL setters send a caller's path through
 * getResourceUrl and change either one named image or the background of one left-to-right
 * descriptor, and they throw IllegalArgumentException when no URL results.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.resource.IResourceLoader;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralTreeStyleInfo extends NeutralContainerStyleInfo {
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Sample Vendor\n" +
        "PS for the Web\n" +
        "(C)Copyright Sample Vendor 2000,2006\n" +
        "All rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication," +
        "or disclosure restricted by GSA ADP Schedule " +
        "Contract w/Sample Vendor";

    /**
     * Every descriptor below is built the same way: the background is pinned to a corner, clip is
     * an empty rect, left and top are auto, and a bundle image key is the background-image. Only
     * the id, the corner, the repeat mode and the image key differ. Each descriptor is added once
     * all its values are set, and sd is then reused for the next one.
     */
    public void init() {
        StyleDescriptor sd = new StyleDescriptor("tre1");
        sd.setStyleValue("background-position","left top");
        sd.setStyleValue("background-repeat","repeat-y");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_NODE_TEE_CONNECTOR"));
        addStyleDescriptor(sd);

        // Mirror of tre1 for right-to-left pages: it has the same repeat and offsets, but is
        // anchored at right top and takes its image from the _RTL key, so the connector sits
        // against the opposite edge.
        sd = new StyleDescriptor("tre7");
        sd.setStyleValue("background-position","right top");
        sd.setStyleValue("background-repeat","repeat-y");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_NODE_TEE_CONNECTOR_RTL"));
        addStyleDescriptor(sd);
                
        sd = new StyleDescriptor("tre2");
        sd.setStyleValue("background-position","left top");
        sd.setStyleValue("background-repeat","repeat-y");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_VERT_CONNECTOR"));
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("tre8");
        sd.setStyleValue("background-position","right top");
        sd.setStyleValue("background-repeat","repeat-y");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_VERT_CONNECTOR_RTL"));
        addStyleDescriptor(sd);
                
        // The leaf connector, here and in tre9, uses no-repeat, so the image is painted once at
        // the corner. tre1, tre2 and tre4 instead tile their images down the cell with repeat-y.
        sd = new StyleDescriptor("tre3");
        sd.setStyleValue("background-position","left top");
        sd.setStyleValue("background-repeat","no-repeat");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_LEAF_CONNECTOR"));
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("tre9");
        sd.setStyleValue("background-position","right top");
        sd.setStyleValue("background-repeat","no-repeat");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_LEAF_CONNECTOR_RTL"));
        addStyleDescriptor(sd);
                
        sd = new StyleDescriptor("tre4");
        sd.setStyleValue("background-position","left top");
        sd.setStyleValue("background-repeat","repeat-y");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_LEAF_TEE_CONNECTOR"));
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("tre10");
        sd.setStyleValue("background-position","right top");
        sd.setStyleValue("background-repeat","repeat-y");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_LEAF_TEE_CONNECTOR_RTL"));
        addStyleDescriptor(sd);
                
        // The node and root connectors (tre5, tre11, tre6, tre12) tile with repeat, which runs
        // along both axes, unlike the vertical-only tiling of the tee and straight connectors.
        sd = new StyleDescriptor("tre5");
        sd.setStyleValue("background-position","left top");
        sd.setStyleValue("background-repeat","repeat");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_NODE_CONNECTOR"));
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("tre11");
        sd.setStyleValue("background-position","right top");
        sd.setStyleValue("background-repeat","repeat");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_NODE_CONNECTOR_RTL"));
        addStyleDescriptor(sd);
                
        sd = new StyleDescriptor("tre6");
        sd.setStyleValue("background-position","left top");
        sd.setStyleValue("background-repeat","repeat");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_ROOT_CONNECTOR"));
        addStyleDescriptor(sd);

        sd = new StyleDescriptor("tre12");
        sd.setStyleValue("background-position","right top");
        sd.setStyleValue("background-repeat","repeat");
        sd.setStyleValue("clip","rect( )");
        sd.setStyleValue("left","auto");
        sd.setStyleValue("top","auto");
        sd.setStyleValue("background-image",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_ROOT_CONNECTOR_RTL"));
        addStyleDescriptor(sd);
                
        // Each named image here carries two size strings from the call: 16 and 16 for the node
        // markers, and 20 and 20 for the expand and collapse joints and their _RTL forms.
        setImageValue("IMG_TREE_SELECTED_NODE",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_SELECTED_NODE"),"16","16");
        setImageValue("IMG_TREE_UNSELECTED_NODE",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_UNSELECTED_NODE"),"16","16");
        setImageValue("IMG_TREE_COLLAPSED_JOINT",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_COLLAPSED_JOINT"),"20","20");
        setImageValue("IMG_TREE_EXPANDED_JOINT",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_EXPANDED_JOINT"),"20","20");
	setImageValue("IMG_TREE_SELECTED_NODE_RTL",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_SELECTED_NODE_RTL"),"16","16");
        setImageValue("IMG_TREE_UNSELECTED_NODE_RTL",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_UNSELECTED_NODE_RTL"),"16","16");
        setImageValue("IMG_TREE_COLLAPSED_JOINT_RTL",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_COLLAPSED_JOINT_RTL"),"20","20");
        setImageValue("IMG_TREE_EXPANDED_JOINT_RTL",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_EXPANDED_JOINT_RTL"),"20","20");
        // The filler spacer is the only image with unequal sizes, 20 and 2. The collapse-all and
        // expand-all icons are the largest, at 32 and 32.
        setImageValue("IMG_TREE_FILLER_SPACER",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_FILLER_SPACER"),"20","2");
        setImageValue("IMG_TREE_COLLAPSE_ALL",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_COLLAPSE_ALL"),"32","32");
        setImageValue("IMG_TREE_EXPAND_ALL",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_TREE_EXPAND_ALL"),"32","32");
        // IMG_BLANK is registered through the two-argument form, so no size strings are given for
        // it.
        setImageValue("IMG_BLANK",new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources","IMG_BLANK"));
    }

    /**
     * Sends one property to every tree descriptor, left-to-right and mirrored alike. For example,
     * setStyleValue("background-repeat", "no-repeat") would replace the repeat-y and repeat modes
     * set in init for all twelve ids. To change a single descriptor, call the three-argument form
     * with its id.
     */
    public void setStyleValue( String styleName, Object value ) {
        setStyleValue("tre1",styleName,value);
        setStyleValue("tre7",styleName,value);
        setStyleValue("tre2",styleName,value);
        setStyleValue("tre8",styleName,value);
        setStyleValue("tre3",styleName,value);
        setStyleValue("tre9",styleName,value);
        setStyleValue("tre4",styleName,value);
        setStyleValue("tre10",styleName,value);
        setStyleValue("tre5",styleName,value);
        setStyleValue("tre11",styleName,value);
        setStyleValue("tre6",styleName,value);
        setStyleValue("tre12",styleName,value);
    }

    /**
     * Returns a fresh tree style object, so this factory gives the subclass, with its own init and
     * setters, rather than the parent type.
     */
    protected AStyleInfo getNewInstance() {
        return new NeutralTreeStyleInfo();
    }
        
    /**
     * The four node and joint image setters pass false to getResourceUrl, so the resolved URL is
     * stored unwrapped under the image key. They call the two-argument setImageValue, so no sizes
     * are passed here, unlike the 16 or 20 given in init. A null result raises
     * IllegalArgumentException before any image is changed. This happens when url is null and
     * there is no loader, or when the loader returns null.
     */
    public void setSelectedNodeImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, false );
        if( resUrl != null ) {
            setImageValue("IMG_TREE_SELECTED_NODE", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }
    }
 
    public void setUnselectedNodeImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, false );
        if( resUrl != null ) {
            setImageValue("IMG_TREE_UNSELECTED_NODE", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }
    }

    public void setCollapsedJointImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, false );
        if( resUrl != null ) {
            setImageValue("IMG_TREE_COLLAPSED_JOINT", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }
    }

    public void setExpandedJointImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, false );
        if( resUrl != null ) {
            setImageValue("IMG_TREE_EXPANDED_JOINT", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }
    }
    
    /**
     * The six connector setters pass true, so the URL arrives wrapped as url(...) for the CSS
     * background-image property. Each setter changes only its left-to-right descriptor, tre1 to
     * tre6, while the mirrored tre7 to tre12 keep their bundle images. They handle failure the
     * same way as the image setters.
     */
    public void setNodeTeeConnectorImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, true );
        if( resUrl != null ) {
            setStyleValue("tre1", "background-image", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }    
    }

    public void setVerticalConnectorImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, true );
        if( resUrl != null ) {
            setStyleValue("tre2", "background-image", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }    
    }

    public void setLeafConnectorImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, true );
        if( resUrl != null ) {
            setStyleValue("tre3", "background-image", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }    
    }

    public void setLeafTeeConnectorImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, true );
        if( resUrl != null ) {
            setStyleValue("tre4", "background-image", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }    
    }

    public void setNodeConnectorImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, true );
        if( resUrl != null ) {
            setStyleValue("tre5", "background-image", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }    
    }

    public void setRootNodeConnectorImgUrl( IResourceLoader rl, String url ) throws IllegalArgumentException {
        String resUrl = getResourceUrl(rl, url, true );
        if( resUrl != null ) {
            setStyleValue("tre6", "background-image", resUrl);
        } else {
            throw new IllegalArgumentException("improper resource url for image");
        }    
    }

    /**
     * Resolves url through the loader when one is given and otherwise uses it unchanged. For
     * background use it then wraps a non-null result in CSS url() syntax. Example: with loader
     * null and url "img/leaf.gif", isBgImage true gives "url(img/leaf.gif)", and isBgImage false
     * gives "img/leaf.gif". A null result stays null and is never wrapped, which is how the
     * setters detect failure.
     */
    private String getResourceUrl( IResourceLoader rl, String url, boolean isBgImage ) {
        String resUrl = null;
        // With no loader, the caller's string is used as it stands.
        if( rl != null ) {
            resUrl = rl.getResourceURL(url);
        } else {
            resUrl = url;
        }
        if( isBgImage ) {
            if( resUrl != null ) resUrl = "url(" + resUrl + ")";
        }
        return resUrl;
    }
    

}
