/*
 * Contract for objects that apply a request to a report element or render it as JSON, given report
 * and request through the setters.
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.core.AccessorRequest;
import net.symevan.report.define.designer.define.Report;

public interface Accessor {

	public void update();
	
	public String toJson();
	
	public void setReport(Report report);
	
	public void setRequest(AccessorRequest request);
}
