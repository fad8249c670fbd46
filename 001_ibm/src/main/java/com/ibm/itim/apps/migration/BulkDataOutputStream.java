package com.ibm.itim.apps.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.migration.BulkDataBlock;
import com.ibm.itim.apps.ejb.migration.BulkDataDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Writes a stored bulk data file: the bytes are sent to the bulk data bean in blocks of at most
 * 100000 bytes, a block each time one fills and the rest on close.
 */
public class BulkDataOutputStream extends ByteArrayOutputStream {

	private static final int BLOCK = 100000;

	private final BulkDataServiceManager manager;

	private final BulkDataDescriptor desc;

	public BulkDataOutputStream(BulkDataServiceManager manager, BulkDataDescriptor desc) {
		this.manager = manager;
		this.desc = desc;
	}

	@Override
	public synchronized void write(byte[] b, int off, int len) {
		super.write(b, off, len);
		if (count >= BLOCK) {
			try {
				send(BLOCK);
			} catch (IOException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}

	@Override
	public synchronized void close() throws IOException {
		while (count > 0) {
			send(Math.min(count, BLOCK));
		}
	}

	private void send(int n) throws IOException {
		byte[] block = Arrays.copyOf(buf, n);
		try {
			manager.write(desc, new BulkDataBlock(block));
		} catch (ApplicationException e) {
			throw new IOException(e.getMessage(), e);
		}
		System.arraycopy(buf, n, buf, 0, count - n);
		count -= n;
	}
}
