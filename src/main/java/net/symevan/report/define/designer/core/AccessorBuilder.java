/*
 * Creates the accessor that serves a request. The request's type string picks an Accessor class
 * from a static registry, and a fresh instance is created through that class's no-argument
 * constructor. The request and the report are then attached to the instance before it is returned.
 */
package net.symevan.report.define.designer.core;

import java.util.HashMap;
import java.util.Map;

import net.symevan.report.define.designer.accessor.Accessor;
import net.symevan.report.define.designer.accessor.CellAccessor;
import net.symevan.report.define.designer.accessor.ColumnAccessor;
import net.symevan.report.define.designer.accessor.ColumnCellAccessor;
import net.symevan.report.define.designer.accessor.InputAccessor;
import net.symevan.report.define.designer.accessor.RowAccessor;
import net.symevan.report.define.designer.accessor.RowCellAccessor;
import net.symevan.report.define.designer.accessor.SelectAccessor;
import net.symevan.report.define.designer.accessor.TableAccessor;
import net.symevan.report.define.designer.accessor.TextareaAccessor;
import net.symevan.report.define.designer.define.Report;

public class AccessorBuilder {
	/**
	 * The map is public and mutable, so further type keys can be registered at run time. Keys are
	 * exact, case-sensitive strings such as "rowcell", and each value must be an Accessor class
	 * with an accessible no-argument constructor.
	 */
	public static Map<String , Class> config = new HashMap<String , Class>();
	
	static {
		config.put("table", TableAccessor.class);
		config.put("cell", CellAccessor.class);		
		config.put("rowcell", RowCellAccessor.class);
		config.put("row", RowAccessor.class);		
		config.put("columncell", ColumnCellAccessor.class);
		config.put("column", ColumnAccessor.class);
		config.put("input", InputAccessor.class);
		config.put("select", SelectAccessor.class);
		config.put("textarea", TextareaAccessor.class);
	}
	
	/**
	 * Every call returns a new accessor, so no accessor state is shared between requests.
	 */
	public static Accessor build(AccessorRequest accessorRequest , Report report){
		Accessor accessor = getAccessorInstance(accessorRequest.getType());
		accessor.setRequest(accessorRequest);
		accessor.setReport(report);
		return accessor;
	}
	
	private static AccessorRequest parseJson(String json){
		AccessorRequest request = new AccessorRequest();
		request.getId().add("B9");
		request.setMethod("get");
		request.setType("cell");
		return request;
	}
	
	/**
	 * The type must be one of the registered keys. Null is returned when the class cannot be
	 * instantiated.
	 */
	private static Accessor getAccessorInstance(String type){
		try {
			return (Accessor) config.get(type).newInstance();
		} catch (InstantiationException e) {			
			e.printStackTrace();
		} catch (IllegalAccessException e) {			
			e.printStackTrace();
		}
		return null;
	}
}
