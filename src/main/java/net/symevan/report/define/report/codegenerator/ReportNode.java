/*
 * Holds what is needed to emit one class: its class and package names, ids, Chinese and English
 * names, cell name, key, import lines and annotation lines. The child nodes added through addField
 * become the fields of that class. Identity for ordering comes only from the package and class
 * names.
 */
package net.symevan.report.define.report.codegenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the report tree, and so one generated class. Nodes are ordered by their full class
 * name, so a set holds one node per class.
 */
public class ReportNode implements Comparable<ReportNode> {

	private String className;
	private String packageName;
	private String fileName;
	private String nodeId;
	private String id;
	private String cname;
	private String ename;
	private String cellName;
	private String key;
	private List<String> importList;
	private List<String> annotation;
	/**
	 * Starts empty and keeps insertion order. getFieldList returns this same list, so adding
	 * through it changes the node.
	 */
	private List<ReportNode> fieldList = new ArrayList<ReportNode>();

	public void addField(ReportNode field) {
		fieldList.add(field);
	}

	public List<ReportNode> getFieldList() {
		return fieldList;
	}

	/**
	 * String concatenation turns a null part into the text null, so package null and class Part
	 * give "null.Part" and the result is never null.
	 */
	private String getFullClassName() {
		return packageName + "." + className;
	}

	/**
	 * Only the full names count: two nodes named a.B compare as 0 whatever their other fields
	 * hold, and a.B sorts before a.C by plain String order.
	 */
	@Override
	public int compareTo(ReportNode other) {
		return getFullClassName().compareTo(other.getFullClassName());
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getEname() {
		return ename;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public String getCellName() {
		return cellName;
	}

	public void setCellName(String cellName) {
		this.cellName = cellName;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<String> getImportList() {
		return importList;
	}

	public void setImportList(List<String> importList) {
		this.importList = importList;
	}

	public List<String> getAnnotation() {
		return annotation;
	}

	public void setAnnotation(List<String> annotation) {
		this.annotation = annotation;
	}
}
