package com.ibm.psw.tv.wcl;

import com.ibm.psw.tv.data.ATvDataModelObject;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.data.rendering.ITvRenderingObject;

import java.io.Serializable;

/**
 * Contexts of the viewer's popup menu: what was under the mouse when it was requested, and the
 * objects its commands work on.
 */
public class TvPopup
{

  /**
   * The state at the popup request: the rendering object under the mouse (null if none), whether it
   * was selected, and the current selection.
   */
  public static class ContextAtRequest implements Serializable
   {
    public final ITvRenderingObject ro_;
    public final boolean isSelected_;
    public final TvViewerContent selected_;

    public ContextAtRequest(ITvRenderingObject ro, boolean isSelected, TvViewerContent selected)
     { ro_ = ro;
       isSelected_ = isSelected;
       selected_ = selected;
     }

    public final boolean onObject()
     { return ro_ != null;
     }

    public final ATvDataModelObject getModelObject()
     { return ro_.getModelObject();
     }
   }

  /**
   * The objects the popup's commands work on (context_), calculated from the request.
   */
  public static class CommandContext implements Serializable
   {
    public final ContextAtRequest atRequest_;
    public TvViewerContent context_;

    public CommandContext(ContextAtRequest atRequest)
     { atRequest_ = atRequest;
     }
   }

}
