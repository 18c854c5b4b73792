/*
 * Checks how ReportDataModel fills Rpt1 from form cells. Cells whose id names the Part field land
 * in Part's value map, keyed by position or, with a row header, by row and then column. Dynamic
 * cells go into the Rpt1 instance kept under Rpt1 in the default value stack. Annotation lookups
 * map ids, column letters and business ids to each other. Rpt1.REPORT_ROWHEADER and the stack
 * entry are static shared state, so reset restores both after each test.
 */
package net.symevan.report.engine.report.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Map;

import net.symevan.esb.util.ESBPar;
import net.symevan.fdt.define.support.ExpressionVO;
import net.symevan.report.engine.report.annotation.NotFoundMatchAnnotationException;
import net.symevan.report.engine.report.annotation.ReportAnnotationUtil;
import net.symevan.report.engine.report.model.rpt1.Part;
import net.symevan.report.engine.report.model.rpt1.Rpt1;

import org.junit.After;
import org.junit.Test;

/**
 * A report form's cells into the report classes of rpt1.
 */
public class ReportDataModelTest {

	/**
	 * Its Part field carries none of Rpt1's coordinate annotations.
	 */
	public static class Broken {
		private Part part;
	}

	/**
	 * The model comes from the manager's single instance, so every test uses the same one.
	 */
	private final ReportDataModel model = ReportDataModelManager.getInstance().getReportDataModel();

	@After
	public void reset() {
		Rpt1.REPORT_ROWHEADER = -1;
		((Map) ESBPar.getDefatltRoot()).remove("Rpt1");
	}

	/**
	 * Puts the id and a value into the form's B cells at indexes 2 and 4; formCellsFillTheReport
	 * expects them under keys 1 and 3 of Part's map, with the first cell's key reading [2].
	 */
	private static ExpressionVO form(String id) {
		ExpressionVO vo = new ExpressionVO();
		vo.getB().get(2).setId(id);
		vo.getB().get(2).setValue("10");
		vo.getB().get(4).setId(id);
		vo.getB().get(4).setValue("20");
		return vo;
	}

	@Test
	public void formCellsFillTheReport() throws Exception {
		// With both header arguments at -1 the map is expected to be flat, keyed by position.
		Rpt1 report = (Rpt1) model.buildDataModel(form("Part"), "Rpt1", -1, -1, new Rpt1("Rpt1"));
		assertEquals("10", ((Cell) report.getPart().getValue().get(1)).getValue());
		assertEquals("20", ((Cell) report.getPart().getValue().get(3)).getValue());
		assertEquals("[2]", ((Cell) report.getPart().getValue().get(1)).getKey());

		// With the row header on and 0 passed, an id such as tr-r1.c2.Part nests the cell under
		// row r1 and column c2; both cells carry that id, and the later one, 20, is expected
		// there.
		Rpt1.REPORT_ROWHEADER = 0;
		report = (Rpt1) model.buildDataModel(form("tr-r1.c2.Part"), "Rpt1", 0, -1, new Rpt1("Rpt1"));
		assertEquals("20", ((Cell) ((Map) report.getPart().getValue().get("r1")).get("c2")).getValue());
	}

	@Test
	public void dynamicCellsGoToTheInstanceInTheDefaultStack() throws Exception {
		Cell first = new Cell("[3]", new ExpressionVO());
		first.setId("Part");
		first.setValue("30");
		// With true the call succeeds although reset left no Rpt1 in the stack, and the instance
		// then found under $Rpt1 holds the cell at index 3.
		model.insertDynamicColData(first, "Rpt1", true);
		Rpt1 report = (Rpt1) ESBPar.getDefaultVS().findValue("$Rpt1");
		assertSame(first, report.getPart().getValue().get(3));

		Cell second = new Cell("[5]", new ExpressionVO());
		second.setId("Part");
		// The two-argument call is expected to reuse the instance already in the stack rather than
		// replace it.
		model.insertDynamicColData(second, "Rpt1");
		assertSame(report, ESBPar.getDefaultVS().findValue("$Rpt1"));
		assertSame(second, report.getPart().getValue().get(5));

		((Map) ESBPar.getDefatltRoot()).remove("Rpt1");
		try {
			// With false and no instance in the stack, the call must throw DataModelException.
			model.insertDynamicColData(second, "Rpt1", false);
			fail();
		} catch (DataModelException e) {
			// no instance in the stack
		}
	}

	@Test
	public void annotationsNameTheCoordinates() throws Exception {
		// tr-r1.Part is expected to resolve to the Part field's business coordinate; B is its
		// ReportColumn letter, and the lookup also works back from the letter.
		assertEquals("Rpt1.Part", ReportAnnotationUtil.getBusinessIdById("tr-r1.Part", Rpt1.class));
		assertEquals("B", ReportAnnotationUtil.getKeyById("Part", Rpt1.class));
		assertEquals("Rpt1.Part", ReportAnnotationUtil.getBusinessIdByKey("B", Rpt1.class));
		try {
			ReportAnnotationUtil.getBusinessIdById("Part", Broken.class);
			fail();
		} catch (NotFoundMatchAnnotationException e) {
			// a column header field needs its coordinate
		}
	}
}
