/*
 * Turns a report's JSON tree into report nodes, as a set or as per-class template maps.
 */
package net.symevan.report.define.report.codegenerator;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface Parser {
	   Set<ReportNode> buildDataModelSet(String json, String reportId);
	    List<Map<String, ?>> buildDataModelList(String json, String reportId);
}
