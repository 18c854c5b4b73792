/*
 * Dictionary lookups for reports, either by request and entity name or by class and field; as
 * shown, each of the three methods returns null without reading its arguments, so callers get
 * null.
 */
package net.symevan.report.engine.core.report.util;

import java.lang.reflect.Field;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 主要提供对字典的扩展型查询方法
 */
public class DicFinder {

	@SuppressWarnings("unchecked")
	public static List<LabelValueBean> getDicLabelFromDataBaseInMemory(
	        HttpServletRequest request, String entityFullName) {
		List<LabelValueBean> ls = null;
		return ls;
	}

	public static List getDicFromDataBaseInMemory(HttpServletRequest request,
	        String entityName) {
		List ls = null;
		return ls;
	}

	public static List getDicFromConstEntity(Class clazz, Field field) {
		List ls = null;
		return ls;
	}

}
