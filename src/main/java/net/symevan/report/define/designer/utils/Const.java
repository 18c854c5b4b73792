/*
 * Shared string keys and prefixes for the designer: property names, head, foot, column and row
 * index keys, the cache name and id prefixes.
 */
package net.symevan.report.define.designer.utils;

public class Const {

	public static final String PARAMETERNAME = "parameter";
	public static final String GROUPNAME = "group";
	public static final String TABLE = "table";
	/**
	 * BeanGenerator names the field behind each generated property with this prefix, and
	 * BeanUtil.setValue prepends it to find that field on ObjectSelector subclasses.
	 */
	public static final String CGLIBPROPERTYPREFIX = "$cglib_prop_";
	/**
	 * ContextUtil passes this value as both cache arguments.
	 */
	public static final String CACHEQNAME = "reporttemplate";

	public static final String HEADBEGIN = "headBeginIndex";
	public static final String HEADEND = "headEndIndex";
	public static final String FOOTBEGIN = "footBeginIndex";
	public static final String FOOTEND = "footEndIndex";
	public static final String COLHEADBEGIN = "colHeadBeginIndex";
	public static final String COLHEADEND = "colEndIndex";
	public static final String ROWHEADBEGIN = "rowHeadBeginIndex";
	public static final String ROWHEADEND = "rowEndIndex";

	public static final String WWVALUE = "wwwvale";
	public static final String THEOREMEXPRESSION = "theoremexpression";
	public static final String VALUE = "value";
	public static final String PID = "pid";

	// 模板行ID Row行自定义id
	public static final String ROWIDPREFIX = "row_";

	// 模板行ID column列自定义id
	public static final String COLUMNIDPREFIX = "col_";
}
