/*
 * Uploads a local file through XEP-0363 HTTP File Upload. requestSlot asks an upload service for a
 * slot, and the connection-based uploadFile streams the file to the slot's PUT URL while reporting
 * progress. The Observable wrapper then emits an UploadResult with the local path and the PUT and
 * GET URLs. uploadFileTo resolves the service JID from its argument or XMPPManager, while
 * uploadFile(File, listener) passes null so requestSlot falls back to XMPPManager's configured
 * service or a default.
 */
package co.weldania.xmpp;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import co.weldania.core.handlers.BaseUploadHandler;
import co.weldania.core.listeners.UploadProgressListener;
import co.weldania.core.types.UploadState;
import co.weldania.core.types.UploadResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.httpfileupload.element.Slot;
import org.jivesoftware.smackx.httpfileupload.element.SlotRequest;
import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class XMPPUploadHandler extends BaseUploadHandler {
	/**
	 * Returns the text after the last dot, or "" when there is no dot or the dot comes first;
	 * "a.tar.gz" gives "gz" and ".profile" gives "".
	 */
	private static String getExtension(File file) {
		String extension = "";
		String fileName = file.getName();

		// 取得最后一个.所在的索引位置
		int index = fileName.lastIndexOf(".");

		if (index > 0)
			// 并由.所在位置索引+1，截取返回一个新字符串
			extension = fileName.substring(index + 1);
		return extension;
	}
	/**
	 * May return null when Android has no mapping for the extension; the caller then uses
	 * application/octet-stream.
	 */
	private static String getMimeType(File file) {
		String extension=getExtension(file);
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		String type = mime.getMimeTypeFromExtension(extension);
		return type;
	}

	private Slot requestSlot(XMPPConnection connection, String filename, long size,
										  String contentType, DomainBareJid slotUploadService)
			throws SmackException, InterruptedException, XMPPException.XMPPErrorException, XmppStringprepException {
		// An explicit service JID is used as given; nextResultOrThrow blocks for the reply and
		// throws on an error or a timeout.
		if (slotUploadService != null) {
			return connection.createStanzaCollectorAndSend(
					new SlotRequest(slotUploadService, filename, size, contentType)).nextResultOrThrow();
		}
		String inputUploadService = XMPPManager.shared().getHttpUploadService();
		String uploadService = inputUploadService;
		// Falls back to a fixed domain when XMPPManager has no upload service set.
		if(TextUtils.isEmpty(uploadService)) {
			// 设置一个默认值
			uploadService= "upload.chat-server.example";
		}
		SlotRequest slotRequest = new SlotRequest(
				JidCreate.domainBareFrom(uploadService),
				filename,
				size,
				contentType);
		return connection.createStanzaCollectorAndSend(slotRequest).nextResultOrThrow();
	}

	private void uploadFile(XMPPConnection connection, final File contentFile, Slot slot,
								   final UploadProgressListener listener) throws IOException {

		final long contentLength = contentFile.length(); // The content of that file
		// Files of Integer.MAX_VALUE bytes or more are rejected, because fixed-length streaming
		// takes an int.
		if (contentLength >= Integer.MAX_VALUE) {
			throw new IllegalArgumentException("File size " + contentLength + " must be less than " + Integer.MAX_VALUE);
		}
		FileInputStream fis = new FileInputStream(contentFile);

		final URL putUrl = slot.getPutUrl();
		HttpURLConnection urlConnection = (HttpURLConnection) putUrl.openConnection();

		urlConnection.setRequestMethod("PUT");
		urlConnection.setUseCaches(false);
		urlConnection.setDoOutput(true);
		// About the cast to int of contentLength: We approve that at this point, contentLength is smaller Integer.MAX_VALUE
		urlConnection.setFixedLengthStreamingMode((int) contentLength);
		// The slot headers are applied after this, so any with the same name replace this value.
		urlConnection.setRequestProperty("Content-Type", "application/octet-stream;");

		final Map<String, String> headers = slot.getHeaders();
		for (Map.Entry<String, String> header : headers.entrySet()) {
			urlConnection.setRequestProperty(header.getKey(), header.getValue());
		}

		try {
			// Response must be 200, 201 or 204.
			OutputStream os = urlConnection.getOutputStream();

			// Progress starts at 0 and grows by each chunk; with full 4096-byte reads, a
			// 10000-byte file reports 0, 4096, 8192 and 10000.
			long completedBytes = 0;
			//progress callback
			if (listener != null) {
				listener.onProgress(completedBytes, contentLength);
			}
			BufferedInputStream bis = new BufferedInputStream(fis);
			byte data[] = new byte[4096];
			int count;
			try {
				while ((count = bis.read(data)) != -1) {
					os.write(data, 0, count);
					completedBytes = completedBytes + count;
					if (listener != null) {
						listener.onProgress(completedBytes, contentLength);
					}
				}
			} finally {
				// Both streams are closed even if writing fails, and close errors are only printed
				// so the original error stays. Closing os also ends the request body before the
				// response code is read.
				try {
					// No need to flush BufferedInputStream bis;
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			int responseCode = urlConnection.getResponseCode();
			// 200, 201 and 204 count as success; any other code becomes an IOException naming the
			// code, the message, the file size and the URL.
			switch (responseCode) {
				case HttpURLConnection.HTTP_CREATED:
				case HttpURLConnection.HTTP_OK:
				case HttpURLConnection.HTTP_NO_CONTENT:
					return; // Everything is fine
				default:
					throw new IOException("Error response " + responseCode + " from server during file upload: " + urlConnection.getResponseMessage() + ", file size: " + contentLength + ", put URL: " + putUrl);
			}

		} finally {
			// Runs on both success and failure.
			urlConnection.disconnect();
		}
	}

	private Observable<UploadResult> uploadFile(final File file, final UploadProgressListener listener, final DomainBareJid address) {
		// The blocking slot request and upload run inside subscribe, once for each subscription,
		// on the thread the subscription happens on.
		return Observable.create(new ObservableOnSubscribe<UploadResult>() {
			@Override
			public void subscribe(ObservableEmitter<UploadResult> e) throws Exception {

				AbstractXMPPConnection connection = XMPPManager.shared().getConnection();

				if(connection!=null) {
					String fileType = getMimeType(file);
					if(fileType==null||fileType.length()==0) {
						fileType = "application/octet-stream";
					}
					try{
						Slot slot = requestSlot(connection, file.getName(), file.length(), fileType,
								address);
						uploadFile(connection, file, slot, listener);
						URL downloadUrl = slot.getGetUrl();

						// The fourth UploadResult argument is passed as null.
						e.onNext(new UploadResult(file.getAbsolutePath(), slot.getPutUrl().toString(), downloadUrl.toString(), null));
						e.onComplete();
					}
					catch (Exception ex) {
						ex.printStackTrace();
						// Skips onError once the subscriber has disposed.
						if (!e.isDisposed()) {
							e.onError(ex);
						}
					}
				} else if (!e.isDisposed()) {
					// With no connection, the stream fails instead of completing empty.
					e.onError(new IOException("XMPP connection is not available"));
				}
			}
		});
	}
	@Override
	public Observable<UploadResult> uploadFile(final File file,final UploadProgressListener listener) {
		// A null address lets requestSlot choose the service.
		return uploadFile(file, listener, null);
	}

	@Override
	public Observable<UploadState> uploadFile(byte[] data, String mimeType, String extension) {

		return null;
	}

	/**
	 * 根据jid来进行上传
	 */
	@Override
	public Observable<UploadResult> uploadFileTo(final File file, final UploadProgressListener listener, final String jid) {
		try {
			// A null or empty jid falls back to XMPPManager's upload service name; a jid that
			// cannot be parsed makes this method return null instead of an Observable.
			DomainBareJid address = JidCreate.domainBareFrom(jid == null || jid.length() <= 0 ?
					XMPPManager.shared().getUploadServiceName() : jid);
			return uploadFile(file, listener, address);
		} catch (XmppStringprepException e) {
			e.printStackTrace();
		}
		return null;
	}

	public class NullHostNameVerifier implements HostnameVerifier {

		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	}
}
