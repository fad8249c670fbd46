package com.ibm.wps.wpx.list;

import com.ibm.hrl.utils.HTMLParse.HTMLParse;
import com.ibm.portal.puma.User;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.wpx.list.repository.ListAccessManagerImpl;
import com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This cache/collection is used to store and handle items for a view of the
 * related list. It holds all items, keeps the subset matching the current
 * filter, and provides paging capabilities over that subset.
 * 
 * 
 */
public class ListItemCache implements Serializable {
	/*
	 * Constants
	 */
	private static final int DEFAULT_PAGESIZE = 5;

	/*
	 * Fields
	 */
	private int pageSize = DEFAULT_PAGESIZE;
	private Vector allItems = new Vector();
	/**
	 * Holds Integer indexes into allItems, in display order. Every filtered position argument
	 * indexes this vector, so any change to allItems must keep these indexes in step.
	 */
	private Vector filteredItems = new Vector();
	private ListItemFilter filter = null;
	/**
	 * Zero-based page over filteredItems.
	 */
	private int itemCachePage = 0;

	/*
	 * Constructors
	 */

	/**
	 * Constructor for ListItemCache class.
	 */
	public ListItemCache() {
		this(DEFAULT_PAGESIZE); // use the default size when not specified
	}

	/**
	 * Constructor for ListItemCache class.
	 */
	public ListItemCache(int pageSize) {
		super();
		// pageSize must be positive: getItemPageCount divides by it, and 0 throws
		// ArithmeticException.
		this.pageSize = pageSize;
	}

	/*
	 * Methods
	 */

	/**
	 * Returns the current page in cache of the items for the view.
	 * 
	 * @return the current page in cache of the items for the view.
	 */
	public int getItemCachePage() {
		return this.itemCachePage;
	}

	/**
	 * Move pointer to first page.
	 */
	public void gotoItemCachePageFirst() {
		this.itemCachePage = 0;
	}

	/**
	 * Move pointer to next page.
	 */
	public void gotoItemCachePageNext() {
		if (this.itemCachePage < getItemPageCount() - 1) {
			this.itemCachePage += 1;
		}
	}

	/**
	 * Move pointer to previous page.
	 */
	public void gotoItemCachePagePrev() {
		if (this.itemCachePage > 0) {
			this.itemCachePage -= 1;
		}
	}

	/**
	 * Move pointer to last page.
	 */
	public void gotoItemCachePageLast() {
		// Clamps to 0 when there are no items, so the page never goes negative.
		this.itemCachePage = (getItemPageCount() - 1 > 0 ? getItemPageCount() - 1
				: 0);
	}

	/**
	 * Move pointer to indicated page.
	 */
	public void gotoItemCachePage(int page) {
		// Out-of-range pages are ignored and the current page is kept.
		if (page >= 0 && page < getItemPageCount()) {
			this.itemCachePage = page;
		}
	}

	/**
	 * Sets the view page size to be applied to the cache.
	 */
	public void setItemPageSize(int pageSize) {
		// The current page is not re-clamped here. After a larger size it may point past the last
		// page until a filter or removal call runs movePageBackIfNeeded.
		this.pageSize = pageSize;
	}

	/**
	 * Returns the view page size used to apply to the cache.
	 */
	public int getItemPageSize() {
		return this.pageSize;
	}

	/**
	 * Sets the ListItemFilter object to be used as part of the item criteria
	 * search. Null can be used to unset the filter.
	 */
	public void setItemFilter(ListItemFilter filter, ListDef list, Locale locale) {
		this.filter = filter;

		// Rebuilds in allItems order, so any earlier sortByFieldUID ordering is lost.
		this.filteredItems.removeAllElements();

		int imax = this.allItems.size();
		for (int i = 0; i < imax; i++) {
			ListItem item = (ListItem) this.allItems.elementAt(i);
			if (isCriteriaMet(item, filter, list, locale)) {
				this.filteredItems.addElement(new Integer(i));
			}
		}

		movePageBackIfNeeded();
	}

	/**
	 * Removes all filters from the list.
	 */
	public void removeItemFilter() {
		this.filter = null;

		// Every item is included in allItems order, which also discards an earlier sort.
		this.filteredItems.removeAllElements();

		int imax = this.allItems.size();
		for (int i = 0; i < imax; i++) {
			ListItem item = (ListItem) this.allItems.elementAt(i);
			this.filteredItems.addElement(new Integer(i));
		}

		movePageBackIfNeeded();
	}

	/**
	 * Returns the number of items in the cache.
	 * 
	 * @return the number of items in the cache.
	 */
	public int getItemCount() {
		return this.filteredItems.size();
	}

	/**
	 * Returns the total number of items in the cache, regardless of the
	 * filter...
	 * 
	 * @return the number of items in the cache.
	 */
	public int getActualItemCount() {
		return this.allItems.size();
	}

