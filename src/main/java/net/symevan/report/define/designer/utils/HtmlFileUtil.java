/*
 * Reads and writes text and HTML files, lists a directory's names by suffix, copies and deletes
 * files, and resolves paths through the context class loader. It also rewrites <ww:property .../>
 * and <c:out .../> tags into inline attribute maps. filterWWtag cuts out one tag, replaceWW2HTML
 * turns it into text such as "property={key:value}", and the recursive replaceHtml2Arr collects
 * the key and value pairs. filterWWtag then calls itself on the result until no such tag remains.
 */
package net.symevan.report.define.designer.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

import net.symevan.common.util.StringUtility;

/**
 * 读取html文件的片段到内存
 */

public class HtmlFileUtil {

	static public String getText(String fn) {
		return getText(fn, null);
	}

	/**
	 * readLine drops line terminators, and each line is re-appended with "\n". CRLF input
	 * therefore comes back with LF, and any non-empty result ends with "\n". A null encoding means
	 * the platform default. The method returns null if the file is missing, the charset is unknown
	 * or reading fails.
	 */
	static public String getText(String fn, String encode) {
		FileInputStream infile = null;
		BufferedReader reader = null;
		StringBuffer sb = new StringBuffer(1000);
		try {
			infile = new FileInputStream(fn);
			if (encode != null) {
				reader = new BufferedReader(new InputStreamReader(infile,
						encode));
			} else {
				reader = new BufferedReader(new InputStreamReader(infile));
			}
		} catch (FileNotFoundException e) {
			System.err.println("no file found !");
			return null;
		} catch (UnsupportedEncodingException e) {
			System.err.println("UnsupportedEncodingException: " + encode);
			return null;
		}
		try {
			String str;
			while ((str = reader.readLine()) != null) {
				sb.append(str).append("\n");
			}
		} catch (Exception e) {
			return null;
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}
		return sb.toString();
	}

	/**
	 * Works the same way as the named-file reader, but always uses the platform default charset.
	 */
	static public String getText(File file) {
		FileInputStream infile = null;
		BufferedReader reader = null;
		StringBuffer sb = new StringBuffer(1000);
		try {
			infile = new FileInputStream(file);
			reader = new BufferedReader(new InputStreamReader(infile));
		} catch (FileNotFoundException e) {
			System.err.println("no file found !");
			return null;
		}
		try {
			String str;
			while ((str = reader.readLine()) != null) {
				sb.append(str).append("\n");
			}
		} catch (Exception e) {
			return null;
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}
		return sb.toString();
	}

	/**
	 * Reads the file in the given charset, as getText(String, String) reads a named file.
	 */
	static public String getText(File file, String encode) {
		return getText(file.getPath(), encode);
	}

	static public boolean isExistFile(String fn) {
		File file = new File(fn);
		return file.exists();
	}

