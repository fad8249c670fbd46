package com.ibm.itim.ui.widgets.rolesearchmatch;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.tags.core.AWContainerTag;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Tag for Role Search Match widget.
 *
 */
public class WRoleSearchMatchTag extends AWContainerTag {
  private static final long serialVersionUID = -4073311650134475660L;

  WRoleSearchMatch roleSearchMatch = null;

  private WRoleSearchMatchActionListener actionCommandListener = null;

  @Override
  public int doAfterBody() throws JspException {
    // The body is evaluated at most once per tag use.
    return Tag.SKIP_BODY;
  }

  @Override
  public int doEndTag() throws JspException {
    // reset() runs before the nesting check, so it also runs when the exception is thrown.
    boolean nestedInContainer = addComponentToContainer(roleSearchMatch);
    reset();
    if (!nestedInContainer) {
      throw new JspTagException("Error: " //$NON-NLS-1$
          + "WRoleSearchMatch" //$NON-NLS-1$
          + " tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");//$NON-NLS-1$
    }
    return Tag.EVAL_PAGE;
  }

  @Override
  public int doStartTag() throws JspException {
    int jspCommand = Tag.SKIP_BODY;
    // Lookup order is object scope, then the session under objectScopeId. A new component is
    // created only if neither has one that is still usable.
    roleSearchMatch = (WRoleSearchMatch) getComponentFromObjectScope();
    if (roleSearchMatch == null) {
      // Check to see if it's in session scope
      roleSearchMatch = (WRoleSearchMatch) getSessionWrapper().getAttribute(objectScopeId);
      // Create it if it wasn't in session scope
      if (roleSearchMatch == null || roleSearchMatch.isDestroyed()) {
        try {
          roleSearchMatch = createSearchMatch();
        } catch (ITIMUIException e) {
          throw new JspTagException(e);
        }
      }
      // The tag body is evaluated only when the component was not already in object scope.
      putComponentInObjectScope(roleSearchMatch);
      // Only invoke tag body the first time through
      jspCommand = BodyTag.EVAL_BODY_BUFFERED;
    }
    return jspCommand;
  }

  public WComponent getComponent() {
    return roleSearchMatch;
  }

  /**
   * Create the WRoleSearchMatch instance.
   * @return the WRoleSearchMatch instance.
   * @throws ITIMUIException
   */
  WRoleSearchMatch createSearchMatch() throws ITIMUIException {
    Locale locale = pageContext.getRequest().getLocale();
    // actionCommandListener is null unless setCommandListenerScopeId ran before this.
    return new WRoleSearchMatch(locale, objectScopeId, actionCommandListener);
  }

  /**
   * Sets the id in session scope where the action command listener component is stored.
   * @param id
   */
  public void setCommandListenerScopeId(String id) {
    // A missing attribute gives null. An attribute of another type throws ClassCastException.
    actionCommandListener = (WRoleSearchMatchActionListener) getSessionWrapper().getAttribute(id);
  }

  /**
   * Returns the SessionWrapper object for the current session.
   * @return the SessionWrapper object for the current session.
   */
  SessionWrapper getSessionWrapper() {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
    return SessionWrapperUtils.getSessionWrapper(request);
  }

  @Override
  public void setObjectScopeId(String objectScopeId) {
    // The same string serves as both the tag id and the object scope id.
    setId(objectScopeId);
    super.setObjectScopeId(objectScopeId);
  }

}
