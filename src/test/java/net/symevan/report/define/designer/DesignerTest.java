/*
 * Drives the report designer end to end on small HTML pages. open saves a page to a temporary file
 * and builds a Report from it. AccessorRequests made by request then go through AccessorBuilder,
 * either for JSON or for updates, and toHtml writes the page and a JSP that the tests read back.
 * PAGE covers row and column spans, an inline style and an input. CONTROLS covers repeated
 * controls, controls without a pid, an empty cell and a group. Each test gets a fresh folder, so
 * no files carry between tests.
 */
package net.symevan.report.define.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;

import net.sf.json.JSONObject;

import net.symevan.report.define.designer.core.AccessorBuilder;
import net.symevan.report.define.designer.core.AccessorRequest;
import net.symevan.report.define.designer.core.ReportBuilder;
import net.symevan.report.define.designer.core.TableParser;
import net.symevan.report.define.designer.define.Report;
import net.symevan.report.define.designer.layout.CellUidGen;
import net.symevan.report.define.designer.metadata.attribute.CellAttribute;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.utils.HtmlFileUtil;
import net.symevan.report.define.designer.utils.JsonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The report designer's model, run as the designer runs it: ids first, then the report.
 */
public class DesignerTest {

	/**
	 * The first td spans two rows, so row 2 starts at column B: c is B2 and the input is C2,
	 * matching its pid inputC2index0. The second td covers columns B and C of row 1. The closing p
	 * checks that text after the table survives saving.
	 */
	public static final String PAGE = "<html><body>\n<table id=\"t1\">\n"
			+ "<tr><td rowspan=\"2\" style=\"color:red;width:20\">a</td><td colspan=\"2\">b</td></tr>\n"
			+ "<tr><td>c</td><td><input pid=\"inputC2index0\" type=\"text\"/></td></tr>\n"
			+ "</table>\n<p>tail</p>\n</body></html>\n";

	/**
	 * Cells holding two controls of a kind, controls without a pid, an empty cell and a group.
	 */
	static final String CONTROLS = "<html><body><group id=\"g\"></group><table>\n"
			+ "<tr><td>a</td><td></td><td><input pid=\"inputC1index0\"/><input pid=\"inputC1index1\"/></td></tr>\n"
			+ "<tr><td><select pid=\"selectA2index0\"></select><select pid=\"selectA2index1\"></select></td>"
			+ "<td><textarea pid=\"textareaB2index0\">p</textarea><textarea pid=\"textareaB2index1\">q</textarea></td>"
			+ "<td><input/><select></select><textarea></textarea></td></tr>\n</table></body></html>\n";

	/**
	 * JUnit makes a new folder for each test, so page.html and page.jsp never carry over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The page file that toHtml later writes back to. open sets it, or a test sets it directly.
	 */
	private String fileName;

	/**
	 * The steps follow the designer: save the page, read it back as UTF-8, run CellUidGen on the
	 * file, then build the Report from the text that was read before gen ran, together with the
	 * file name.
	 */
	private Report open(String page) throws Exception {
		fileName = folder.newFile("page.html").getPath();
		HtmlFileUtil.outputHTML(page, fileName);
		String html = HtmlFileUtil.getText(fileName, "UTF-8");
		new CellUidGen(fileName, html).gen();
		return new ReportBuilder(html, fileName).build();
	}

	/**
	 * The parameters come in pairs of path then value and go into a LinkedHashMap, so they are
	 * applied in the order given. An odd count throws on the last path. Only one id is added.
	 */
	private static AccessorRequest request(String type, String method, String id, String... parameters) {
		AccessorRequest request = new AccessorRequest();
		request.setParameters(new LinkedHashMap<String, String>());
		request.setType(type);
		request.setMethod(method);
		request.getId().add(id);
		for (int i = 0; i < parameters.length; i += 2) {
			request.getParameters().put(parameters[i], parameters[i + 1]);
		}
		return request;
	}

	/**
	 * A get on A1 must split the inline style into color and width entries, each with parentName
	 * cellAttribute.style, and must list one selector key per ColType constant. Newlines are
	 * removed before matching.
	 */
	@Test
	public void cellJsonHoldsStyleAndDataTypeChoices() throws Exception {
		Report report = open(PAGE);
		String json = AccessorBuilder.build(request("cell", "get", "A1"), report).toJson().replace("\n", "");
		assertTrue(json, json.contains("color:{parentName:\"cellAttribute.style\",label:\"字体颜色\",type:\"color\",value:\"red\"}"));
		assertTrue(json, json.contains("width:{parentName:\"cellAttribute.style\",label:\"列宽\",type:\"number\",value:\"20\"}"));
		for (String type : new String[] { "NumberType", "DateType", "MoneyType", "TextType", "NormalType" }) {
			assertTrue(type, json.contains("{key:\"" + type + "\""));
		}
		assertTrue(json, json.contains("parentName:\"cellAttribute.dataType.NumberType\""));
	}

