/*
 * Parses a report's JSON definition into a bean and walks its tree recursively, building one
 * ReportNode per node with the annotations, imports and fields its generated class needs. The
 * nodes collect in the reportNodes field, which each build call replaces before the walk, so the
 * result reflects only the latest JSON. buildDataModelList turns each node into the key-value map
 * the code templates read, and marks the class named after the report id as the root. One instance
 * is shared through getInstance.
 */
package net.symevan.report.define.report.support;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.symevan.report.codegenerator.CodeGeneratorException;
import net.symevan.report.codegenerator.CodeTemplateMetadata;
import net.symevan.report.define.report.codegenerator.Parser;
import net.symevan.report.define.report.codegenerator.ReportNode;
import net.symevan.report.engine.report.annotation.NodePropertyType;
import net.symevan.report.engine.report.model.DataModelEnum;
import net.symevan.report.engine.report.util.ReportUtil;
import net.sf.json.JSONObject;

import org.apache.commons.beanutils.PropertyUtils;

public class ParserImpl implements Parser {

	private ParserImpl() {
	}

	private static Parser instance;

	/**
	 * Ordered by ReportNode's natural ordering, and a node that compares equal to one already held
	 * is not added. Each tree starts a new set, so it holds the nodes of the last tree only.
	 */
	private Set<ReportNode> reportNodes = new TreeSet<ReportNode>();

	/**
	 * Created on the first call; later calls return the same instance, and with it the same
	 * reportNodes field.
	 */
	public static Parser getInstance() {
		if (instance == null)
			instance = new ParserImpl();
		return instance;
	}

	@Override
	public Set<ReportNode> buildDataModelSet(String json, String reportId) {
		Object bean = getJSONBean(json);
		reportNodes = new TreeSet<ReportNode>();
		// Fills reportNodes as a side effect, and the returned set is the field itself.
		toReportNode(bean, 0, reportId);
		return reportNodes;
	}

	private Object getJSONBean(String json) {
		JSONObject jsonObject = JSONObject.fromObject(json);
		// Converts without a target class, so the result is a bean whose properties PropertyUtils
		// reads by the JSON key names.
		return JSONObject.toBean(jsonObject);
	}

	@Override
	public List<Map<String, ?>> buildDataModelList(String json, String reportId) {
		List<Map<String, ?>> roots = new ArrayList<Map<String, ?>>();
		Object bean = getJSONBean(json);
		// Reset before the walk so nodes from an earlier JSON don't leak into this list.
		reportNodes = new TreeSet<ReportNode>();
		toReportNode(bean, 0, reportId);
		// One map per node of this tree, in set order.
		for (ReportNode node : reportNodes) {
			Map<String, Object> root = new HashMap<String, Object>();
			// Keys come from CodeTemplateMetadata, the same names ReportCodeGenerator.generate
			// looks up for the header values.
			root.put(CodeTemplateMetadata.packageName.getValue(), node.getPackageName());
			root.put(CodeTemplateMetadata.importList.getValue(), node.getImportList());
			root.put(CodeTemplateMetadata.className.getValue(), node.getClassName());
			root.put(CodeTemplateMetadata.fieldList.getValue(), node.getFieldList());
			root.put(CodeTemplateMetadata.cellName.getValue(), node.getCellName());
			root.put(CodeTemplateMetadata.classAnnotation.getValue(), node.getAnnotation());
			// Only the class whose name matches the report id, ignoring case, gets the
			// ExpressionVO superclass and the header values, 0 here until ReportCodeGenerator's
			// generate puts its own.
			if (node.getClassName().equalsIgnoreCase(reportId)) {
				root.put(CodeTemplateMetadata.superClass.getValue(), "ExpressionVO");
				root.put(CodeTemplateMetadata.rowHeader.getValue(), 0);
				root.put(CodeTemplateMetadata.columnHeader.getValue(), 0);
			}
			// Every node is typed with the Map data model, root or not.
			root.put(CodeTemplateMetadata.cellType.getValue(), DataModelEnum.Map.getValue());
			roots.add(root);
		}
		return roots;
	}

