/*
 * Static helpers that read and write TcTablecodeinfoDAO records through a DAOFactory: they delete
 * a report's records, insert one record, test whether a report has any, and load records to filter
 * in memory. The delete, insert and lookup methods use the caller's connection.
 * getAllTableCodeInfos opens and closes its own connection from DBBeanBase with "bpm", and the two
 * list queries build on it.
 */
package net.symevan.report.define.report.support;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.symevan.bpm.data.xmlproxy.manager.ExpressionTempBean;
import net.symevan.common.database.DBBeanBase;
import net.symevan.j2ee.dao.DAOException;
import net.symevan.j2ee.dao.DAOFactory;
import net.symevan.report.engine.report.util.TcTablecodeinfoDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportCodeManager {

	private static final Log _log = LogFactory
			.getLog(ReportCodeManager.class);

	public static void deleteReportInfo(Connection conn, String reportId)
			throws SQLException, DAOException {
		// Auto-commit is turned off so the delete takes effect at the commit below; it stays off
		// afterwards.
		conn.setAutoCommit(false);
		DAOFactory factory = new DAOFactory(conn);
		TcTablecodeinfoDAO reportDao = new TcTablecodeinfoDAO(conn);
		factory.setDAO(reportDao);
		reportDao.setTableid(reportId);
		factory.batchDelete();
		conn.commit();
	}

	/**
	 * Any exception, including one from commit, rolls the insert back and reaches the caller.
	 */
	public static void insertReportCodeInfo(Connection conn, TcTablecodeinfoDAO dao) throws DAOException, SQLException {
		 try {
			 conn.setAutoCommit(false);
	                dao.setConnection(conn);
	                dao.create();
	                conn.commit();
		 } catch (Exception e) {
	                conn.rollback();
	                throw e;
	            }
		}

	public static boolean reportCodeGenerated(Connection conn, String tableid) throws DAOException {
		DAOFactory factory = new DAOFactory(conn);
		TcTablecodeinfoDAO reportDao = new TcTablecodeinfoDAO(conn);
		factory.setDAO(reportDao);
		reportDao.setTableid(tableid);
		// True when the lookup by table id finds at least one record.
		if (factory.find().size() != 0)
			return true;
		return false;
	}
	public static List<TcTablecodeinfoDAO> getReportSourceCodeInfoByReportId(String reportId) {
		List<TcTablecodeinfoDAO> allInfos = getAllTableCodeInfos();
		List<TcTablecodeinfoDAO> infos = new ArrayList<TcTablecodeinfoDAO>();
		for (TcTablecodeinfoDAO dao:allInfos){
			// Compared ignoring case; a null reportId raises NullPointerException here.
			if (reportId.equalsIgnoreCase(dao.getTableid()))
				infos.add(dao);
		}
		return infos;
	}

	public static List<TcTablecodeinfoDAO> getAllTableCodeInfos() {
		Connection conn=null;
		List<TcTablecodeinfoDAO> infos = new ArrayList<TcTablecodeinfoDAO>();
		DBBeanBase dbbase = new DBBeanBase("bpm");
		 try {
	                conn = dbbase.getConn();
	                DAOFactory factory = new DAOFactory(conn);
	                factory.setDAO(new TcTablecodeinfoDAO());
	                // Any failure is printed and the records read so far are returned, so an error
	                // can look like an empty list; the database bean is closed either way.
	                for (Iterator<?> it = factory.findAll().iterator(); it
	                        .hasNext();) {
	                    infos.add((TcTablecodeinfoDAO) it.next());
	                }
	            } catch (Exception e) {
	                e.printStackTrace();
	            }finally{
	            	dbbase.close();
	            }
		return infos;
	}

	public static List<ExpressionTempBean> getAllGeneratedReportEntityExpressionTempList(){
		List<ExpressionTempBean> beans = new ArrayList<ExpressionTempBean>();
		List<TcTablecodeinfoDAO> infos = getAllTableCodeInfos();
		for (TcTablecodeinfoDAO info:infos){
			// Keeps only records whose table id equals their class id, ignoring case.
			if (info.getTableid().equalsIgnoreCase(info.getClassid())){
				ExpressionTempBean bean = new ExpressionTempBean();
				bean.setId(info.getClassid());
				bean.setClazz(info.getClassname());
				bean.setDesc(info.getCname());
				// The cname fills both name and description, the expression list is empty and
				// there are no parameters.
				bean.setName(info.getCname());
				bean.setExpressionArr("");
				bean.setParamList(null);
				beans.add(bean);
			}
		}
		return beans;
	}
}