	/**
	 * Updates to a cell, a row, the table and an input are saved together by one toHtml call, and
	 * both the page and the JSP are checked.
	 */
	@Test
	public void updatesAreWrittenToThePageAndTheRuntimeJsp() throws Exception {
		Report report = open(PAGE);
		AccessorBuilder.build(request("cell", "update", "A1", "cellAttribute.style.color", "blue",
				"cellAttribute.theoremexpression", "1+2"), report).update();
		AccessorBuilder.build(request("row", "update", "row_2", "rowAttribute.style.height", "30"), report).update();
		AccessorBuilder.build(request("table", "update", "t1", "tableAttribute.style.width", "400"), report).update();
		AccessorBuilder.build(request("input", "update", "inputC2index0", "inputattribute.style.color", "green"), report)
				.update();
		String jspName = new File(folder.getRoot(), "page.jsp").getPath();
		report.toHtml(fileName, jspName);

		String page = HtmlFileUtil.getText(fileName, "UTF-8");
		// The style color:red;width:20 becomes width:20;color:blue, so an update replaces the
		// existing entry and moves it to the end instead of adding a second color.
		assertTrue(page, page.contains("style=\"width:20;color:blue\""));
		assertTrue(page, page.contains("theoremexpression=\"1+2\""));
		// Styles set by updates on the row and the table appear unquoted, as style=height:30.
		assertTrue(page, page.contains("<tr style=height:30>"));
		assertTrue(page, page.contains("<table id=\"t1\" style=width:400>"));
		assertTrue(page, page.contains("style=color:green"));
		assertTrue(page, page.endsWith("</table>\n<p>tail</p>\n</body></html>\n"));

		String jsp = HtmlFileUtil.getText(jspName, "UTF-8");
		assertTrue(jsp, jsp.startsWith("<%@ page contentType="));
		assertTrue(jsp, jsp.contains("<ww:property value=\"1+2\"/></td>"));
		// Splitting on the table end tag and subtracting one counts how often it occurs, so the
		// JSP must hold exactly one.
		assertEquals(jsp, 1, jsp.split("</table>").length - 1);
		assertTrue(jsp, jsp.endsWith("</table>\n<p>tail</p>\n</body></html>\n"));
	}

	/**
	 * A parameter tag ahead of the table must not disturb parsing: one parameter is found, and the
	 * table still has three columns.
	 */
	@Test
	public void pageWithParameterOpens() throws Exception {
		Report report = open(PAGE.replace("<body>", "<body><parameter id=\"year\"></parameter>"));
		assertEquals(1, report.getParameters().size());
		assertEquals(3, report.getTable().getColumns().length);
	}

	/**
	 * Every grid slot gets the index of the cell covering it, built from that cell's last column
	 * and first row. The 2x2 cell at the top left is therefore B1 in all four of its slots, and e,
	 * which spans columns B and C of row 3, is C3.
	 */
	@Test
	public void spannedSlotsTakeTheirAnchorIndex() {
		TableParser parser = new TableParser();
		parser.parse("<table><tr><td rowspan=\"2\" colspan=\"2\">a</td><td>b</td></tr>"
				+ "<tr><td>c</td></tr><tr><td>d</td><td colspan=\"2\">e</td></tr></table>");
		String[][] indexes = parser.getTableIndexs();
		assertArrayEquals(new String[] { "B1", "B1", "C1" }, indexes[0]);
		assertArrayEquals(new String[] { "B1", "B1", "C2" }, indexes[1]);
		assertArrayEquals(new String[] { "A3", "C3", "C3" }, indexes[2]);
		// Each row lists only the cells that start in it, once each, so row 1 holds B1 and C1 and
		// its covered slots are not repeated.
		assertEquals(Arrays.asList("B1", "C1"), parser.getRowsData()[0]);
	}

	/**
	 * Only the second control of each kind is restyled, and the first keeps no style attribute, so
	 * an update lands on the control with the named pid and not on its neighbour.
	 */
	@Test
	public void theChangedControlsAndTheFormulaCellsAreWrittenWhereTheyStand() throws Exception {
		Report report = open(CONTROLS);
		for (String[] change : new String[][] { { "input", "inputC1index1" }, { "select", "selectA2index1" },
				{ "textarea", "textareaB2index1" } }) {
			AccessorBuilder.build(request(change[0], "update", change[1], change[0] + "attribute.style.color", "red"),
					report).update();
		}
		// B1 is the empty cell, so its formula becomes the whole content of its JSP td. C1 holds
		// inputs, so the formula's output goes before them, and the quotes in "3"+4 are escaped
		// inside the value attribute.
		AccessorBuilder.build(request("cell", "update", "B1", "cellAttribute.theoremexpression", "1+2"), report).update();
		AccessorBuilder.build(request("cell", "update", "C1", "cellAttribute.theoremexpression", "\"3\"+4"), report).update();
		String jspName = new File(folder.getRoot(), "page.jsp").getPath();
		report.toHtml(fileName, jspName);

		String page = HtmlFileUtil.getText(fileName, "UTF-8");
		for (String control : new String[] { "inputC1index", "selectA2index", "textareaB2index" }) {
			assertTrue(page, page.contains("pid=\"" + control + "1\" style=color:red"));
			assertFalse(page, page.contains("pid=\"" + control + "0\" style"));
		}
		String jsp = HtmlFileUtil.getText(jspName, "UTF-8");
		assertTrue(jsp, jsp.contains("<td theoremexpression=\"1+2\"><ww:property value=\"1+2\"/></td>"));
		assertTrue(jsp, jsp.contains("<ww:property value=\"\\\"3\\\"+4\"/><input pid=\"inputC1index0\"/>"));
	}

