/*
 * Stream-to-file strategies for the download task: DefaultImpl copies the body as it is, and
 * GZipImpl first wraps it in GZIPInputStream, with both sharing transferDefault. That method
 * writes to the temp path from YyHttpService, advances the shared HttpProgress, notifies
 * listeners, and renames the temp file onto the target.
 */
package com.dallevex.mtp.push.ark.httpservice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class YyHttpTaskDownloadImpl {
	public static final int FILE_BUFFER_SIZE	= 4096;
	
	public static abstract class ImplBase {
		abstract public HttpResultBase.Result transfer(InputStream is, String filePath, HttpProgress progress) throws IOException;
		public HttpResultBase.Result transferDefault(InputStream is, String filePath, HttpProgress progress) throws IOException {
			String tmpFilePath = YyHttpService.getDownloadTempPath(filePath);
			FileOutputStream fileOutput = null;
			int lastProgress = -1;
			int curProgress = -1;
			try {
				// Write into a temporary file first; it is renamed to the target path when complete.
				fileOutput = new FileOutputStream(tmpFilePath, progress.downloadBytes > 0);
				byte buffer[] = new byte[FILE_BUFFER_SIZE];
				int nbytes = -1;
				while((nbytes = is.read(buffer)) > 0) {

					progress.downloadBytes += nbytes;
					curProgress = progress.getProgress();
					// Notifies only when getProgress changes, so listeners get one event per step
					// of that value rather than one per 4096-byte chunk. Progress is sent before
					// the chunk is written.
					if (lastProgress != curProgress) {
						YyHttpServiceNotifier.notifyProgress(progress);
						lastProgress = curProgress;
					}
					fileOutput.write(buffer, 0, nbytes);
				}

			}
			finally {
				if(null != fileOutput)
					fileOutput.close();
			}
			
			File file = new File(tmpFilePath);
			File dest = new File(filePath);
			// Success is returned once the stream ends without an IOException. An IOException
			// skips the rename and leaves the temp file in place.
			file.renameTo(dest);
			return HttpResultBase.Result.Success;
		}
	}
	
	public static class DefaultImpl extends ImplBase {
		@Override
		public HttpResultBase.Result transfer(InputStream is, String filePath, HttpProgress progress) throws IOException {
			return this.transferDefault(is, filePath, progress);
		}
	}
	public static class GZipImpl extends ImplBase {
		@Override
		public HttpResultBase.Result transfer(InputStream is, String filePath, HttpProgress progress) throws IOException {
			return this.transferDefault(new GZIPInputStream(is), filePath, progress);
		}
	}
}
