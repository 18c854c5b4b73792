package net.symevan.report.engine.report.util;

import com.sun.org.apache.xpath.internal.XPathAPI;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;

import net.symevan.report.codegenerator.CodeGenerator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReportUtil {

	// the document of report properties
	private static Document doc = null;

	// the root element of the document to get the path of report source and template
	private static Element root = null;

	private static Log logger = LogFactory.getLog(ReportUtil.class);

	static {
		// report-cfg.xml must be on the classpath and parse. Otherwise doc stays null,
		// getDocumentElement throws, and class initialization fails.
		InputStream is = ReportUtil.class.getClassLoader()
				.getResourceAsStream("report-cfg.xml");
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep external entities and DTDs out of the config parse
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			doc = db.parse(is);
		} catch (Exception e) {
			e.printStackTrace();
		}

		root = doc.getDocumentElement();
	}
	
	/**
	 * Get the wellformed template path for code generator
	 * 
	 * @return
	 */
	private static String getTemplatePath() {
		// The default element must exist, since eval returns null for a missing node. Only "false"
		// selects the configured path.
		if (eval(root, "/report-cfg/template/default").equalsIgnoreCase("false")) {
			return eval(root, "/report-cfg/template/path");
		}
		
		return CodeGenerator.getDefaultTemplatePath();
	}

	
	/**
	 * Get the wellformed package path for generated report definition as source code
	 * 
	 * @return
	 */
	private static String getRepositoryPath() {
		
		// Only "false" selects the configured package; anything else uses the built-in model
		// package.
		if (eval(root, "/report-cfg/repository/default").equalsIgnoreCase("false")) {
			return eval(root, "/report-cfg/repository/path");
		}
		
		return "net.symevan.report.engine.report.model";
	}

	/**
	 * Getting the wellformed path for generated report definition as source code
	 * 
	 * @return
	 */
	private static String getSourcePath() {
		// Anything but "false" returns null, meaning no separate source directory; "false" appends
		// "/" to the configured path.
		if (!eval(root, "/report-cfg/source/default").equalsIgnoreCase("false")) {
			return null;
		}
		return eval(root, "/report-cfg/source/path") + "/";
	}

	/**
	 * Eval the node by the xpath
	 * 
	 * @param ctx
	 * @param xpath
	 * @return
	 */
	private static String eval(Node ctx, String xpath) {
		try {
			// The XPath is absolute, so ctx only fixes the document. The result is the first
			// child's text, or null for a missing node, an empty node, or an XPath error.
			Element node = (Element) XPathAPI.selectSingleNode(ctx, xpath);

			if (node == null || !node.hasChildNodes()) {
				return null;
			}
			return node.getFirstChild().getNodeValue();
		} catch (TransformerException e) {
			logger.error("无法找到" + xpath + "对应的值");
			return null;
		}

	}

	/**
	 * Make the first of the string to upper case.
	 * 
	 * @param s
	 * @return
	 */
	public static String toUpperForFirst(String s) {
		// s must be non-empty, for example "abc" becomes "Abc".
		StringBuilder builder = new StringBuilder();
		builder.append(s.substring(0, 1).toUpperCase()).append(s.substring(1));
		return builder.toString();
	}

	/**
	 * Getting package name by report id
	 * 
	 * @param reportId
	 * @return
	 */
	public static String getPackageName(String reportId) {
		// The report id is lowercased, so "Rpt1" gives "net.symevan.report.engine.report.model.rpt1"
		// with the default repository.
		return getRepositoryPath() + "." + reportId.toLowerCase();
	}

	/**
	 * Getting the qualified class name of the report root class by the reportId
	 * 
	 * @param reportId
	 * @return
	 */
	public static String getRootWellDefinedClassNameById(String reportId) {
		// The class name keeps the id with its first letter upper-cased, for example
		// "...model.rpt1.Rpt1".
		return getPackageName(reportId) + "." + getClassName(reportId);
	}

	/**
	 * Getting the class root path
	 * 
	 * @return
	 */
	public static String getClassesPath() {
		String rootPath = getTemplatePath();
		// The template path must contain "WEB-INF/", for example "/app/WEB-INF/tpl/" gives
		// "/app/WEB-INF/classes/".
		rootPath = rootPath.substring(0, rootPath.indexOf("WEB-INF/")
				+ "WEB-INF/".length())
				+ "classes/";
		return rootPath;
	}

	/**
	 * Getting the class lib path
	 * 
	 * @return
	 */
	public static String getLibPath() {
		String rootPath = getTemplatePath();
		rootPath = rootPath.substring(0, rootPath.indexOf("WEB-INF/")
				+ "WEB-INF/".length())
				+ "lib/";
		return rootPath;
	}

	/**
	 * Getting the source file path by the given class name
	 * 
	 * @param clazz
	 * @param reportId
	 * @return
	 */
	public static String getFilePathForClass(String clazz, String reportId) {
		// A null or empty source path falls back to the classes directory, and dots in the class
		// name become slashes before ".java".
		return getSourcePath() == null || getSourcePath().equals("")
				? getClassesPath()
						+ getWellDefinedClassNameByClass(reportId, clazz).replaceAll("[.]",
								"/") + ".java"
				: getSourcePath()
						+ getWellDefinedClassNameByClass(reportId, clazz).replaceAll("[.]",
								"/") + ".java";
	}

	/**
	 * Getting the source file path by the given ID
	 * 
	 * @param id
	 * @param reportId
	 * @return
	 */
	public static String getFilePathForId(String id, String reportId) {
		return getSourcePath() == null || getSourcePath().equals("")
				? getClassesPath()
						+ getWellDefinedClassNameById(reportId, id).replaceAll("[.]", "/")
						+ ".java"
				: getSourcePath()
						+ getWellDefinedClassNameById(reportId, id).replaceAll("[.]", "/")
						+ ".java";
	}
	
	/**
	 * Get the class id by the class name
	 * @param clazz
	 * @return
	 */
	public static String getIdByClassName(String clazz) {
		// Returns the whole string unchanged.
		return clazz.substring(0, clazz.length());
	}


	/**
	 * Getting the class name by the input id
	 * 
	 * @param id
	 * @return
	 */
	public static String getClassName(String id) {
		return toUpperForFirst(id);
	}

	/**
	 * Getting the well-defined class name by the given id and the report id
	 * 
	 * @param reportId
	 * @param id
	 * @return
	 */
	public static String getWellDefinedClassNameById(String reportId, String id) {
		return getPackageName(reportId) + "." + getClassName(id);
	}
	
	/**
	 * Getting the well-defined class name by the given className and the report id
	 * 
	 * @param reportId
	 * @param clazz
	 * @return
	 */
	public static String getWellDefinedClassNameByClass(String reportId, String clazz) {
		// Unlike getWellDefinedClassNameById, the class name is used exactly as given, without
		// upper-casing.
		return getPackageName(reportId) + "." + clazz;
	}
}
