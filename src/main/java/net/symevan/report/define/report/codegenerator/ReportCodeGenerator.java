/*
 * Drives code generation for one report id and its JSON definition. The Parser turns the JSON into
 * one template map per class, and the Handler writes each map to a source file through this
 * generator's generate and can then compile those files. The parser and handler fields must be set
 * before calling any method that takes no parser or handler. The row and column header values
 * given at construction are put into the root class's template data when it is generated.
 */
package net.symevan.report.define.report.codegenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.symevan.report.codegenerator.CodeGenerator;
import net.symevan.report.codegenerator.CodeTemplateMetadata;

public class ReportCodeGenerator extends CodeGenerator {
	private String reportId;
	private String json;
	/**
	 * Replaced by a fresh parse each time getReportNodes is called.
	 */
	private Set<ReportNode> reportNodes = new TreeSet<ReportNode>();
	private Parser parser;
	private Handler handler;
	/**
	 * Derived once in the constructor as rowHeader >= 0; later setRowHeader calls don't change it.
	 */
	private boolean hasRowHeader = false;
	/**
	 * -1 when no header is given, as with the two-argument constructor.
	 */
	private int rowHeader = -1;
	private int colHeader = -1;

	public int getRowHeader(){
		return rowHeader;
	}
	public void setRowHeader(int rowHeader){
		this.rowHeader = rowHeader;
	}
	public int getColHeader(){
		return colHeader;
	}
	public void setColHeader(int colHeader){
		this.colHeader = colHeader;
	}
	
	public Parser getParser() {
		return parser;
	}

	public void setParser(Parser parser) {
		this.parser = parser;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public ReportCodeGenerator(String reportId, String json, int rowHeader, int colHeader) {
		super();
		this.configurate(null);
		this.reportId = reportId;
		this.json = json;
		this.rowHeader = rowHeader;
		this.colHeader = colHeader;
		// For example, rowHeader 2 gives true and the default -1 gives false.
		hasRowHeader = rowHeader >=0;
	}

	public ReportCodeGenerator(String reportId, String json) {
		this(reportId,json,-1,-1);
	}

	public List<String> generateReportSourceCode() {
		List<Map<String, ?>> roots = parser.buildDataModelList(this.json,
				this.reportId);
		List<String> files = new ArrayList<String>();
		// One entry per template map, in the parser's order; a null returned by the handler for an
		// empty map is kept in the list.
		for (Map<String, ?> root : roots) {
			files.add(handler.generateReportSourceCode(root, this));
		}
		return files;
	}

	public List<String> generateReportSourceCode(Parser parser, Handler handler) {
		List<Map<String, ?>> roots = parser.buildDataModelList(this.json,
				this.reportId);
		List<String> files = new ArrayList<String>();
		for (Map<String, ?> root : roots) {
			files.add(handler.generateReportSourceCode(root, this));
		}
		return files;
	}

	public boolean compileReportSourceCode(List<String> files, Handler handler) {
		return handler.compileReportSourceCode(files);
	}

	public boolean compileReportSourceCode(List<String> files) {
		return handler.compileReportSourceCode(files);
	}

	public boolean genAndcompileReportSourceCode(Parser parser, Handler handler) {
		List<String> files = this.generateReportSourceCode(parser, handler);
		return handler.compileReportSourceCode(files);
	}

	public boolean genAndcompileReportSourceCode() {
		List<String> files = this.generateReportSourceCode(parser, handler);
		return handler.compileReportSourceCode(files);
	}

	/**
	 * The root class's template data carries this generator's header values.
	 */
	@Override
	public void generate(Map<String, ?> root, String outputFileName) {
		// Only maps that already hold the row header key are changed. The copy leaves the caller's
		// map as it was, and header values 2 and 3 replace whatever the map held under both keys.
		if (root.containsKey(CodeTemplateMetadata.rowHeader.getValue())) {
			Map<String, Object> data = new HashMap<String, Object>(root);
			data.put(CodeTemplateMetadata.rowHeader.getValue(), rowHeader);
			data.put(CodeTemplateMetadata.columnHeader.getValue(), colHeader);
			root = data;
		}
		super.generate(root, outputFileName);
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public Set<ReportNode> getReportNodes() {
		reportNodes = parser.buildDataModelSet(this.json, this.reportId);
		return reportNodes;
	}

	public void setReportNodes(Set<ReportNode> reportNodes) {
		this.reportNodes = reportNodes;
	}

	public boolean isHasRowHeader() {
		return hasRowHeader;
	}

	public void setHasRowHeader(boolean hasRowHeader) {
		this.hasRowHeader = hasRowHeader;
	}
}
