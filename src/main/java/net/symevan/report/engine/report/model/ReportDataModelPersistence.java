package net.symevan.report.engine.report.model;

import java.util.Set;

import net.symevan.fdt.define.support.ExpressionVO;
import net.symevan.report.define.report.codegenerator.Parser;
import net.symevan.report.define.report.codegenerator.ReportNode;

/**
 * Deprecated. The overloads take either a built instance, or an ExpressionVO with a parser or with
 * a node set to rebuild the model.
 */
@Deprecated
public interface ReportDataModelPersistence {

	/**
	 * Persist the report object and it's relevant entity java data model into database
	 * @param obj
	 */
	public void persist(Object obj);
	
	/**
	 * Parse the report define and the java data model instance to reconstruce the report data model
	 * @param expressionVO
	 * @param reportId
	 * @param parser
	 */
	public void persist(ExpressionVO expressionVO, String reportId, Parser parser);
	
	/**
	 * Parse the report model and the java data model instance to reconstruce the data model
	 * @param expressionVO
	 * @param nodes
	 * @param reportId
	 */
	public void persist(ExpressionVO expressionVO, Set<ReportNode> nodes, String reportId);
	
}