	/**
	 * A report built from the text alone, with no file name, is still saved by toHtml to the file
	 * named in that call.
	 */
	@Test
	public void aReportBuiltFromTheTextAloneIsSaved() throws Exception {
		fileName = folder.newFile("page.html").getPath();
		Report report = new ReportBuilder(PAGE).build();
		AccessorBuilder.build(request("cell", "update", "A1", "cellAttribute.style.color", "blue"), report).update();
		report.toHtml(fileName, new File(folder.getRoot(), "page.jsp").getPath());
		assertTrue(HtmlFileUtil.getText(fileName, "UTF-8").contains("style=\"width:20;color:blue\""));
	}

	/**
	 * The bare controls in C2 have no pid, yet each answers a get under an id such as
	 * inputC2index0, with its style as a sub-object. A formula holding quotes and a backslash must
	 * come back unchanged through the JSON.
	 */
	@Test
	public void controlsWithoutAPidAndQuotedValuesAnswerJson() throws Exception {
		Report report = open(CONTROLS);
		for (String control : new String[] { "input", "select", "textarea" }) {
			String json = AccessorBuilder.build(request(control, "get", control + "C2index0"), report).toJson();
			assertTrue(json, json.contains("data:{style:{"));
		}
		String formula = "$emp.name==\"a\\b\"";
		AccessorBuilder.build(request("cell", "update", "A1", "cellAttribute.theoremexpression", formula), report)
				.update();
		JSONObject json = JSONObject.fromObject(AccessorBuilder.build(request("cell", "get", "A1"), report).toJson());
		assertEquals(formula, json.getJSONObject("data").getJSONObject("theoremexpression").getString("value"));
	}

	/**
	 * The td attribute {NumberType:{scale:'3'}} is read into the NumberType bean. A formula with
	 * an apostrophe and a backslash must survive atts2json. atts2styleStr writes the scale without
	 * quotes, as scale:3.
	 */
	@Test
	public void theAttributeTextHoldsTheSelectedTypeAndQuotedValues() throws Exception {
		CellAttribute attribute = open(PAGE.replace("<td>c</td>", "<td dataType=\"{NumberType:{scale:'3'}}\">c</td>"))
				.getTable().getCellById("B2").getCellAttribute();
		attribute.setTheoremexpression("it's \\n");
		JSONObject json = JSONObject.fromObject(JsonUtil.atts2json(attribute, "cellAttribute")).getJSONObject("cellAttribute");
		assertEquals("it's \\n", json.getString("theoremexpression"));
		assertEquals("3", json.getJSONObject("dataType").getJSONObject("NumberType").getString("scale"));
		assertTrue(JsonUtil.atts2styleStr(attribute).contains("scale:3"));
	}

	/**
	 * The color set before the unknown path cellAttribute.colour stays on the report and is saved,
	 * even though the failure surfaces as an IllegalArgumentException.
	 */
	@Test
	public void aFailingParameterIsReportedAndTheOnesBeforeItAreSaved() throws Exception {
		Report report = open(PAGE);
		try {
			AccessorBuilder.build(request("cell", "update", "A1", "cellAttribute.style.color", "blue",
					"cellAttribute.colour", "x"), report).update();
			fail("the unknown property is reported");
		} catch (IllegalArgumentException e) {
		}
		report.toHtml(fileName, new File(folder.getRoot(), "page.jsp").getPath());
		assertTrue(HtmlFileUtil.getText(fileName, "UTF-8").contains("style=\"width:20;color:blue\""));
	}

	/**
	 * The empty group g still answers the same Cell instance as the table for A1. EditType must
	 * list one value per constant, including ExpressionEditor with its caption.
	 */
	@Test
	public void groupsAndEditTypesAnswerForThemselves() throws Exception {
		Report report = open(CONTROLS);
		assertSame(report.getTable().getCellById("A1"), report.getTable().getGroupById("g").getCellById("A1"));
		assertEquals(EditType.values().length, EditType.getValues().size());
		assertTrue(EditType.getValues().contains("ExpressionEditor"));
		assertTrue(EditType.getCaptions().contains("公式编辑器"));
	}
}
