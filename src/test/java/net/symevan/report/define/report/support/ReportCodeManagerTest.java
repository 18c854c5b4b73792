/*
 * Checks the report code-info store by inserting rows for Rpt1 (two classes) and Rpt2 (one class)
 * before each test and deleting them by report id afterwards, so each test starts from the same
 * three rows. Setup, tests and teardown all share one connection. The tests read the rows back by
 * report id through both ReportCodeManager and ReportDataInit, turn them into expression beans,
 * delete one report and retry an insert that already exists. Teardown deletes before closing the
 * DBBeanBase, since the deletes use its connection.
 */
package net.symevan.report.define.report.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.symevan.bpm.data.xmlproxy.manager.ExpressionTempBean;
import net.symevan.common.database.DBBeanBase;
import net.symevan.j2ee.dao.DAOException;
import net.symevan.report.engine.report.util.ReportDataInit;
import net.symevan.report.engine.report.util.TcTablecodeinfoDAO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The code-info store on the bpm database (an in-memory H2 with the shipped schema).
 */
public class ReportCodeManagerTest {

	private DBBeanBase db;

	private Connection conn;

	/**
	 * Builds a row whose class name is the model package plus the lower-cased table id plus the
	 * class id; for example, info("Rpt1", "Part") gives ...model.rpt1.Part, with cname "Part name"
	 * and source "class Part {}". The tests assert exactly these derived values.
	 */
	private static TcTablecodeinfoDAO info(String tableid, String classid) {
		TcTablecodeinfoDAO dao = new TcTablecodeinfoDAO();
		dao.setTableid(tableid);
		dao.setClassid(classid);
		dao.setClassname("net.symevan.report.engine.report.model." + tableid.toLowerCase() + "." + classid);
		dao.setCname(classid + " name");
		dao.setEname(classid);
		dao.setSourcecode("class " + classid + " {}");
		return dao;
	}

	@Before
	public void rows() throws Exception {
		// The connection is taken once and kept in conn, so setup, the tests and teardown work
		// through it; db is closed only in clear.
		db = new DBBeanBase("bpm");
		conn = db.getConn();
		// Rpt1 gets two classes, its root Rpt1 and Part, so lookups by Rpt1 expect two rows, while
		// Rpt2 has one.
		ReportCodeManager.insertReportCodeInfo(conn, info("Rpt1", "Rpt1"));
		ReportCodeManager.insertReportCodeInfo(conn, info("Rpt1", "Part"));
		ReportCodeManager.insertReportCodeInfo(conn, info("Rpt2", "Rpt2"));
	}

	@After
	public void clear() throws Exception {
		// After deleteRemovesOneReportOnly this deletes Rpt1 a second time, so deleting a report
		// with no rows has to pass without error for that test to succeed.
		ReportCodeManager.deleteReportInfo(conn, "Rpt1");
		ReportCodeManager.deleteReportInfo(conn, "Rpt2");
		db.close();
	}

	@Test
	public void recordsAreFoundByReport() throws Exception {
		assertTrue(ReportCodeManager.reportCodeGenerated(conn, "Rpt1"));
		assertTrue(ReportCodeManager.reportCodeGenerated(conn, "Rpt2"));
		// Rpt3 never had rows, so it reports false.
		assertFalse(ReportCodeManager.reportCodeGenerated(conn, "Rpt3"));
		// Both managers look up the same report with differently cased ids, RPT1 and rpt1, and
		// each must find both Rpt1 rows, so the match on report id is expected to ignore case.
		for (List<TcTablecodeinfoDAO> infos : List.of(ReportCodeManager.getReportSourceCodeInfoByReportId("RPT1"),
				ReportDataInit.getReportSourceCodeInfoByReportId("rpt1"))) {
			assertEquals(2, infos.size());
			// Row order isn't fixed, so Part's index is picked from the first row: 0 if row 0 is
			// Part, else 1.
			assertEquals("class Part {}", infos.get(infos.get(0).getClassid().equals("Part") ? 0 : 1).getSourcecode());
		}
	}

	@Test
	public void rootClassesBecomeExpressionBeans() {
		// The lists may hold beans of other reports, so only ids matching Rpt1 or Rpt2 are
		// counted, and two such beans are expected in each list.
		for (List<ExpressionTempBean> all : List.of(ReportCodeManager.getAllGeneratedReportEntityExpressionTempList(),
				ReportDataInit.getAllGeneratedReportEntityExpressionTempList())) {
			List<ExpressionTempBean> beans = new ArrayList<ExpressionTempBean>();
			for (ExpressionTempBean bean : all) {
				if (bean.getId().matches("Rpt[12]")) {
					beans.add(bean);
				}
			}
			assertEquals(2, beans.size());
			ExpressionTempBean bean = beans.get(beans.get(0).getId().equals("Rpt1") ? 0 : 1);
			// The bean's class and name are expected to come from the row's classname and cname as
			// built by info.
			assertEquals("net.symevan.report.engine.report.model.rpt1.Rpt1", bean.getClazz());
			assertEquals("Rpt1 name", bean.getName());
		}
	}

	@Test
	public void deleteRemovesOneReportOnly() throws Exception {
		ReportCodeManager.deleteReportInfo(conn, "Rpt1");
		assertFalse(ReportCodeManager.reportCodeGenerated(conn, "Rpt1"));
		assertTrue(ReportCodeManager.reportCodeGenerated(conn, "Rpt2"));
	}

	@Test
	public void aFailedInsertIsReportedAndRolledBack() throws Exception {
		try {
			// Part of Rpt1 was already inserted in rows, so this second insert must throw
			// DAOException; the checks after it expect the failure to leave Rpt1 with its two rows
			// and Rpt2 in place.
			ReportCodeManager.insertReportCodeInfo(conn, info("Rpt1", "Part"));
			fail("the record is there already");
		} catch (DAOException e) {
		}
		assertTrue(ReportCodeManager.reportCodeGenerated(conn, "Rpt2"));
		assertEquals(2, ReportCodeManager.getReportSourceCodeInfoByReportId("Rpt1").size());
	}
}
