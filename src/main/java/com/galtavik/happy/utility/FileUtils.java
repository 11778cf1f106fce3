/*
 * Static helpers for app files. They read UTF-8 text from assets, write, read and delete private
 * files by name in the app's files directory, save a bitmap as JPEG to an absolute path, and
 * resolve a URI to a path or a media file to its duration. Failures are caught and reported as a
 * null, false, -1 or partial result rather than thrown. writeFile and readFileBytes use IoUtils
 * for copying and closing.
 */
package com.galtavik.happy.utility;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 和文件相关的工具类
 */
public final class FileUtils {

	/**
	 * 读取 assets 中的文件（ 文本 ）
	 * @param context context
	 * @param fileName assets 文件名
	 * @return string|null
	 */
	public static String readAssetText(Context context, String fileName) {
		// Declared outside the try so the finally block can close the reader whether reading
		// succeeded or failed.
		BufferedReader bufReader = null;
		try {
			InputStream in = context.getAssets().open(fileName);
			bufReader = new BufferedReader(new InputStreamReader(in, "utf-8"));
			StringBuilder result = new StringBuilder();
			String line = null;
			while ((line = bufReader.readLine()) != null) {
				// readLine strips line terminators and nothing is added between lines, so an asset
				// holding "a\nb" comes back as "ab", and an empty asset gives "".
				result.append(line);
			}
			return result.toString();
		} catch (IOException e) {
			e.printStackTrace();
			// Null means the asset could not be opened or read.
			return null;
		} finally {
			try {
				if (bufReader != null) {
					bufReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 按行读取 assets 中的文件（ 文本 ）
	 * @param context context
	 * @param fileName assets 文件名
	 * @return 每行文本组成的 list，出错时返回已读到的部分
	 */
	public static List<String> readAssetLines(Context context, String fileName) {
		BufferedReader bufReader = null;
		// Created before the try so the catch can return the lines read before an error; a missing
		// asset gives an empty list, not null.
		List<String> list = new ArrayList<>();
		try {
			InputStream in = context.getAssets().open(fileName);
			bufReader = new BufferedReader(new InputStreamReader(in, "utf-8"));
			String line = null;
			while ((line = bufReader.readLine()) != null) {
				list.add(line);
			}
			return list;
		} catch (IOException e) {
			e.printStackTrace();
			return list;
		} finally {
			try {
				if (bufReader != null) {
					bufReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 将字节数组写入到本地文件
	 * @param context context
	 * @param fileName fileName
	 * @param data data
	 * @return boolean
	 */
	public static boolean writeFile(Context context, String fileName, byte[] data) {
		boolean result = false;
		FileOutputStream foutputStream = null;
		try {
			// MODE_PRIVATE replaces any existing file of that name rather than appending to it.
			foutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			foutputStream.write(data);
			foutputStream.flush();
			// Set only after both write and flush succeed; any exception leaves it false.
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (foutputStream != null) {
				IoUtils.closeQuietly(foutputStream);
			}
		}
		return result;
	}

	/**
	 * 读取本地文件并返回 byte[]
	 * @param context context
	 * @param fileName fileName
	 * @return byte[] | null
	 */
	public static byte[] readFileBytes(Context context, String fileName) {
		FileInputStream finStream = null;
		try {
			finStream = context.openFileInput(fileName);
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			// Copies in 4096-byte chunks until end of stream, so the whole file ends up in memory
			// whatever its length.
			IoUtils.copyStream(finStream, outStream, new byte[4096]);
			return outStream.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (finStream != null) {
				IoUtils.closeStream(finStream);
			}
		}
		// Reached only when opening or copying threw.
		return null;
	}

	/**
	 * 删除本地文件
	 * @param context context
	 * @param fileName fileName
	 * @return boolean
	 */
	public static boolean deleteFile(Context context, String fileName) {
		// Resolved against getFilesDir, the directory that openFileOutput and openFileInput use,
		// so this removes files written by writeFile.
		File f = new File(context.getFilesDir(), fileName);
		boolean result;
		if (f.exists()) {
			result = f.delete();
		} else {
			// A missing file counts as success, so deleting the same name twice returns true both
			// times.
			result = true;
		}
		return result;
	}

	public static boolean saveBitmap(Bitmap bitmap, String fileName) {
		File file = new File(fileName);
		try {
			// An existing file is removed and recreated empty so the new JPEG fully replaces it;
			// missing parent directories are created before the file.
			if (file.exists()) {
				file.delete();
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			// Quality 100 is the highest JPEG setting, and the output is JPEG whatever extension
			// the file name has.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 把 uri 转换成本地文件路径
	 * @param context      context
	 * @param contentUri   contentUri
	 * @return String | null
	 */
	public static String getRealPathFromUri(Context context, Uri contentUri) {
		// A file URI already carries the path; any other URI is queried through the content
		// resolver for the DATA column of the first row.
		if ("file".equals(contentUri.getScheme())) {
			return contentUri.getPath();
		}
		String path = null;
		Cursor cursor = null;
		try {
			String[] projection = {MediaStore.Images.Media.DATA};
			cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		} catch (Exception e) {
			new StringBuilder("getRealPathFromURI: ").append(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// Stays null if the query, the column lookup or the read failed.
		return path;
	}

	public static long getMediaDuration(Context context, File file) {
		long time;
		try {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(context, Uri.fromFile(file));
			// The duration comes back as a string of milliseconds; a missing value makes parseLong
			// throw, which leads to -1.
			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			retriever.release();
			time = Long.parseLong(duration);
		} catch (Exception e) {
			e.printStackTrace();
			// -1 marks that no duration could be read.
			time = -1;
		}
		return time;
	}

}
