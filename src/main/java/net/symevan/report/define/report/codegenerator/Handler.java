/*
 * Turns template data maps into report source files through a ReportCodeGenerator, and compiles
 * the generated files given as File objects, path arrays or path lists.
 */
package net.symevan.report.define.report.codegenerator;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface Handler {
	public String generateReportSourceCode(Map<String,?> root, ReportCodeGenerator gen);
	public List<String> generateReportSourceCode(List<Map<String,?>> roots, ReportCodeGenerator gen);
	public boolean compileReportSourceCode(File[] files);
	boolean compileReportSourceCode(String[] files);
	boolean compileReportSourceCode(List<String> files);
}
