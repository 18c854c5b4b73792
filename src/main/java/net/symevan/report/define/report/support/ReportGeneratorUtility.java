/*
 * Turns a report's JSON definition into generated source strings and compiles them. generateCode
 * wires a ReportCodeGenerator to a parser and handler, compileCode passes the resulting list to a
 * new handler, and all_in_One runs the two in that order.
 */
package net.symevan.report.define.report.support;

import java.util.List;

import net.symevan.report.define.report.codegenerator.Handler;
import net.symevan.report.define.report.codegenerator.Parser;
import net.symevan.report.define.report.codegenerator.ReportCodeGenerator;

@Deprecated
public class ReportGeneratorUtility {

	public static List<String> generateCode(String json, String reportId,
			int rowHeader, int colHeader) {
		ReportCodeGenerator gen = new ReportCodeGenerator(reportId, json,
				rowHeader, colHeader);
		// The parser comes from getInstance, while a fresh handler is built on each call.
		Parser parser = ParserImpl.getInstance();
		Handler handler = new HandlerImpl();
		return gen.generateReportSourceCode(parser, handler);
	}

	public static boolean compileCode(List<String> files) {
		Handler handler = new HandlerImpl();
		return handler.compileReportSourceCode(files);
	}

	public static boolean all_in_One(String json, String reportId,
			int rowHeader, int colHeader) throws ClassNotFoundException {

		// Returns whatever the compile step reports; generation and compilation are not separated
		// here.
		return compileCode(generateCode(json, reportId, rowHeader, colHeader));

	}

}