	/**
	 * Returns the number of pages used to display items. This value is
	 * calculated based on the defined pageSize.
	 * 
	 * @return the number of pages used to display items.
	 */
	public int getItemPageCount() {
		int x = getItemCount() / getItemPageSize();
		double y = (double) getItemCount() / (double) getItemPageSize();
		// Ceiling division. 11 items at page size 5 give x = 2 and y = 2.2, so 3 pages; 10 items
		// give exactly 2.
		return (x == y ? x : x + 1);
	}

	/**
	 * Returns the actual position index of an item in the cache that is the
	 * starting position for a defined page.
	 * 
	 * @return the actual position index of an item in the cache that is the
	 *         starting position for a defined page.
	 */
	public int getItemPositionPageStart(int page) {
		// This is an index into the filtered list, not into allItems.
		return page * this.pageSize;
	}

	/**
	 * Returns the actual position index of an item in the cache that is the
	 * ending position of a defined page.
	 * 
	 * @return the actual position index of an item in the cache that is the
	 *         ending position of a defined page.
	 */
	public int getItemPositionPageEnd(int page) {
		// Exclusive end, clamped to the item count. Page 2 of 11 items at size 5 spans 10 up to
		// 11.
		int i = getItemPositionPageStart(page) + this.pageSize;
		return (getItemCount() < i ? getItemCount() : i);
	}

	/**
	 * Returns the actual ListItem at the designated position within the
	 * cached collection.
	 * 
	 * @return the actual ListItem at the designated position within the
	 *         cached collection.
	 */
	public ListItem getItemAtPosition(int position) {
		// position counts within the filtered list; the stored Integer maps it to allItems.
		Integer pos = (Integer) this.filteredItems.elementAt(position);
		return (ListItem) this.allItems.elementAt(pos);
	}

	/**
	 * Indexes allItems directly, ignoring filter and sort.
	 */
	public ListItem getActualItemAtPosition(int position) {
		return (ListItem) this.allItems.elementAt(position);
	}

	/**
	 * Returns an enumerated list of all items in the cache. This listing
	 * does not reflect any view ordering, tree view enumeration, or page
	 * based enumeration.
	 * 
	 * @return an enumerated list of all items in the cache.
	 */
	public Enumeration getAllItems() {
		return this.allItems.elements();
	}

	/**
	 * Adds items to the cache.
	 */
	public void addItem(ListItem item, ListDef list, Locale locale) {
		this.allItems.addElement(item);

		if (isCriteriaMet(item, this.filter, list, locale)) {
			// The new item's index is the last slot of allItems. It is appended to the end of the
			// filtered order even after a sort, and skipped when the current filter rejects it.
			this.filteredItems.addElement(new Integer(this.allItems.size() - 1));
		}
	}

	/**
	 * Removes the item at the designated filtered position from the cache.
	 */
	public void removeItemAtPosition(int position) {
		Integer pos = (Integer) this.filteredItems.elementAt(position);
		// Removing from allItems shifts every later item down by one, so the loop below decrements
		// each filtered index above pos. For example, removing index 3 turns a stored 5 into 4.
		this.allItems.removeElementAt(pos);
		this.filteredItems.removeElementAt(position);

		// shift the remaining indexes that pointed past the removed item
		int imax = this.filteredItems.size();
		for (int i = 0; i < imax; i++) {
			Integer p = (Integer) this.filteredItems.elementAt(i);
			if (p.intValue() > pos.intValue()) {
				this.filteredItems.setElementAt(new Integer(p.intValue() - 1),
						i);
			}
		}

		// Pulls the page back if the removal emptied the last page.
		movePageBackIfNeeded();
	}

	/**
	 * Removes all items from the cache.
	 */
	public void removeAllItems() {
		this.allItems.removeAllElements();
		this.filteredItems.removeAllElements();

		this.itemCachePage = 0;
	}

	public void sortByFieldUID(String fieldType, String fieldUID,
			boolean ascending) {
		// Bubble sort over filteredItems only; the order of allItems is untouched. Passes repeat
		// until one makes no swap. Only strict comparisons swap, so equal items keep their
		// relative order.
		boolean doMore = true;

		while (doMore) {
			doMore = false;

			int imax = this.filteredItems.size() - 1;
			for (int i = 0; i < imax; i++) {
				Integer pos1 = (Integer) this.filteredItems.elementAt(i);
				ListItem item1 = (ListItem) this.allItems.elementAt(pos1);

				Integer pos2 = (Integer) this.filteredItems.elementAt(i + 1);
				ListItem item2 = (ListItem) this.allItems.elementAt(pos2);

				if (ascending) {
					if (item1.compareTo(item2, fieldType, fieldUID) > 0) {
						// then the positioning is wrong -- we need a swap
						this.filteredItems.setElementAt(pos2, i);
						this.filteredItems.setElementAt(pos1, i + 1);

						// since we did a swap, lets run the set one more time
						// to see if
						// additional swaps need to be done...
						doMore = true;
					}
				} else {
					if (item1.compareTo(item2, fieldType, fieldUID) < 0) {
						// then the positioning is wrong -- we need a swap
						this.filteredItems.setElementAt(pos2, i);
						this.filteredItems.setElementAt(pos1, i + 1);

						// since we did a swap, lets run the set one more time
						// to see if
						// additional swaps need to be done...
						doMore = true;
					}
				}
			}
		}
	}

