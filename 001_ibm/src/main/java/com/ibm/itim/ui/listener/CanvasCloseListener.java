package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.context.IWccContext;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.servlet.http.HttpSession;

public class CanvasCloseListener implements PropertyChangeListener
{
    private HttpSession _session;
    
    public CanvasCloseListener(HttpSession session)
    {
        _session = session;
    }
    
    public void propertyChange(PropertyChangeEvent evt)
    {
        String property = evt.getPropertyName();
        if (property.equals("CLOSING_PROPERTY"))
        {
            //Intercept an out-of-DefineTaskListener task close
            CctConsole console = 
                (CctConsole) _session.getAttribute("console.page");
            WccCanvas canvas = console.getConsoleCanvas();
            // A null context at closing means the task has nothing to show; the HOME task is
            // launched so the console is not left empty.
            if (canvas.getContext() == null)
            {
                //The (empty) task is about to be closed and context is null
                //Is is probably because the CLOSE button was pushed in initial 
                //version of the task activation flow
                IWccContext homeContext = 
                    PSUtils.findTaskContextForId(console, "HOME");
                console.launchTask(homeContext);
            }
        }
    }
}
