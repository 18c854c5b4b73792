/*
 * Maps between a node id, its business coordinate and its column key by walking a report class
 * tree through reflection. Each lookup scans the declared fields of a class and acts only on
 * fields whose type is marked as a column header. It recurses into that type depth-first and
 * returns the first hit, or null if none is found. The is* helpers each test a class for one
 * marker annotation.
 */
package net.symevan.report.engine.report.annotation;

import java.lang.reflect.Field;

/**
 * 
 * @description 对报表标签进行解析，主要用于解析报表树形的节点方式（仅内部使用）
 * 	(以下部分主要用于查找匹配的值)
 *
 */
public class ReportAnnotationUtil {

	
	/**
	 * Returns the coordinate of the first column-header field whose coordinate, minus its part up
	 * to the first dot, ends the id. For example, value Book.year.x_id leaves year.x_id, so id
	 * 01.year.x_id matches.
	 */
	public static String getBusinessIdById(String Id , Class<?> root) {
		String tmp = null;
		Field[] fields = root.getDeclaredFields();
		for(int i = 0; i < fields.length; i ++) {
			Class<?> field = fields[i].getType();
			if(isColumnHeader(field)){
				ReportBusinessCoordinate colAnn = fields[i].getAnnotation(ReportBusinessCoordinate.class);
				// Every column-header field visited must carry a coordinate, even one that will
				// not match, or the search throws.
				if(null == colAnn)
					throw new NotFoundMatchAnnotationException("There isn't the annotation \"ReportBusinessCoordinate\"!,"
							+ " It isn't appropriate for report class defination.");
				String tmp0 = colAnn.value();  //com.xxx.Book.year.x_id
				// Without a dot, indexOf gives -1, so the whole value is compared.
				String tmp1 = tmp0.substring(tmp0.indexOf(".") + 1);
				if(Id.endsWith(tmp1)) {
					tmp = tmp0;
					return tmp0;
				} else {
					tmp = getBusinessIdById(Id, field);
				}
			}
			// A non-null result from a nested type stops the scan at once.
			if(tmp != null) {
				return tmp;
			}
		}
		return tmp;
	}
	
	public static String getKeyById(String Id , Class<?> root) {
		String key = null;
		Field[] fields = root.getDeclaredFields();
		for(int i = 0; i < fields.length; i ++) {
			Class<?> field = fields[i].getType();
			if(isColumnHeader(field)){
				ReportBusinessCoordinate colAnn = fields[i].getAnnotation(ReportBusinessCoordinate.class);
				if(null == colAnn)
					throw new NotFoundMatchAnnotationException("There isn't the annotation \"ReportBusinessCoordinate\"!,"
							+ " It isn't appropriate for report class defination.");
				String tmp0 = colAnn.value();
				String tmp1 = tmp0.substring(tmp0.indexOf(".") + 1);
				// A match is found the same way as in getBusinessIdById, but the field's
				// ReportColumn value is returned instead; a matching field without one throws.
				if(Id.endsWith(tmp1)) {
					ReportColumn col = fields[i].getAnnotation(ReportColumn.class);
					if(null == col) {
						throw new NotFoundMatchAnnotationException("There isn't the \"Key\" for the id=\"" + Id + "\"");
					}
					return key = col.value();
				} else {
					key = getKeyById(Id, field);
					if(key != null) {
						return key;
					}
				}
			}
		}
		return key;
	}
	
	public static String getBusinessIdByKey(String key , Class<?> root) throws Exception {
		String businessId = null;
		Field[] fields = root.getDeclaredFields();
		for(int i = 0; i < fields.length; i ++) {
			Class<?> field = fields[i].getType();
			if(isColumnHeader(field)){
				ReportColumn colAnn = fields[i].getAnnotation(ReportColumn.class);
				// Fields without a column key are treated as groups and searched inside; keyed
				// fields are compared by exact equality and must carry a coordinate.
				if(null == colAnn) {
					businessId = getBusinessIdByKey(key, field);
					if(businessId != null) {
						return businessId;
					}
				} else {
					String tmp0 = colAnn.value();
					if(key.equals(tmp0)) {
						ReportBusinessCoordinate col = fields[i].getAnnotation(ReportBusinessCoordinate.class);
						if(null == col)
							throw new NotFoundMatchAnnotationException("There isn't the annotation \"ReportColumn\"!,"
									+ " It isn't appropriate for report class defination.");
						return businessId = col.value();
					}
				}
			}
		}
		return businessId;
	}
	
	public static boolean isColumnHeader(Class<?> clazz) {
		ReportColumnHeaderClass annotation = clazz.getAnnotation(ReportColumnHeaderClass.class);
		if(annotation != null) {
			return true;
		}
		return false;
	}
	
	public static boolean isRowHeader(Class<?> clazz) {
		ReportRowHeaderClass annotation = clazz.getAnnotation(ReportRowHeaderClass.class);
		if(annotation != null) {
			return true;
		}
		return false;
	}
	
	public static boolean isReportRoot(Class<?> clazz) {
		ReportRootClass annotation = clazz.getAnnotation(ReportRootClass.class);
		if(annotation != null) {
			return true;
		}
		return false;
	}
	
	public static boolean isFieldClass(Class<?> clazz) {
		ReportFieldClass annotation = clazz.getAnnotation(ReportFieldClass.class);
		if(annotation != null) {
			return true;
		}
		return false;
	}
}
