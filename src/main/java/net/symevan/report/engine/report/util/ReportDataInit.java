/*
 * Builds a report's data model and reads report code metadata. getObjectById finds the report root
 * class by id, constructs it, reads its header offsets and hands them with an ExpressionVO to the
 * ReportDataModel from ReportDataModelManager. The table-code helpers read every
 * TcTablecodeinfoDAO row from the "bpm" database and filter in memory, either by report id or by
 * rows whose table and class ids match, the latter turned into ExpressionTempBean entries.
 */
package net.symevan.report.engine.report.util;

import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.symevan.bpm.data.xmlproxy.manager.ExpressionTempBean;
import net.symevan.common.database.DBBeanBase;
import net.symevan.common.util.ClassUtility;
import net.symevan.fdt.define.support.ExpressionVO;
import net.symevan.j2ee.dao.DAOFactory;
import net.symevan.report.engine.report.model.DataModelException;
import net.symevan.report.engine.report.model.ReportDataModel;
import net.symevan.report.engine.report.model.ReportDataModelManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provided method:
 * 1. Getting the report java data model instance by ID
 * 2. Getting the report source code information from database
 * 3. Getting the generated report entity classes as ExpressionTempBean list
 */
public class ReportDataInit {

	private final static Log _log = LogFactory.getLog(ReportDataInit.class);
	
	/**
	 * Synchronized on the class, so only one call builds a model at a time across all callers.
	 */
	public static synchronized Object getObjectById(String termdate, String bizScope, String id)
			throws DataModelException {

		ReportDataModel dataModel = ReportDataModelManager.getInstance().getReportDataModel();

		Object result = null;
		
		ExpressionVO vo = null;

		try {
			if (_log.isDebugEnabled()) {
				_log.debug("Starting to load data from DB...." + System.currentTimeMillis());
			}
			
			if (_log.isDebugEnabled()) {
				_log.debug("Completing to load data...." + System.currentTimeMillis());
			}
			
			// No model is built without an ExpressionVO; the caller receives a DataModelException.
			if (vo == null) {
				throw new DataModelException("Can't construct the report data model,"
						+ "Now, there isn't the current report of \"ExpressionVO\" in database");
			}

			Class<?> clazz = ClassUtility.loadClass(
					ReportUtil.getRootWellDefinedClassNameById(id));
			// The root class must offer a public constructor taking the report id as its only
			// argument.
			Constructor<?> constructor = clazz.getConstructor(new Class[]{String.class});
			Object instance = constructor.newInstance(id);
			// Both fields must be declared on the root class itself; a value of -1 or less makes
			// buildDataModel start at letter A or row 0.
			int rowHeader = clazz.getDeclaredField("REPORT_ROWHEADER").getInt(instance);
			int colHeader = clazz.getDeclaredField("REPORT_COLUMNHEADER").getInt(instance);
			
			if (_log.isDebugEnabled()) {
				_log.debug("Starting to create data model...." + System.currentTimeMillis());
			}
			
			result = dataModel.buildDataModel(vo, id, rowHeader, colHeader, instance);
			
			if (_log.isDebugEnabled()) {
				_log.debug("Completing to create data model...." + System.currentTimeMillis());
			}
			
			return result;
		} catch (Exception e) {
			// Any failure, including reflection errors, reaches the caller as a
			// DataModelException.
			throw new DataModelException(e);
		}
	}
	

	/**
	 * Get the report source code name information from database
	 * @param reportId
	 * @return
	 */
	public static List<TcTablecodeinfoDAO> getReportSourceCodeInfoByReportId(String reportId) {
		// Loads every row on each call and filters in memory, matching table id to reportId
		// ignoring case; a null reportId throws NullPointerException.
		List<TcTablecodeinfoDAO> all = getAllTableCodeInfos(),
				result = new ArrayList<>();
		for (TcTablecodeinfoDAO dao : all) {
			if (reportId.equalsIgnoreCase(dao.getTableid())) {
				result.add(dao);
			}
		}
		return result;
	}
	
	/**
	 * Get all report source code name information
	 * @return
	 */
	public static List<TcTablecodeinfoDAO> getAllTableCodeInfos() {
		Connection conn = null;
		List<TcTablecodeinfoDAO> buff = new ArrayList<>();
		// Connection comes from the "bpm" bean and is closed in finally whether or not the query
		// succeeds.
		DBBeanBase dbbase = new DBBeanBase("bpm");
		try {
			conn = dbbase.getConn();
			DAOFactory f = new DAOFactory(conn);
			f.setDAO(new TcTablecodeinfoDAO());
			List<?> all = f.findAll();
			Iterator<?> it = all.iterator();
			while (it.hasNext()) {
				buff.add((TcTablecodeinfoDAO) it.next());
			}
			
			return buff;
		} catch (Exception e) {
			// Errors are only printed; the caller gets the rows collected so far, possibly none.
			e.printStackTrace();
		} finally {
			dbbase.close();
		}
		return buff;
	}
	
	/**
	 * Get all the generated report entity java class as ExpressionTempBean list for
	 * loading report formula expression
	 * @return
	 */
	public static List<ExpressionTempBean> getAllGeneratedReportEntityExpressionTempList() {
		
		List<ExpressionTempBean> result = new ArrayList<>();
		
		List<TcTablecodeinfoDAO> list = getAllTableCodeInfos();
		for (TcTablecodeinfoDAO dao : list) {
			// Keeps only rows whose table id equals their class id ignoring case; a null table id
			// throws here.
			if (dao.getTableid().equalsIgnoreCase(dao.getClassid())) {
				ExpressionTempBean t = new ExpressionTempBean();
				t.setId(dao.getClassid());
				t.setClazz(dao.getClassname());
				t.setDesc(dao.getCname());
				t.setName(dao.getCname());
				// Each bean starts with an empty expression array and no parameter list.
				t.setExpressionArr("");
				t.setParamList(null);
				result.add(t);
			}
		}
		
		return result;
	}
	
}
