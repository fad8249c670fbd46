/*
 * Declares a single property-name key for a portfolio item's label, whose value is the interface
 * name joined to the constant name.
 */
package com.ibm.psw.wcc.portfolio;

/**
 * Property name constants used by the portfolio.
 */
public interface IWccPortfolioProperties
{
    public static final String COPYRIGHT = "Licensed Materials-Property of Acme\nPS for the Web\n(C)Copyright Acme Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Corp";

    public static final String PORTFOLIO_ITEM_LABEL = "IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL";
}
