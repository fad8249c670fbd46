/*
 * Supplies the Korean text for the installer's messages as a fixed table of key/value rows, which
 * ListResourceBundle turns into a lookup map. ResourceBundle.getBundle picks this class by its _ko
 * suffix when the requested locale's language is Korean. It then builds the map from getContents
 * through inherited code and answers getString or getObject calls from that map. The table holds
 * 28 rows. Their keys match those of the Dutch and Polish bundles, in the same order, so a key
 * added to one locale needs a row in each of them, or lookups for it fall through to the parent
 * chain.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep a public no-argument constructor (here the implicit one),
 * because ResourceBundle.getBundle creates it by name through reflection. Renaming the class or
 * its package breaks the lookup for Korean locales, and ResourceBundle then moves on to the next
 * candidate bundle.
 */
public class InstallMessages_ko extends ListResourceBundle {
	static final Object[][] contents = new Object[][]{
			{"installITIM.err1", "\ud558\ub098 \uc774\uc0c1\uc758 \uc778\uc218(install, uninstall, start \ub610\ub294 stop)\uac00 \ud544\uc694\ud569\ub2c8\ub2e4."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err2", "IBM Security Identity Manager\ub97c \ubc30\uce58\ud560 \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err3", "\ud50c\ub7ec\uadf8\uc778 \uad6c\uc131\uc744 \uc0dd\uc131\ud560 \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err4", "IBM Security Identity Manager\ub97c \uc2dc\uc791\ud560 \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err5", "IBM Security Identity Manager\ub97c \uc911\uc9c0\uc2dc\ud0ac \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err6", "IBM Security Identity Manager \uc560\ud50c\ub9ac\ucf00\uc774\uc158 \uc124\uce58 \uc81c\uac70\uac00 \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\uc640 \ud568\uaed8 \ub9ac\ud134\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err7", "\uc54c \uc218 \uc5c6\ub294 IBM Security Identity Manager \uc6cc\ud06c\ud50c\ub85c\uc6b0 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984\uc774\uac70\ub098 \n\uc6cc\ud06c\ud50c\ub85c\uc6b0 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984\uc774 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err8", "IBM Security Identity Manager \ubc30\uce58 \uc2dc\uac04\ucd08\uacfc\uc785\ub2c8\ub2e4. \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err9", "IBM Security Identity Manager \uc81c\uac70 \uc2dc\uac04\ucd08\uacfc\uc785\ub2c8\ub2e4. \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err10", "Websphere Application Server\uc5d0 IBM Security Identity Manager \uc560\ud50c\ub9ac\ucf00\uc774\uc158\uc744 \ubc30\uce58\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \n\uc790\uc138\ud55c \uc815\ubcf4\ub294 {0} \ub85c\uadf8 \ud30c\uc77c\uc744 \uac80\ud1a0\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err11", "Websphere Application Server\uc5d0\uc11c IBM Security Identity Manager \uc81c\uac70 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \n\uc790\uc138\ud55c \uc815\ubcf4\ub294 {0} \ub85c\uadf8 \ud30c\uc77c\uc744 \uac80\ud1a0\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err12", "IBM Eclipse \ud5ec\ud504 \uc11c\ube0c\uc2dc\uc2a4\ud15c\uc744 \ubc30\uce58\ud560 \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err13", "IBM Eclipse \ud5ec\ud504 \uc11c\ube0c\uc2dc\uc2a4\ud15c \ubc30\uce58 \uc2dc\uac04\ucd08\uacfc\uc785\ub2c8\ub2e4.  \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err14", "IBM Eclipse \ud5ec\ud504 \uc11c\ube0c\uc2dc\uc2a4\ud15c \uc81c\uac70 \uc2dc\uac04\ucd08\uacfc\uc785\ub2c8\ub2e4.  \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installITIM.err15", "IBM Eclipse \ud5ec\ud504 \uc11c\ube0c\uc2dc\uc2a4\ud15c \uc560\ud50c\ub9ac\ucf00\uc774\uc158 \uc124\uce58 \uc81c\uac70\uac00 \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\uc640 \ud568\uaed8 \ub9ac\ud134\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err1", "\ub450 \uac1c\uc758 \uc778\uc218(start \ub610\ub294 stop\uacfc \uc11c\ubc84 \uc774\ub984)\uac00 \ud544\uc694\ud569\ub2c8\ub2e4."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err2", "{0} WebSphere Application Server\ub97c \uc2dc\uc791\ud560 \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err3", "{0} WebSphere Application Server\ub97c \uc911\uc9c0\ud560 \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err4", "{0} WebSphere Application Server \uc2dc\uc791 \uc2dc\uac04\ucd08\uacfc\uc785\ub2c8\ub2e4.  \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopWAS.err5", "{0} WebSphere Application Server \uc911\uc9c0 \uc2dc\uac04\ucd08\uacfc\uc785\ub2c8\ub2e4.  \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err1", "IBM HTTP Server\ub97c \uc2dc\uc791\ud560 \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err2", "IBM HTTP Server\ub97c \uc911\uc9c0\ud560 \ub54c \ub2e4\uc74c\uacfc \uac19\uc740 \ub9ac\ud134 \ucf54\ub4dc\ub97c \ub098\ud0c0\ub0b4\ub294 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"startStopIHS.err3", "IBM HTTP Server \uc2dc\uc791 \uc2dc\uac04\ucd08\uacfc\uc785\ub2c8\ub2e4.  IBM HTTP Server\uac00 \uc2dc\uc791\ub418\uc5c8\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.auto.true", "\uc5d0\uc774\uc804\ud2b8\uac00 \uc5c6\ub294 \uc5b4\ub311\ud130\uac00 \uc124\uce58\ub429\ub2c8\ub2e4. \uc5b4\ub311\ud130 \ud504\ub85c\ud30c\uc77c\uc740 \uc790\ub3d9\uc73c\ub85c \uc124\uce58\ub429\ub2c8\ub2e4. \uc218\ub3d9 \ub2e8\uacc4\ub294 IBM Security Identity Manager \uc124\uce58 \ubc0f \uad6c\uc131 \uc548\ub0b4\uc11c\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.auto.false", "\uc5d0\uc774\uc804\ud2b8\uac00 \uc5c6\ub294 \uc5b4\ub311\ud130\uac00 \uc124\uce58\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc5b4\ub311\ud130 \ud504\ub85c\ud30c\uc77c\uc740 \uc790\ub3d9\uc73c\ub85c \uc124\uce58\ub429\ub2c8\ub2e4. \uc218\ub3d9 \ub2e8\uacc4\ub294 IBM Security Identity Manager \uc124\uce58 \ubc0f \uad6c\uc131 \uc548\ub0b4\uc11c\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installAgentlessAdapters.upgrade.none", "\uc5d0\uc774\uc804\ud2b8\uac00 \uc5c6\ub294 \uc5b4\ub311\ud130 \ubc0f \ud504\ub85c\ud30c\uc77c\uc774 \uc5c5\uadf8\ub808\uc774\ub4dc\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \uc9c0\uc2dc\ub294 \uc5b4\ub311\ud130 \ubb38\uc11c\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installSharedAccessModule.auto.true", "\uacf5\uc720 \uc561\uc138\uc2a4 \ubaa8\ub4c8\uc774 \uc0ac\uc6a9 \uac00\ub2a5\uc73c\ub85c \uc124\uc815\ub429\ub2c8\ub2e4. \uc218\ub3d9 \ub2e8\uacc4\ub294 IBM Security Identity Manager \uc124\uce58 \ubc0f \uad6c\uc131 \uc548\ub0b4\uc11c\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "}, //$NON-NLS-1$ //$NON-NLS-2$
			{"installSharedAccessModule.auto.false", "\uacf5\uc720 \uc561\uc138\uc2a4 \ubaa8\ub4c8\uc774 \uc0ac\uc6a9 \uac00\ub2a5\uc73c\ub85c \uc124\uc815\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc218\ub3d9 \ub2e8\uacc4\ub294 IBM Security Identity Manager \uc124\uce58 \ubc0f \uad6c\uc131 \uc548\ub0b4\uc11c\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "}, //$NON-NLS-1$ //$NON-NLS-2$
	};
	
	/**
	 * ListResourceBundle calls this the first time a lookup or key listing needs the map, not on
	 * every getString. The result is the static table itself, so all instances of this class read
	 * the same array.
	 */
	@Override
	public Object[][] getContents() {
		// For example, getString("startStopWAS.err1") on a bundle loaded for Locale.KOREAN is
		// answered from the row with that key. A key absent here makes ResourceBundle consult the
		// parent bundle, and if no bundle in the chain has it, MissingResourceException is thrown.
		return contents;
	}
}