	/**
	 * Builds a report node from the bean and its children and adds every node to the report node set.
	 *
	 * @param bean
	 *            the JSON bean of the node
	 * @param j
	 *            depth
	 * @param reportId
	 * @return the built node
	 */
	 public ReportNode toReportNode(Object bean, int j, String reportId) {
		        ReportNode node = new ReportNode();
		        String id, uid, text, ename, cname, expression;
		        boolean leaf;
		        try {
		            // Property names come from NodePropertyType. A null ename or leaf value raises
		            // NullPointerException below, which none of the catches handles.
		            id = (String) PropertyUtils.getProperty(bean, NodePropertyType.ID.getValue());
		            uid = (String) PropertyUtils.getProperty(bean, NodePropertyType.UID.getValue());
		            text = (String) PropertyUtils.getProperty(bean, NodePropertyType.TEXT.getValue());
		            ename = (String) PropertyUtils.getProperty(bean, NodePropertyType.ENNAME.getValue());
		            cname = (String) PropertyUtils.getProperty(bean, NodePropertyType.CNNAME.getValue());
		            expression = (String) PropertyUtils.getProperty(bean, NodePropertyType.EXPRESSION.getValue());
		            leaf = (Boolean) PropertyUtils.getProperty(bean, NodePropertyType.LEAF.getValue());
		            // Values pass through toJavaLiteral, so a text of say "hi" is written as say
		            // \"hi\" inside the quotes. A null value is appended as the word null, and
		            // leaf as true or false.
		            List<String> annotation = new ArrayList<String>();
		            // The node whose ename matches the report id, ignoring case, is marked as the
		            // root class; all others are field classes.
		            if (ename.equalsIgnoreCase(reportId))
		                annotation.add("@ReportRootClass");
		            else
		                annotation.add("@ReportFieldClass");
		            // attach text property
		            annotation
		                    .add(
		                        new StringBuilder(
		                                "@NodePropertyMetadata(text=\"")
		                                .append(toJavaLiteral(text))
		                                .append("\",id=\"")
		                                .append(toJavaLiteral(id))
		                                .append("\",uid=\"")
		                                .append(toJavaLiteral(uid))
		                                .append("\",fieldName=\"")
		                                .append(toJavaLiteral(ename))
		                                .append("\",cnName=\"")
		                                .append(toJavaLiteral(cname))
		                                .append("\",expression=\"")
		                                .append(toJavaLiteral(expression))
		                                .append("\",leaf=\"")
		                                .append(leaf)
		                                .append("\")").toString());

		            // Class name, package and file path are all derived by ReportUtil from ename
		            // and the report id.
		            node.setClassName(ReportUtil.getClassName(ename));
		            node.setPackageName(ReportUtil.getPackageName(reportId));
		            node.setFileName(ReportUtil.getFilePathForClass(ename, reportId));
		            node.setNodeId(uid);
		            node.setId(id);
		            node.setCname(cname);
		            node.setEname(ename);
		            List<String> importList = new ArrayList<String>();
		            importList.add("import java.io.Serializable;");
		            importList.add("import net.symevan.report.engine.report.annotation.*;");
		            importList.add("import net.symevan.report.engine.core.report.util.PropertyChinaName;");
		            // A branch becomes a class whose fields are its children's classes, built
		            // recursively; a leaf becomes a CellVO cell class with the extra java.util and
		            // Cell imports.
		            if (!leaf) {
		                List children = (List) PropertyUtils.getProperty(bean, NodePropertyType.CHILDREN.getValue());
		                for (Iterator it = children.iterator(); it.hasNext();) {
		                    Object child = it.next();
		                    // Each child's node is also added to reportNodes during its own call,
		                    // so the whole subtree ends up in the set.
		                    node.addField(toReportNode(child, ++j, reportId));
		                }
		            }
		            else {
		                node.setCellName("CellVO");
		                importList.add("import java.util.*;");
		                importList.add("import net.symevan.report.engine.report.model.Cell;");
		            }
		            node.setImportList(importList);
		            node.setAnnotation(annotation);
		            // Added after all its children, though the set's ordering, not this order,
		            // decides iteration.
		            this.reportNodes.add(node);
		        } catch (IllegalArgumentException e) {
		            // A node that can't be read stops the tree, so no half-filled class is written.
		            throw new CodeGeneratorException(new StringBuilder("Argument Exception: ").append(e.getMessage())
		                    .toString(), e);
		        } catch (NoSuchMethodException e) {
		            // Each reflection failure is rethrown as a CodeGeneratorException whose
		            // message names its kind, with the cause kept.
		            throw new CodeGeneratorException(new StringBuilder("No Such Method: ").append(e.getMessage()).toString(), e);
		        } catch (IllegalAccessException e) {
		            throw new CodeGeneratorException(new StringBuilder("Illegal Access: ").append(e.getMessage()).toString(), e);
		        } catch (InvocationTargetException e) {
		            throw new CodeGeneratorException(new StringBuilder("Target Exception: ").append(e.getMessage()).toString(), e);
		        }
		        return node;
		    }
	    private void attachFieldInfo(String reportId, String currentId, String fieldId, ReportNode node, String key, String row, boolean fieldishasfield) {
	        ReportNode field = new ReportNode();
	        List<String> annotation = new ArrayList<String>();
	        annotation.add(
	            new StringBuilder("@ReportBusinessCoordinate(value=\"").append(toJavaLiteral(node.getNodeId())).append(".").append(toJavaLiteral(fieldId)).append("\")").toString());
	        if (row != null)
	            annotation.add(new StringBuilder("@ReportRow(value=").append(row).append(")").toString());
	        if (!fieldishasfield) {
	            annotation.add(new StringBuilder("@ReportColumn(value=\"").append(toJavaLiteral(key)).append("\")").toString());
	            field.setKey(key);
	        }
	    }

	    /**
	     * Escapes a string for use inside a Java string literal. Backslash, quote, newline,
	     * carriage return and tab get their usual escapes, and any other character below 0x20
	     * becomes a three-digit octal escape, so char 1 gives \001. Null stays null.
	     */
	    private static String toJavaLiteral(String value) {
	        if (value == null)
	            return null;
	        StringBuilder sb = new StringBuilder(value.length());
	        for (int k = 0; k < value.length(); k++) {
	            char c = value.charAt(k);
	            switch (c) {
	            case '\\': sb.append("\\\\"); break;
	            case '"': sb.append("\\\""); break;
	            case '\n': sb.append("\\n"); break;
	            case '\r': sb.append("\\r"); break;
	            case '\t': sb.append("\\t"); break;
	            default:
	                // Characters from 0x20 up, non-ASCII included, are copied unchanged.
	                if (c < 0x20)
	                    sb.append(String.format("\\%03o", (int) c));
	                else
	                    sb.append(c);
	            }
	        }
	        return sb.toString();
	    }
	    
}
