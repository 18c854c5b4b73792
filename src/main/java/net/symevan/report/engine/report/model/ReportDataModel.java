package net.symevan.report.engine.report.model;

import net.symevan.fdt.define.support.ExpressionVO;

/**
 * This class provide the method of constructing report data model between
 * report logical control definition and physical class structure
 * 
 *
 */
public interface ReportDataModel {

	/**
	 * Construct report data model
	 * @param reportId
	 * @return An object hold the generated report java data model instance
	 * @throws DataModelException 
	 */
	public Object buildDataModel(ExpressionVO expressionVO, String reportId, int rowHeader,
			int colHeader, Object root) throws DataModelException;
	
	/**
	 * Insert the dynamic column data into the existing report instance
	 * @param value
	 * @param reportId
	 * @throws DataModelException 
	 */
	public void insertDynamicColData(Cell value, String reportId) throws DataModelException;
	
	/**
	 * Insert the dynamic column data, initializing the report data model first if init is set
	 * @param value
	 * @param reportId
	 * @param init
	 * @throws DataModelException 
	 */
	public void insertDynamicColData(Cell value, String reportId, boolean init) throws DataModelException;
	
}
