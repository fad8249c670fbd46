package com.ibm.itim.apps.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.migration.BulkDataBlock;
import com.ibm.itim.apps.ejb.migration.BulkDataDescriptor;
import com.ibm.itim.apps.ejb.migration.BulkDataIterator;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stored bulk data file block by block from the bulk data bean; the end of the file is
 * the first block the bean has not got.
 */
public class BulkDataInputStream extends InputStream {

	private final BulkDataServiceManager manager;

	private final BulkDataDescriptor desc;

	private int next;

	private byte[] block = new byte[0];

	private int pos;

	private boolean end;

	public BulkDataInputStream(BulkDataServiceManager manager, BulkDataDescriptor desc) {
		this.manager = manager;
		this.desc = desc;
	}

	@Override
	public int read() throws IOException {
		byte[] one = new byte[1];
		return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		while (pos >= block.length) {
			if (end) {
				return -1;
			}
			BulkDataBlock data;
			try {
				data = manager.read(desc, new BulkDataIterator(next++));
			} catch (ApplicationException e) {
				throw new IOException(e.getMessage(), e);
			}
			if (data == null) {
				end = true;
			} else {
				block = data.getBytes();
				pos = 0;
			}
		}
		int n = Math.min(len, block.length - pos);
		System.arraycopy(block, pos, b, off, n);
		pos += n;
		return n;
	}
}