	public boolean containsItem(String itemGuid) {
		// Searches every cached item, including those hidden by the filter. Each item's GUID must
		// be non-null, since equals is called on it.
		boolean found = false;

		int i = 0;
		int imax = this.allItems.size();
		while (i < imax && !found) {
			ListItem item = (ListItem) this.allItems.elementAt(i);
			found = item.getGUID().equals(itemGuid);
			i += 1;
		}
		return found;
	}

	/**
	 * A search filter matches when any token appears in any chosen field. Other filters need every
	 * filter field to match. A null filter accepts every item.
	 */
	private boolean isCriteriaMet(ListItem item, ListItemFilter filter,
			ListDef list, Locale locale) {
		// do the search...
		boolean match = true;

		if (filter != null) {
			if (filter.isSearchFilter()) {
				match = false;

				String searchFID = filter.getSearchCriteriaFieldID();

				String searchStr = filter.getSearchCriteriaString();

				// match was already set false, so a null search string matches nothing.
				if(null == searchStr)
				   return match;
				
				// tokenize the filter criteria...
				Vector tokens = new Vector();
				// Tokens are split on spaces and commas, so "a, b" gives "a" and "b". A string
				// made only of separators gives no tokens and so no match.
				StringTokenizer st = new StringTokenizer(searchStr, " ,");
				while (st.hasMoreTokens()) {
					tokens.addElement(st.nextElement());
				}

				// get all the Field IDs that the Item contains
				Enumeration fen = null;

				// Without a field ID, every field the item holds is searched; with one, only that
				// field.
				if (searchFID == null) {
					fen = item.getFieldIDsUsed();
				} else { // we're on a single field...
					Vector v = new Vector();
					v.addElement(searchFID);
					fen = v.elements();
				}

				// iterate through the fields
				while (!match && fen != null && fen.hasMoreElements()) {
					String fid = (String) fen.nextElement();

					// The model must define every field ID used here, because getField's result is
					// used without a check.
					String type = list.getListModel().getField(fid).getType();

					// Test the fields for the presence of the substring
					int imax = tokens.size();
					for (int i = 0; !match && i < imax; i++) {
						String token = (String) tokens.elementAt(i);

						// Date types are formatted in the locale (medium date, short time) and
						// searched as text. With a null locale they fall through to the
						// plain-value branch below.
						if (locale != null
								&& (type
										.equals(ListField.TYPE_COMPUTED_DATE_CREATE) || type
										.equals(ListField.TYPE_COMPUTED_DATE_MODIFY))) {
							Date date = new Date(
									(type
											.equals(ListField.TYPE_COMPUTED_DATE_CREATE) ? item
											.getCreateDate()
											: item.getModifyDate()));

							DateFormat df = DateFormat.getDateTimeInstance(
									DateFormat.MEDIUM, DateFormat.SHORT, locale);

							Calendar cal = Calendar.getInstance(locale);
							cal.setTime(date);

							String d = df.format(cal.getTime());

							match = d.toUpperCase().indexOf(
									token.toUpperCase()) != -1;
						} else if (type.equals(ListField.TYPE_TEXT_RICH)) {
							// A missing rich-text field or a null value gives no match for this
							// token.
							match = (item.getItemField(fid) != null)
									&& (item.getItemField(fid).getValue() != null);

							if (match) {
								// we rely on HTMLParse to figure out the
								// format & dissolve the markup...
								HTMLParse parser = new HTMLParse(
										new StringBuffer(item.getItemField(fid)
												.getValue()));
								String plaintext = parser.getText();

								if (plaintext != null && plaintext.length() > 0)
									match = plaintext.toUpperCase().indexOf(
											token.toUpperCase()) != -1;
								else
									match = false;
							}
						} else {
							// Name fields are matched through the user directory rather than the
							// stored ID text. Other types use a case-insensitive substring test.
							match = ((item.getItemField(fid) != null)
									&& (item.getItemField(fid).getValue() != null) && (list
									.getListModel().getField(fid).getType()
									.equals(ListField.TYPE_NAME) ? isWMMIDMatch(
									item.getItemField(fid).getValue(), token)
									: item.getItemField(fid).getValue()
											.toUpperCase().indexOf(
													token.toUpperCase()) != -1));
						}
					}

				} // while

				// for searching, we just return "match"...
				return match;
			} else {
				// iterate through fields in the filter & see if criteria is reached...
				Enumeration en = filter.getFilterFieldUIDs();

				// Stops at the first filter field that fails.
				while (match && en.hasMoreElements()) {
					String fid = (String) en.nextElement();
					String criteria = filter.getFilterCriteria(fid);

					String type = list.getListModel().getField(fid).getType();

					if (locale != null
							&& (type
									.equals(ListField.TYPE_COMPUTED_DATE_CREATE) || type
									.equals(ListField.TYPE_COMPUTED_DATE_MODIFY))) {
						Date date = new Date(
								(type
										.equals(ListField.TYPE_COMPUTED_DATE_CREATE) ? item
										.getCreateDate()
										: item.getModifyDate()));

						DateFormat df = DateFormat.getDateTimeInstance(
								DateFormat.MEDIUM, DateFormat.SHORT, locale);

						Calendar cal = Calendar.getInstance(locale);
						cal.setTime(date);

						String d = df.format(cal.getTime());

						// The criteria value "((((((All))))))" accepts any item; otherwise the
						// formatted date must equal the criteria exactly.
						match = match
								&& (criteria
										.equals("((((((All))))))") || criteria
										.equals(d));
					} else if (type.equals(ListField.TYPE_TEXT_RICH)) {
						if (item.getItemField(fid) != null
								&& item.getItemField(fid).getValue() != null) {
							// we rely on HTMLParse to figure out the format &
							// dissolve the markup...
							HTMLParse parser = new HTMLParse(
									new StringBuffer(item.getItemField(fid)
											.getValue()));
							String plaintext = parser.getText();

							if (plaintext != null && plaintext.length() > 0) {
								// Text without markup is reduced to letters, digits, underscores
								// and spaces, then trimmed, before an exact comparison.
								plaintext = scrubRichText(plaintext).trim();

								match = match
										&& (criteria
												.equals("((((((All))))))") || plaintext
												.equals(criteria));
							} else
								match = match
										&& criteria
												.equals("((((((All))))))");
						} else
							match = match
									&& criteria
											.equals("((((((All))))))");
					} else
						match = match
								&& (criteria
										.equals("((((((All))))))") || (item
										.getItemField(fid) != null && item
										.getItemField(fid).getValue() != null && item
										.getItemField(fid).getValue().equals(
												criteria)));
				}
			}
		}

		return match;
	}

