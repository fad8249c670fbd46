package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.todo.DelegateView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

public class DelegateSearchOkListener extends FilterCommandListener
{
    public DelegateSearchOkListener()
    {
        super();
    }

    public DelegateSearchOkListener(AbstractITIMManagerFactory managerFactory) {
        super(managerFactory);
    }

    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
    
        List selectedPersonList = super.getSelectedResultsList(sessionWrapper);
        // Only the first selection is used; an empty selection makes get(0) throw
        // IndexOutOfBoundsException.
        Person selectedPerson = (Person) selectedPersonList.get(0);
        
        //Set the returned person.
        DelegateView delegateView = (DelegateView) sessionWrapper.getAttribute("todo_delegate");
        delegateView.setDelegate(selectedPerson);
            
        //Proceed to delegate.jsp
        sessionWrapper.removeAttribute(delegateView.getPageName());
        super.setForward(ce, "/jsp/todo/delegate.jsp");
    }

}
