/*
 * Describes a window by its name and a list of CctWindowFeature entries. Features are stored
 * lazily, in insertion order, and deduplicated by feature name through CctWindowFeature.equals.
 * getFeatures returns null rather than an empty array when there are none.
 */
package com.ibm.psw.cct.config;

import java.io.Serializable;
import java.util.Vector;

public class CctWindowInfo implements Serializable
{
    private static final String COPYRIGHT =
             "Licensed Materials-Property of Sample Vendor" +
             "\nPS for the Web" +
             "\n(C)Copyright Sample Vendor 2000,2006" +
             "\nAll rights reserved" +
             "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    public CctWindowInfo()
    {
    }

    public CctWindowInfo(String windowName_)
    {
        this.windowName_ = windowName_;
    }

    public String getWindowName() { return windowName_; }
    public void setWindowName(String windowName_) { this.windowName_ = windowName_; }

    public CctWindowFeature[] getFeatures()
    {
        CctWindowFeature[] features = null;
        if ( featureList_ != null && featureList_.size() > 0 )
        {
            features = (CctWindowFeature[])featureList_.toArray( new CctWindowFeature[1] );
        }
        return features;
    }

    public void addFeature(CctWindowFeature feature)
    {
        // Adding a feature whose name is already present keeps the existing feature and its value
        // unchanged.
        if ( getFeatureList().indexOf(feature) < 0 )
        {
            getFeatureList().add(feature);
        }
    }

    public void removeFeature(CctWindowFeature feature)
    {
        // Removes the stored feature with the same name, whatever its value.
        if ( featureList_ != null )
        {
            featureList_.remove(feature);
        }
    }

    private Vector getFeatureList()
    {
        if ( featureList_ == null )
        {
            featureList_ = new Vector();
        }
        return featureList_;
    }

    private String windowName_ = null;
    private Vector featureList_ = null;
}
