/*
 * Holds one image entry of the tv data model: a primary image name, a cached ImageIcon for it, and
 * a position, each stored in a base-class slot chosen by a byte offset. The secondary-image
 * members answer null or false and ignore what they are given. Setting a new name clears the
 * cached icon.
 */
package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.reuse.data.RuPoint;
import com.ibm.psw.tv.impl.TvFD;

import javax.swing.ImageIcon;

/**
 * Image
 */
public class TvImage extends ATvDataModelObject implements ITvFieldAccessImage,
     ITvFieldAccessImageCache, ITvFieldAccessPosition {

  /**
   * Each offset selects the slot read by getImage, getString or getPosition and also keys its
   * descriptor in getFieldDefinitions, so every offset must stay paired with its descriptor.
   */
  private final static byte O_CACHE = 0;
  private final static byte O_NAME = 1;
  private final static byte O_POS = 2;

  /**
   * A single field-definition set is shared by every TvImage and built on the first
   * getFieldDefinitions call.
   */
  private static RuBaseFields.Defs defsSingleton;

  /* package */ TvImage() { }

  public TvImage(String tag, String imageName) {
    super(tag);
    setPrimaryImageName(imageName);
  }

  public final String getPrimaryImageName() {
    return getString(O_NAME);
  }

  public final boolean isPrimaryImageNameDefined() {
    return (getPrimaryImageName()!=null);
  }

  public final void setPrimaryImageName(String name) {
    setString(O_NAME, name);
    // Drops the cached icon so that an icon loaded for the previous name is not returned for the
    // new one.
    setCachedPrimaryImage(null);
  }

  // only a primary image is supported
  public final String getSecondaryImageName() {
    return null;
  }
  public final boolean isSecondaryImageNameDefined() {
  	return false;
  }
  
  /**
   * The argument is discarded, so getSecondaryImageName keeps returning null.
   */
  public final void setSecondaryImageName(String name) {
  }

  public final ImageIcon getCachedPrimaryImage() {
    return getImage(O_CACHE);
  }

  public final ImageIcon getCachedSecondaryImage() {
  	return null;
  }

  public final boolean isPrimaryImageCached() {
    return getCachedPrimaryImage()!=null;
  }

  public final boolean isSecondaryImageCached() {
  	return false;
  }

  public final void setCachedPrimaryImage(ImageIcon image) {
    setImage(O_CACHE, image);
  }

  public void setCachedSecondaryImage(ImageIcon image) { }

  /**
   * Gets the position.
   */
  public final RuPoint getPosition() {
    return getPosition(O_POS);
  }

  /**
   * Sets the position.
   */
  public final void setPosition(RuPoint value) {
    setPosition(O_POS, value);
  }

  /**
   * Builds the definition named image on first use; later calls return the same object.
   */
  public final RuBaseFields.Defs getFieldDefinitions() {
    if (defsSingleton==null) {
      RuBaseFields.Fields fields = new RuBaseFields.Fields();
      fields.add(TvFD.ofImageCache(O_CACHE, "cache"));
      fields.add(TvFD.ofName(O_NAME));
      fields.add(TvFD.ofPosition(O_POS));

      defsSingleton = new RuBaseFields.Defs("image", fields);
    }
    return defsSingleton;
  }

  private final static String COPYRIGHT =
    "Example Vendor Licensed Internal Code (See Note)\n"+
    "(C) Copyright Example Vendor 1990-2008\n"+
    "Property of Example Vendor. All rights reserved.\n"+
    "US Government Users Restricted Rights -\n"+
    "Use, duplication or disclosure restricted by\n"+
    "General Services Administration Automatic Data\n"+
    "Processing Schedule Contract with Example Vendor.\n"+
    "Note: The designation 'Internal Code' is used on\n"+
    "panels to refer to 'Licensed Internal Code'.";

}
