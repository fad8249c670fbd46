package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.wcl.core.Id;

/**
 * Class to create a WccTaskbarBottom component.
 *
 * @see  WccTaskbar
 * @see  WccTaskbarTop
 * @see  WccTaskbarLeft
 * @see  WccTaskbarRight
 * @see  WccTaskbarRegion
 * @see  WccTaskbarButton
 * @see  WccTaskButtonRow
 */
public class WccTaskbarBottom
extends WccTaskbarRegion
{
    /**
     * Constructor.
     */
    protected WccTaskbarBottom()
    {
        this(Id.NONE);
    }

    /**
     * Constructor.
     *
     * @param id Component ID
     */
    protected WccTaskbarBottom(Id id)
    {
        super(id);
        setClassName(className_);
    }

    /**
     * Constructor.
     *
     * @param title Title
     */
    protected WccTaskbarBottom(String title)
    {
        this(Id.NONE, title);
    }

    /**
     * Constructor.
     *
     * @param id Component ID
     * @param title Title
     */
    protected WccTaskbarBottom(Id id, String title)
    {
        super(id, title);
        setClassName(className_);
    }
    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * setClassName(className_) above already sees "tsk3", not null.
     */
    private String className_ = "tsk3" ;
}
