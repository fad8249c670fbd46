package com.ibm.psw.tv.api;

import com.ibm.ps.tv.vendor.IlogRuntimeLicensing;
import com.ibm.psw.reuse.gen.IRuSeqNumber;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.tv.data.TvClassifiedResTypeList;
import com.ibm.psw.tv.data.TvStatusList;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.data.rendering.ITvRenderingObject;
import com.ibm.psw.tv.rendering.TvTivoliNodeIcon;
import com.ibm.psw.tv.rendering.TvTivoliStatusIcon;
import com.ibm.psw.tv.wcl.TvPopup;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilityProvider;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.ImageIcon;

/**
 * Supports application global information and constructs: external resources, rendering adornment sets,
 * resource-type and status lists, global properties and the serviceability object.
 * 
 * <p>
 * Applications can inherit <code>TvGlobalSupport</code> to extend it with application specific functionality.
 */
public class TvGlobalSupport
  implements IRuSeqNumber, ITvRenderingProvider, IUilServiceabilityProvider, IUilServiceabilitySet, Serializable  
{
  
  /**
   * Create object.
   * 
   * @param missingImage the image being used to mark "missing" external images.  
   */
  public TvGlobalSupport(ImageIcon missingImage)
   { ivMissingImage = missingImage;
   }
  /**
   * Returns the <i>missing image</i> being used to mark "missing" external images, as provided at construction time.
   */
  public final ImageIcon getMissingImage()
   { return ivMissingImage;
   }
  
  /**
   * Calculate popup command context.
   *  
   * @param atRequest the context at popup request.
   * @return the calculated <code>TvPopup.CommandContext</code> object.
   */
  public TvPopup.CommandContext calculatePopupCommandContext(TvPopup.ContextAtRequest atRequest)
   {
    // Always returns a new context. It stays empty when the request is not on an object.
    TvPopup.CommandContext result =  new TvPopup.CommandContext(atRequest);

    result.context_ = new TvViewerContent();
    // A selected object contributes the selection. Otherwise only the model object at the request
    // is added.
    if(atRequest.onObject())
     { if(atRequest.isSelected_)     // model object selected?  => calculate as usual
        { result.context_.add(atRequest.selected_);
        }
       else
        { result.context_.addInstance(atRequest.getModelObject());
        }
     }

    return result;
   }

  public final long getSeqNumber()
   { return ivSeq;
   }
  
  /**
   * Default returns the key unchanged; subclasses override it to supply localized text.
   */
  public String getExternalString(String rbKey, Locale locale)
   { return rbKey; // standard: return key.
   }
  
  /**
   * Default ignores the name and returns the missing image, which may be null if null was passed
   * at construction.
   */
  public ImageIcon getExternalImage(String imageName)
   { return getMissingImage();// standard: return "missing image" 
   }
  
  public String editNameOfConnection(String name, ITvRenderingObject contextRO)
   { return name;              // standard: no editing.
   }
  
  public String editNameOfLink(String name, ITvRenderingObject contextRO)
   { return name;              // standard: no editing.
   }

  public String editNameOfNode(String name, ITvRenderingObject contextRO)
   { return name;              // standard: no editing.
   }
  
  /**
   * The list is static and returned as is, so it is shared by all instances, and anything a caller
   * adds appears everywhere. By default it stays empty.
   */
  public List getRenderingAdornmentSetsForConnections()
   { if(cvConnSets == null) // no adornments for connections
      { cvConnSets = new ArrayList();
      }
     return cvConnSets;
   }
  
  public List getRenderingAdornmentSetsForLinks()
  { if(cvLinkSets == null) // show icon adornments for the status.
     { cvLinkSets = new ArrayList();
       // Built once per class: a single regional set with the status icon centred on the link.
       TvAdornmentSet as = new TvAdornmentSet(TvAdornmentLayoutFactory.getRegionalLayout());
       as.addAdornment(new TvTivoliStatusIcon(), ITvAdornmentRegionalLayout.CENTER);
       cvLinkSets.add(as);
     }
    return cvLinkSets;
  }

  public List getRenderingAdornmentSetsForNodes()
  { if(cvNodeSets == null) // show icon adornments for the status and state of a node.
     { cvNodeSets = new ArrayList();
       // Node icon in the centre, with the status icon in the south-east corner of the same set.
       TvAdornmentSet as = new TvAdornmentSet(TvAdornmentLayoutFactory.getRegionalLayout());
       as.addAdornment(new TvTivoliNodeIcon(), ITvAdornmentRegionalLayout.CENTER);
       as.addAdornment(new TvTivoliStatusIcon(), ITvAdornmentRegionalLayout.SE);
       cvNodeSets.add(as);
     }
    return cvNodeSets;
  }

  /**
   * Returns list with classified resource-type definitions we support.
   * 
   * @return list with resource-type definitions.
   */
  public final TvClassifiedResTypeList getResTypeList()
   { return ivResTypeList;
   }
  /**
   * Returns list with status definitions we support.
   * 
   * @return the status list.
   */
  public final TvStatusList getStatusList()
   { return ivStatusList;
   }
  /**
   * Returns an object with various global properties.
   * 
   * @return the global properties object.
   */
  public final TvGlobalProperties getGlobalProperties()
   { return ivGlobalProps;
   }
  
  /**
   * Returns <code>true</code> if a serviceability object is present, i.e. {@link #getServiceability()} can be
   * invoked safely (returns non-<code>null</code> value).
   *
   * @return the test result.
   */
  public final boolean isServiceabilityAvailable()
   { return ivSO != null;
   }
  /**
   * Returns <code>true</code> if a serviceability object is present and if it is active.
   *
   * @return the test result.
   */
  public final boolean isServiceabilityActive()
   { return isServiceabilityAvailable() ? ivSO.isServiceabilityActive() : false;
   }
  /**
   * Returns the serviceability object as set before using {@link #setServiceability(IUilServiceability)}.
   * Please always test the result against <code>null</code> before using it.
   *
   * @return the set object, or <code>null</code> if not set before.
   */
  public final IUilServiceability getServiceability()
   { return ivSO;
   } 
  /**
   * Sets a serviceability object that must be used in the code.
   *
   * @param so the serviceability object.
   */
  public final void setServiceability(IUilServiceability so)
   { ivSO = so;
   }

  /**
   * Per-instance number, used by toString of viewer contexts to identify this support object.
   */
  private final long ivSeq = RuSeqNumber.next();

  private final TvGlobalProperties ivGlobalProps = new TvGlobalProperties();
  private final TvClassifiedResTypeList ivResTypeList = new TvClassifiedResTypeList();
  private final TvStatusList ivStatusList = new TvStatusList();   
   
  private final ImageIcon ivMissingImage;
  
  /**
   * Static adornment lists are shared by every TvGlobalSupport instance and subclass. They are not
   * serialized.
   */
  private static List cvConnSets;
  private static List cvLinkSets;
  private static List cvNodeSets;
  
  /**
   * Null until setServiceability is called; the serviceability checks above test for this.
   */
  private IUilServiceability ivSO;

  /**
   * Runs once when the class loads, before any instance exists. If the ALREADY_LICENSED property
   * is set to any value, runtime license registration is skipped.
   */
  static
   { String sysProp = null;
     // If reading the property throws, the trace is printed and sysProp stays null, so the finally
     // block still registers.
     try{ sysProp = System.getProperty(TvDeployment.ALREADY_LICENSED); }
     catch(Throwable t){ t.printStackTrace(System.err); }
     finally
     { if(sysProp == null)
        IlogRuntimeLicensing.register();  // no property-flag => we have to turn on the license
     }
   }
  
}
