/*
 * Serves a report designer: callers fill input fields through setters, call one action method, and
 * read results back through getters, with every action returning "success". open builds a Report
 * from an HTML file in the designer folder and caches it under fileName. toJson, update and save
 * later fetch that cached Report by the same fileName, so open must run first for that name.
 * toJson and update hand the Report to an Accessor built from accessorRequest, and save writes it
 * out as two HTML files. Every file name is resolved through inDesignerDir.
 */
package net.symevan.report.webapp.action.designer;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import net.symevan.bpm.data.xmlproxy.manager.EsbBean;
import net.symevan.bpm.data.xmlproxy.manager.EsbBeanFactory;
import net.symevan.report.define.designer.accessor.Accessor;
import net.symevan.report.define.designer.core.AccessorBuilder;
import net.symevan.report.define.designer.core.AccessorRequest;
import net.symevan.report.define.designer.core.BusinessObjectTree;
import net.symevan.report.define.designer.core.ReportBuilder;
import net.symevan.report.define.designer.define.Report;
import net.symevan.report.define.designer.layout.CellUidGen;
import net.symevan.report.define.designer.utils.ContextUtil;
import net.symevan.report.define.designer.utils.HtmlFileUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 文件管理器
 */
public class FileManager {

	private static final Log log = LogFactory.getLog(FileManager.class);

	private String jsonTree;// >树形结构的样式

	private String fileName;// > 文件名字

	/**
	 * Defaults to "true", so a parsing open rebuilds the Report even when one is already cached,
	 * unless the caller sets another value.
	 */
	private String reopen = "true";

	private String accessorJson;

	private String attsJson;

	private String parse;// >是否只是浏览

	private String runtimeName;// >输出文件名字

	private String htmlStr;// > 对应的文件

	/**
	 * Starts non-null, so toJson and update always get a request object even when no setter call
	 * replaced it.
	 */
	private AccessorRequest accessorRequest = new AccessorRequest();

	/**
	 * success
	 */
	private final static String SUCCESS = "success";

	/**
	 * 动态树形结构
	 * 
	 * @return success
	 */
	public String getLayoutTree() {
		// Reads the designer file as UTF-8 and leaves the layout JSON in jsonTree; the Report
		// cache is not touched.
		final BusinessObjectTree tree = new BusinessObjectTree(HtmlFileUtil
				.getText(inDesignerDir(fileName), "UTF-8"));
		jsonTree = tree.buildLayout();
		return SUCCESS;
	}

	public String init() {
		return SUCCESS;
	}

	/**
	 * open a file
	 * 
	 * @return success
	 */
	public String open() {

		log.debug("parse(only display) =" + parse);
		log.debug("filename=" + fileName);

		Report report;
		// A parse of "false" in any letter case always rebuilds without parsing; any other value,
		// null included, takes the branch below.
		if ("false".equalsIgnoreCase(parse)) {
			report = this.reportBuild(fileName, false);
			ContextUtil.getDefaultCache().put(fileName, report);
		} else {
			// Rebuilds when nothing is cached for fileName or reopen is exactly "true"; for
			// example, with reopen "false" and a cached entry, the cached Report is kept
			// unchanged.
			if ((!ContextUtil.getDefaultCache().containsKey(fileName))
					|| "true".equals(reopen)) {
				report = this.reportBuild(fileName, true);
				ContextUtil.getDefaultCache().put(fileName, report);
			}
		}

		return SUCCESS;
	}

	/**
	 * attributes
	 * 
	 * @return success
	 */
	public String toJson() {
		Report report = (Report) ContextUtil.getDefaultCache().get(fileName);
		final Accessor accessor = AccessorBuilder.build(this.accessorRequest,
				report);
		attsJson = accessor.toJson();
		if (attsJson != null) {
			// Newlines are removed so the attribute JSON is returned as a single line.
			attsJson = attsJson.replace("\n", "");
		}
		return SUCCESS;
	}

	public String update() {
		Report report = (Report) ContextUtil.getDefaultCache().get(fileName);
		final Accessor accessor = AccessorBuilder.build(this.accessorRequest,
				report);
		accessor.update();
		return SUCCESS;
	}

	public String save() {
		final Report report = (Report) ContextUtil.getDefaultCache().get(
				fileName);

		// Both names go through inDesignerDir, so runtimeName must be set and lie inside the
		// designer folder, or this throws.
		report.toHtml(inDesignerDir(fileName), inDesignerDir(runtimeName));
		return SUCCESS;
	}

	private void genJson(final List<String> files) {

		if (files != null) {
			// Builds an array of leaf nodes; for the list ["a.html"] the result is
			// [{"text":"a.html","id":"a.html","leaf":true,"cls":"file"}]. A null list leaves
			// jsonTree unchanged.
			final StringBuffer sb = new StringBuffer();
			sb.append("[");
			for (Object aFileName : files) {
				sb.append("{");
				sb.append("\"text\":\"").append(aFileName).append("\",");
				sb.append("\"id\":\"").append(aFileName).append("\",");
				sb.append("\"leaf\":").append("true").append(",");
				sb.append("\"cls\":\"").append("file").append("\"");
				sb.append("},");
			}
			// Removes the comma after the last object; an empty list has none, so it yields "[]".
			if (sb.toString().endsWith(",")) {
				sb.replace(sb.length() - 1, sb.length(), "");
			}
			sb.append("]");
			jsonTree = sb.toString();
		}
	}

