/*
 * Exercises the expression helpers one at a time: syntax checking, finding an entity class by key,
 * building sum expressions, formatting dates and summing numbers in ExpressionFunction, looking
 * templates up in ExpressionTempFactory, and indexing an entity's annotated getters. The entity
 * classes are KeyIndexActionTest's Emp and Dept, so both tests rely on the same beans.
 */
package net.symevan.report.engine.core.report.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.symevan.report.engine.client.function.ExpressionFunction;
import net.symevan.report.engine.client.function.ExpressionTempFactory;
import net.symevan.report.engine.core.report.action.KeyIndexAction.SearchTemplate;
import net.symevan.report.engine.core.report.action.KeyIndexActionTest;

import org.junit.Test;

/**
 * The expression parser, functions and templates over the beans of the test esb-beans.xml.
 */
public class ExpressionTest {

	@Test
	public void expressionsAreVerified() {
		// verifyExpression answers the string OK for valid text and any other non-null text for an
		// error.
		assertEquals("OK", ReportExpressionParserManager.verifyExpression("1+2", null));
		String error = ReportExpressionParserManager.verifyExpression("1+*", null);
		assertEquals(true, error != null && !"OK".equals(error));
	}

	@Test
	public void functionsNameTheirEntity() throws Exception {
		assertEquals(KeyIndexActionTest.Emp.class, ExpressionUtil.findClassByKey("EmpList"));
		assertNull(ExpressionUtil.findClassByKey("emp"));
		// sumBase expands x.amt over L[0] to L[n-1]: the leading x becomes L[i], and each term
		// becomes a null-to-0 conditional taken at [0]. The terms are joined by + inside
		// parentheses; with n = 0 there are no terms, and the result is 0.
		assertEquals("({L[0].amt==null ? 0 : L[0].amt}[0]+{L[1].amt==null ? 0 : L[1].amt}[0])",
				ExpressionUtil.sumBase("x.amt", 2, "L"));
		assertEquals("0", ExpressionUtil.sumBase("x.amt", 0, "L"));
	}

	@Test
	public void expressionFunctions() {
		ExpressionFunction f = new ExpressionFunction();
		Timestamp t = Timestamp.valueOf("2008-04-05 06:07:08");
		// Two-letter tokens pad to two digits and one-letter tokens don't; per the expected
		// strings, mm is the month and oo the minutes.
		assertEquals("2008-04-05 06:07:08", f._FMD(t, "yyyy-mm-dd hh:oo:ss"));
		assertEquals("08/4/5 6:7:8", f._FMD(t, "yy/m/d h:o:s"));
		// Integers, doubles and BigDecimals sum to one BigDecimal, 1 + 2.5 + 3 = 6.5; since
		// BigDecimal.equals also compares scale, the result must have scale 1.
		assertEquals(new BigDecimal("6.5"), f._SUMM(Arrays.asList(1, 2.5, new BigDecimal("3"))));
	}

	@Test
	public void templatesAreFoundByIdAndName() throws Exception {
		ExpressionTempFactory factory = new ExpressionTempFactory(null);
		// Built with null, the factory is still expected to find beans by id and by name, two in
		// all.
		assertEquals(KeyIndexActionTest.Emp.class.getName(), factory.getExpressionTempBeanInst("emp").getClazz());
		assertEquals(1, factory.getExpressionTempByName("taxpal", "员工列表").size());
		assertEquals(2, factory.getAllExpressionTempList().size());
	}

	@Test
	public void entityIndexListsAnnotatedGetters() {
		Map keyIndexMap = new HashMap();
		List<SearchTemplate> fields = new ArrayList<SearchTemplate>();
		// Only the annotated getter dept is expected, not the annotated fields. Its index key is
		// the parent key plus the upper-cased name, EMP.DEPT, mapped to the getter's return class,
		// and {**} in the template becomes dept.{**}.
		EntityIndex.getEntityIndexs(KeyIndexActionTest.Emp.class, "EMP.", "", keyIndexMap, fields, "$emp.{**}", false);
		assertEquals(1, fields.size());
		assertEquals("dept 部门 Dept false $emp.dept.{**}", fields.get(0).getKey() + " " + fields.get(0).getChineseName()
				+ " " + fields.get(0).getType() + " " + fields.get(0).getLeaf() + " " + fields.get(0).getExpression());
		assertEquals(KeyIndexActionTest.Dept.class, keyIndexMap.get("EMP.DEPT"));

		List<SearchTemplate> values = new ArrayList<SearchTemplate>();
		EntityIndex.getValueByClass(KeyIndexActionTest.Emp.class, "", values);
		// The values come from getSex's MethodExpressionChinaName map: each entry becomes a
		// comparison key such as ==\'1\' with backslash-escaped quotes, labelled with its text,
		// two entries in all.
		assertEquals("==\\'1\\' 男性", values.get(0).getKey() + " " + values.get(0).getChineseName());
		assertEquals(2, values.size());
	}
}
