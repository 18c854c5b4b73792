/*
 * Builds report source code from a report definition posted as JSON, then compiles that source. It
 * uses the form id and the row and column header indices bound from the request.
 */
package net.symevan.report.engine.core.report.action;

import com.opensymphony.xwork2.Action;

import net.symevan.report.define.report.codegenerator.ReportCodeGenerator;
import net.symevan.report.define.report.support.HandlerImpl15;
import net.symevan.report.define.report.support.ParserImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportCodeGenAction implements Action{
	private String jsonStr;
	private String formId;
	private int rowHeader = -1;
	private int columnHeader = -1;
	private boolean reset;
	protected Log logger = LogFactory.getLog(ReportCodeGenAction.class.getName());
	
	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}
	/**
	 * The handler and parser are set before the source is generated. Header indices left unset are
	 * passed on as -1. Nothing is caught here, so a failure in generation or compilation
	 * propagates instead of returning SUCCESS.
	 */
	public String execute() throws Exception {
		ReportCodeGenerator gen = new ReportCodeGenerator(formId,jsonStr,rowHeader,columnHeader);
		gen.setHandler(new HandlerImpl15());
		gen.setParser(ParserImpl.getInstance());
		gen.compileReportSourceCode(gen.generateReportSourceCode());
		return SUCCESS;
	}

	public int getRowHeader() {
		return rowHeader;
	}

	public void setRowHeader(int rowHeader) {
		this.rowHeader = rowHeader;
	}

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public int getColumnHeader() {
		return columnHeader;
	}

	public void setColumnHeader(int columnHeader) {
		this.columnHeader = columnHeader;
	}

	public String getJsonStr() {
		return jsonStr;
	}

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}
	
}
