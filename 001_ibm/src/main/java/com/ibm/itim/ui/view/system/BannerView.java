package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.UIProperties;

import java.io.Serializable;

/**
 * The console banner, kept in the session under "bannerview.id".
 */
public class BannerView implements Serializable {

	private final String bannerURL;

	public BannerView(UIProperties properties) {
		bannerURL = properties.getBannerURL();
	}

	public String getBannerURL() {
		return bannerURL;
	}
}
