package com.ibm.itim.dataservices.model.form;

/** The base of a form search: the object class whose form is looked up. */
public class BaseSearchContext extends FormSearchContext {
    private static final long serialVersionUID = 1L;

    private final String formClass;

    public BaseSearchContext(String formClass) {
        super(null);
        this.formClass = formClass;
    }

    public String getFormClass() {
        return formClass;
    }

    public String getPropertyValue() {
        return formClass;
    }
}