	/**
	 * Always writes UTF-8 and replaces any existing content of fn.
	 */
	static public void outputHTML(String str, String fn) throws IOException {
		PrintWriter out = new PrintWriter(new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream(fn), "UTF-8")));
		out.write(str);
		out.close();
	}

	/**
	 * dir and fn are joined without a separator, so dir needs a trailing one: "out/" with "a.html"
	 * gives "out/a.html", but "out" gives "outa.html". Missing directories are created first.
	 */
	static public void outputHTML(String str, String dir, String fn)
			throws IOException {
		File f = new File(dir);
		if (!f.exists()) {
			f.mkdirs();
		}
		outputHTML(str, dir + fn);
	}

	/**
	 * 读取指定目录下的所有文件
	 * 
	 * @param dir
	 *            目录
	 * @return 返回该目录下面的所有文件和文件夹
	 */
	static public List<String> getAllFileNamesByDir(String dir) {

		File file = new File(dir);

		// Returns bare names, including subdirectories, not paths. dir must be an existing
		// directory, because File.list returns null otherwise.
		return Arrays.asList(file.list());
	}

	/**
	 * 读取指定目录下的所有txt文件
	 * 
	 * @param dir
	 *            目录
	 * @return 返回该目录下面的所有文件
	 */
	static public List<String> getFileTxtNamesByDir(String dir) {

		File file = new File(dir);

		String[] files = file.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// The suffix match is case-sensitive, so "A.TXT" is left out.
				return name.endsWith(".txt");
			}
		});
		return Arrays.asList(files);
	}

	/**
	 * 读取指定目录下的所有html文件
	 * 
	 * @param dir
	 *            目录
	 * @return 返回该目录下面的所有文件
	 */
	static public List<String> getFileHtmlNamesByDir(String dir) {

		File file = new File(dir);

		String[] files = file.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// The match is case-sensitive and excludes ".htm" files.
				return name.endsWith(".html");
			}
		});
		return Arrays.asList(files);
	}

	static public void backupFile(String dir, String fn, String newdir,
			String newfn) throws IOException {
		// Does nothing when the source is absent. Otherwise it creates newdir if needed and copies
		// the file byte for byte in 1024-byte chunks, using the same joining rule as outputHTML.
		if (new File(dir + fn).exists()) {
			FileInputStream fis = new FileInputStream(dir + fn);
			File path = new File(newdir);
			if (!path.exists()) {
				path.mkdirs();
			}
			FileOutputStream fos = new FileOutputStream(newdir + newfn);
			byte[] buf = new byte[1024];
			int i = 0;
			while ((i = fis.read(buf)) != -1) {
				fos.write(buf, 0, i);
			}
			fis.close();
			fos.close();
		}
	}

	static public void deleteFile(String dir, String fn) {
		File file = new File(dir + fn);
		if (file.exists()) {
			// The result of delete is ignored, so a failed delete goes unreported.
			file.delete();
		}
	}

	public static long getLastModified(String fileName) {
		File file = new File(fileName);
		// File.lastModified returns 0 for a file that does not exist.
		return file.lastModified();
	}

	/**
	 * 判断文件是否可写
	 * 
	 * @param fileName
	 * @param lastModified
	 * @return
	 */
	public static boolean isCanWrite(String fileName, long lastModified) {
		// Writable means the file has not changed since the caller's timestamp. A missing file
		// reads as 0, so it passes for any non-negative lastModified.
		if (getLastModified(fileName) <= lastModified) {
			return true;
		}
		return false;
	}

	/**
	 * 获取文件的绝对路径
	 * 
	 * @param relativePath
	 * @return
	 */
	public static String getAbsolutePath(String relativePath) {
		try {
			// Converting through toURI decodes escapes such as %20 into spaces. If that conversion
			// fails, the raw URL path is used instead.
			return Thread.currentThread().getContextClassLoader()
					.getResource(relativePath).toURI().getPath();
		} catch (URISyntaxException e) {
			return Thread.currentThread().getContextClassLoader()
					.getResource(relativePath).getPath();
		}
	}

	/**
	 * 获取模板文件的绝对路径
	 * 
	 * @param fileName
	 * @return
	 */
	public static String getTemplateAbsolutePath(String fileName) {
		// fileName is appended directly to the resolved path of "../../templates".
		return new StringBuilder(String.valueOf(getAbsolutePath("../../templates"))).append(fileName).toString();
	}

	/*****************************************************************
	 * 把html代码中的ww标签变成类似于tr标签对象模型后面的属性集合是结构。 示列：<th value="本月支付金额(元)" rowspan="3"
	 * property="monthamount" type="money" precision="2" clazz="100"/>
	 * 
	 * @param htmlString
	 * @return
	 *****************************************************************/
	public static String filterWWtag(String htmlString) {
		// Cuts the first "<ww:property" up to the next "/>". Each pass replaces one tag with text
		// that no longer contains the marker, so the recursion ends. For example, <ww:property
		// value="a"/> becomes " property={value:a} ".
		if (htmlString.indexOf("<ww:property") != -1) {
			String tagHtml = htmlString;// ww标签
			int startIndex = htmlString.indexOf("<ww:property");
			String subStr = htmlString.substring(startIndex);
			int endIndex = subStr.indexOf("/>");
			tagHtml = subStr.substring(0, endIndex + 2);
			htmlString = replaceWW2HTML(htmlString, tagHtml);
			// 递归调用
			htmlString = filterWWtag(htmlString);
		}

		// Handled the same way, with the tag type "out": <c:out value="x"/> becomes "
		// out={value:x} ".
		if (htmlString.indexOf("<c:out") != -1) {
			String tagHtml = htmlString;// ww标签
			int startIndex = htmlString.indexOf("<c:out");
			String subStr = htmlString.substring(startIndex);
			int endIndex = subStr.indexOf("/>");
			tagHtml = subStr.substring(0, endIndex + 2);
			htmlString = replaceWW2HTML(htmlString, tagHtml);
			// 递归调用
			htmlString = filterWWtag(htmlString);
		}

		return htmlString;
	}

	/****************************************************************
	 * 把tag wwh2标签进行实体转变
	 * 
	 * @param allHtml
	 *            所有的html
	 * @param wwtag
	 *            提取出的 wwh2标签
	 * @return
	 ***************************************************************/
	private static String replaceWW2HTML(String allHtml, String wwtag) {
		String tagType = null;
		// The text before the first space, such as "<ww:property", is the tag type. Only the part
		// after the colon goes into the output name.
		tagType = wwtag.substring(0, wwtag.indexOf(" "));
		StringBuffer app = new StringBuffer(
				" "
						+ tagType.substring(tagType.indexOf(":") + 1,
								tagType.length()) + "={");

		app = replaceHtml2Arr(
				wwtag.substring(wwtag.indexOf(" "), wwtag.length()), app);
		app.append("} ");
		allHtml = StringUtility.replace(allHtml, wwtag, app.toString());
		return allHtml;
	}

	/************************************************************
	 * 递归分解html中ww属性放置对象中
	 * 
	 * @param html
	 *            要解析的html
	 * @param app
	 *            要填充的代码
	 * @return
	 *************************************************************/
	private static StringBuffer replaceHtml2Arr(String html, StringBuffer app) {
		// Each call takes the key between the first space and =", and the value inside the quotes,
		// then appends "key:value," and continues after the closing quote. When no =" is left, the
		// trailing comma is removed.
		if (html.indexOf("\"") > -1 && html.indexOf("=\"") != -1) {
			int ww = html.indexOf("=\"");
			String key = html.substring(html.indexOf(" "), ww).trim();
			String apphtml = html.substring(html.indexOf("\"") + 1,
					html.length()).trim();
			String htmlvalue = html.substring(ww + 2, apphtml.indexOf("\"") + ww + 2).trim();
			app.append(key + ":" + htmlvalue + ",");
			replaceHtml2Arr(html.substring(apphtml.indexOf("\"") + ww + 2, html.length()), app);
		} else {
			app.deleteCharAt(app.length() - 1);
		}
		return app;

	}

	public static void main(String[] args) {

	}

}
