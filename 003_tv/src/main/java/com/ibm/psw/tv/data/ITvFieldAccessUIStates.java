package com.ibm.psw.tv.data;

/**
 * Access to the UI states (hidden, selected) of a model object.
 */
public interface ITvFieldAccessUIStates
{

	TvUIStates getUIStates();

}
