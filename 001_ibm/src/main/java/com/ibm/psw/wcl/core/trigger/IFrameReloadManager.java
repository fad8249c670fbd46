package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.frame.AWFrame;

/** Keeps the frames that reload themselves when their page changes. */
public interface IFrameReloadManager
{
	public void registerFrameReloadable(AWFrame frame);
	public void deregisterFrameReloadable(AWFrame frame);
	/** The frame is brought up to date by the page being rendered, so it need not be reloaded. */
	public void removeDirtyFrame(AWFrame frame);
}