	/**
	 * Returns null unless parse is true and the file text is non-empty. In every case the text
	 * read, or "", is copied into the htmlStr field for getHtmlStr. The parameter parse hides the
	 * field of the same name.
	 */
	private Report reportBuild(String srcFileAbsoluteName, boolean parse) {
		Report report = null;
		String htmlStr = "";
		srcFileAbsoluteName = inDesignerDir(srcFileAbsoluteName);
		log.debug(htmlStr);
		log.debug("parse =" + parse);
		if (parse) {
			htmlStr = HtmlFileUtil.getText(srcFileAbsoluteName, "UTF-8");
			if (htmlStr != null && !"".equals(htmlStr)) {
				// CellUidGen runs on the path and text before ReportBuilder builds the Report from
				// that same text.
				final CellUidGen uidgen = new CellUidGen(srcFileAbsoluteName, htmlStr);
				uidgen.gen();
				report = new ReportBuilder(htmlStr, srcFileAbsoluteName).build();
			}
		} else {
			// Without parsing only the raw text is loaded, so the Report stays null.
			htmlStr = HtmlFileUtil.getText(new File(srcFileAbsoluteName),
					"UTF-8");
		}
		this.htmlStr = htmlStr;

		return report;
	}

	/**
	 * The designer's files stay in its folder: the system property designer.dir, else the
	 * directory the server runs in. A relative name is taken from there; a name that leads out of
	 * it is refused.
	 */
	private static String inDesignerDir(String name) {
		// With designer.dir=/srv/d, "a/../b.html" becomes /srv/d/b.html, while "../x" becomes
		// /srv/x and is refused. Without the property, "" resolves to the working directory.
		Path dir = Paths.get(System.getProperty("designer.dir", "")).toAbsolutePath().normalize();
		Path path = dir.resolve(name).normalize();
		// Path.startsWith compares whole name elements, so /srv/dx does not count as inside
		// /srv/d. An absolute name passes only if it lies within the folder.
		if (!path.startsWith(dir)) {
			throw new IllegalArgumentException(name + " is outside the designer folder " + dir);
		}
		return path.toString();
	}

	private void serializHtml(String html, String fileName) {
		try {
			HtmlFileUtil.outputHTML(html, fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void uploadFile(String fileName, File file) {
		try {
			HtmlFileUtil.outputHTML(HtmlFileUtil.getText(file), fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName
	 *            the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getCN(String dir) {
		// A name made only of characters from U+4E00 to U+9FA5 is returned unchanged. Any other
		// name is encoded to UTF-8 bytes and decoded with the platform default charset. A null
		// name is returned as null.
		if (dir != null && !dir.matches("[\u4E00-\u9FA5]+")) {
			try {
				dir = new String(dir.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return dir;
	}

	/**
	 * @return the reopen
	 */
	public String getReopen() {
		return reopen;
	}

	/**
	 * @param reopen
	 *            the reopen to set
	 */
	public void setReopen(String reopen) {
		this.reopen = reopen;
	}

	/**
	 * @return the accessorJson
	 */
	public String getAccessorJson() {
		return accessorJson;
	}

	/**
	 * @param accessorJson
	 *            the accessorJson to set
	 */
	public void setAccessorJson(String accessorJson) {
		this.accessorJson = accessorJson;
	}

	/**
	 * @return the attsJson
	 */
	public String getAttsJson() {
		return attsJson;
	}

	/**
	 * @param attsJson
	 *            the attsJson to set
	 */
	public void setAttsJson(String attsJson) {
		this.attsJson = attsJson;
	}

	/**
	 * @return the jsonTree
	 */
	public String getJsonTree() {
		return jsonTree;
	}

	/**
	 * @param jsonTree
	 *            the jsonTree to set
	 */
	public void setJsonTree(String jsonTree) {
		this.jsonTree = jsonTree;
	}

	/**
	 * @return the accessorRequest
	 */
	public AccessorRequest getAccessorRequest() {
		return accessorRequest;
	}

	/**
	 * @param accessorRequest
	 *            the accessorRequest to set
	 */
	public void setAccessorRequest(AccessorRequest accessorRequest) {
		this.accessorRequest = accessorRequest;
	}

	public Map<String, EsbBean> getEsbType() {
		// A new factory is created on each call, and its map of ESB beans is returned.
		EsbBeanFactory factory = EsbBeanFactory.newInstance();
		return factory.getEsbBeanListBean().getEsbBeanMap();
	}

	/**
	 * @return the htmlStr
	 */
	public String getHtmlStr() {
		return htmlStr;
	}

	/**
	 * @param htmlStr
	 *            the htmlStr to set
	 */
	public void setHtmlStr(String htmlStr) {
		this.htmlStr = htmlStr;
	}

	/**
	 * @return the runtimeName
	 */
	public String getRuntimeName() {
		return runtimeName;
	}

	/**
	 * @param runtimeName
	 *            the runtimeName to set
	 */
	public void setRuntimeName(String runtimeName) {
		this.runtimeName = runtimeName;
	}

	/**
	 * @return the parse
	 */
	public String getParse() {
		return parse;
	}

	/**
	 * @param parse
	 *            the parse to set
	 */
	public void setParse(String parse) {
		this.parse = parse;
	}
}
