/*
 * Holds a report part's cells in value, a LinkedHashMap that keeps insertion order; the model
 * fills it by position or by row and column keys.
 */
package net.symevan.report.engine.report.model.rpt1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.symevan.report.engine.report.annotation.ReportColumnHeaderClass;

@ReportColumnHeaderClass(position = 1)
public class Part {

	private Map<Object, Object> value = new LinkedHashMap<Object, Object>();

	public Map<Object, Object> getValue() {
		return value;
	}

	public void setValue(Map<Object, Object> value) {
		this.value = value;
	}
}
