package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Pages the entries a source lists (a Supplier of the list, made from its class name and
 * constructor arguments): pages of pageSize entries, in sets of pagesPerSet pages.
 */
public class GenericPager {

	private final int pageSize;
	private final int pagesPerSet;
	private final String className;
	private final Object[] args;
	private List entries = new ArrayList();
	private int setNumber;
	private int pageNumber = 1;

	GenericPager(int pageSize, int pagesPerSet, String className, Object[] args) {
		this.pageSize = pageSize;
		this.pagesPerSet = pagesPerSet;
		this.className = className;
		this.args = args == null ? new Object[0] : args;
	}

	/** Reads the entries (reversed when asked) and goes to the first page of the first set. */
	public void loadFirstSet(boolean reverse) throws ITIMUIException {
		try {
			Constructor<?> c = Class.forName(className).getDeclaredConstructors()[0];
			c.setAccessible(true);
			entries = new ArrayList((List) ((Supplier<?>) c.newInstance(args)).get());
		} catch (Exception e) {
			Throwable cause = e.getCause();
			throw cause instanceof ITIMUIException ? (ITIMUIException) cause : DirectoryObject.failure(e);
		}
		if (reverse) {
			Collections.reverse(entries);
		}
		setNumber = 0;
		pageNumber = 1;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getNumberOfPagesPerSet() {
		return pagesPerSet;
	}

	/** The set shown, from 0. */
	public int getCurrentSetNumber() {
		return setNumber;
	}

	/** The page shown in the set, from 1. */
	public int getCurrentPageNumber() {
		return pageNumber;
	}

	/** The number of entries in the set shown. */
	public int getCurrentSetSize() {
		int start = setNumber * pageSize * pagesPerSet;
		return Math.max(0, Math.min(entries.size() - start, pageSize * pagesPerSet));
	}

	public int getNumberOfPagesInSet() {
		return Math.max(1, (getCurrentSetSize() + pageSize - 1) / pageSize);
	}

	public boolean hasPrevSets() {
		return setNumber > 0;
	}

	public boolean hasNextSets() {
		return (setNumber + 1) * pageSize * pagesPerSet < entries.size();
	}

	/** Goes to the page (from 1) of the set shown and returns its entries. */
	public List getPageFromSet(int page) {
		pageNumber = page;
		int start = setNumber * pageSize * pagesPerSet + (page - 1) * pageSize;
		return new ArrayList(entries.subList(Math.min(start, entries.size()), Math.min(start + pageSize, entries.size())));
	}

	/** Goes to the first page of the set before the one shown (stays when there is none). */
	public void loadPrevSet() {
		if (hasPrevSets()) {
			setNumber--;
			pageNumber = 1;
		}
	}

	/** Goes to the first page of the set after the one shown (stays when there is none). */
	public void loadNextSet() {
		if (hasNextSets()) {
			setNumber++;
			pageNumber = 1;
		}
	}
}