	private void movePageBackIfNeeded() {
		// Steps back until the page is the last one, so page 4 with 3 pages becomes 2. With no
		// items the page count is 0 and the page is left unchanged.
		while (getItemPageCount() > 0
				&& this.itemCachePage > getItemPageCount() - 1) {
			this.itemCachePage -= 1;
		}
	}

	private boolean isWMMIDMatch(String wmmid, String token) {
		boolean match = false;
		// We dissolve the WMM ID to the DN, then use PUMA to search
		// for name as string...
		String wmmDn = ListAccessManagerImpl.getUserWmmDnFromWmmId(wmmid);

		User user = null;
		if (wmmDn != null) {
			// A failed lookup is ignored and counts as no match.
			try {
				user = findUserById(wmmDn);
			} catch (Exception e) {
			}
		}

		if (user != null) {
			// we have a user in puma to match against...
			String value = user.getName();
			match = (value != null && value.toUpperCase().indexOf(
					token.toUpperCase()) != -1);

			// if any one of the name fields matches, return true...
			value = user.getGivenName();
			match = match
					|| (value != null && value.toUpperCase().indexOf(
							token.toUpperCase()) != -1);

			value = user.getFamilyName();
			match = match
					|| (value != null && value.toUpperCase().indexOf(
							token.toUpperCase()) != -1);
		}

		return match;
	}

	/**
	 * Retrieves a particular Puma user from the system based on the passed
	 * in identifier.
	 */
	public static User findUserById(String id) throws Exception {
		User user = null;

		MemberIdentifier memberIdentifier = null;

		// The method returns null when no identifier is produced for id.
		memberIdentifier = MemberIdentifierFactory.getInstance(null, id);

		if (memberIdentifier != null) {
			user = UserManager.getPumaService().findUserById(
					memberIdentifier.getMemberUniqueId());
		}

		return user;
	}

	/**
	 * Keeps only letters, digits, underscores and spaces of the given text.
	 * 
	 */
	public static String scrubRichText(String text) {
		StringBuffer sb = new StringBuffer();

		int imax = text.length();
		for (int i = 0; i < imax; i++) {
			char c = text.charAt(i);

			// For example, "Hello, World!" becomes "Hello World".
			if (Character.isLetterOrDigit(c) || c == '_' || c == ' ') {
				sb.append(c);
			}
		}

		return sb.toString();
	}
}
