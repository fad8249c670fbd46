package com.ibm.itim.ui.pager.image;

import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.core.markup.WImage;

/** A tree cell of a paged tree: an image before the node's link. */
public class PagerImageCell extends DefaultHyperlinkCell {

	private final WImage image = new WImage();

	public PagerImageCell() {
		add(image);
	}

	public WImage getImage() {
		return image;
	}

	/** The text of the node's link. */
	public void setText(String text) {
		getHyperlink().setText(text);
	}
}
