/*
 * Copies the bytes at a URL into a named file in the RenRenGamesPay folder on external storage, 8
 * KB at a time. The folder must already exist; DeviceInfo.prepareDownloadDir creates it.
 */
package com.meltavex.games.sms.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import android.os.Environment;

public final class ApkDownloader {

	/**
	 * 下载文件到 &lt;外部存储&gt;/RenRenGamesPay/fileName
	 */
	public static void downloadFile(final String url, final String fileName)
			throws IOException {
		final File file = new File(Environment.getExternalStorageDirectory()
				+ "/RenRenGamesPay/", fileName);
		final InputStream in = new URL(url).openStream();
		try {
			// The output is opened inside the first try, so the input stream is closed even when
			// the file can't be created.
			final OutputStream out = new FileOutputStream(file);
			try {
				final byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					// Only count bytes are written, since the last read usually fills just part of
					// the buffer.
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
