/*
 * Maps its single Part field to column B and business id Rpt1.Part through annotations. The static
 * header fields are shared by every instance and by every test, so a test that changes them has to
 * restore them.
 */
package net.symevan.report.engine.report.model.rpt1;

import net.symevan.fdt.define.support.ExpressionVO;
import net.symevan.report.engine.report.annotation.ReportBusinessCoordinate;
import net.symevan.report.engine.report.annotation.ReportColumn;
import net.symevan.report.engine.report.annotation.ReportRootClass;

/**
 * A report root for the tests; they switch its row header on and off.
 */
@ReportRootClass
public class Rpt1 extends ExpressionVO {

	public static int REPORT_ROWHEADER = -1;

	public static int REPORT_COLUMNHEADER = -1;

	@ReportBusinessCoordinate("Rpt1.Part")
	@ReportColumn("B")
	private Part part;

	public Rpt1() {
	}

	public Rpt1(String id) {
	}

	public Part getPart() {
		return part;
	}

	public void setPart(Part part) {
		this.part = part;
	}
}
