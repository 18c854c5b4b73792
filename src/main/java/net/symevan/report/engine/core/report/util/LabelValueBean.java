package net.symevan.report.engine.core.report.util;

/**
 * One dictionary entry: its code and its name.
 */
public class LabelValueBean {

	private String code;

	private String name;

	public LabelValueBean(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
