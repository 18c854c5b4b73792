package net.symevan.report.engine.report.util;

import java.lang.reflect.Constructor;

import net.symevan.common.util.ClassUtility;
import net.symevan.esb.OgnlException;
import net.symevan.report.engine.report.annotation.ReportAnnotationUtil;

public class ReportExpressionFilterUtil {

	/**
	 * Replace all ~ in the report formula expression with $
	 * @param expression
	 * @return
	 * @throws OgnlException
	 */
	public static String replaceAllExpressionStr(String expression) throws OgnlException {
		// Input without "~" is returned as is. The replacement "\\$" yields a literal "$", so
		// "~A.b" becomes "$A.b".
		if (!expression.contains("~")) {
			return expression;
		}
			expression = expression.replaceAll("[~]", "\\$");
		return expression;
	}
	
	/**
	 * 
	 * Get the expression by report id with $ in front
	 * @param reportId
	 * @param Id
	 * @param key
	 * @return
	 */
	public static String getExpressionByIdWith$(String reportId, String Id, String key) throws Exception {
		return "$" + getExpressionById(reportId, Id, key); 
	}
	
	/**
	 * Get the expression by report id and node id
	 * @param reportId
	 * @param Id
	 * @param key
	 * @return
	 * @throws Exception 
	 */
	public static String getExpressionById(String reportId, String Id, String key) throws Exception {
		// The key needs a numeric part between its first character and the first "]", as in "[12]"
		// giving 12; anything else throws.
		int row = Integer.parseInt(key.substring(1, key.indexOf("]")));
		return getExpressionById(reportId, Id, row);
	}
	
	/**
	 * Get the expression by report id and node id
	 * @param reportId
	 * @param Id
	 * @param row
	 * @return
	 * @throws Exception 
	 */
	public static String getExpressionById(String reportId, String Id, int row) throws Exception {

		// Each call loads the root class and builds a new instance just to read REPORT_ROWHEADER.
		Class<?> root = ClassUtility.loadClass(
				ReportUtil.getRootWellDefinedClassNameById(reportId));
		Constructor<?> constructor = root.getConstructor(new Class[]{String.class});
		Object instance = constructor.newInstance(reportId);
		int rowHeader = root.getDeclaredField("REPORT_ROWHEADER").getInt(instance);
		
		String businessId = ReportAnnotationUtil.getBusinessIdById(Id, root);

		return getExpressionByBusinessId(businessId, Id, rowHeader, row);
	}
	
	
	
	/**
	 * With a row header, the segments of Id before the tail of businessId become string keys, and
	 * segments containing "tr" and "-" keep only the text after the dash. For example, Id
	 * "tr-r1.c2.Part" with businessId "Rpt.Part" gives Rpt.Part.value["r1"]["c2"]. Otherwise the
	 * result is Rpt.Part.value[3].
	 */
	private static String getExpressionByBusinessId(String businessId, String Id, int rowHeader, int row) {
		String suffix = ".value";
		if (rowHeader > -1) {
			 String[] ids = Id.substring(0, Id.indexOf(
					 businessId.substring(businessId.indexOf(".") + 1))).split("[.]");
			 for (int i = 0; i < ids.length; i++) {
				 String key = ids[i];
				 if (key.contains("tr") && key.contains("-")) {
					 key = key.substring(key.indexOf("-") + 1);
				 }
				 suffix += "[\"" + key + "\"]"; 
			 }
			businessId += suffix;
		} else {
			businessId += suffix + "[" + row + "]";
		}
		return businessId;
	}
}
