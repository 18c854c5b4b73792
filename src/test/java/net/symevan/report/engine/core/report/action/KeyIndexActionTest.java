/*
 * Drives KeyIndexAction with typed text and checks the list of SearchTemplate entries or the tree
 * JSON it builds for formula completion. The nested Dept, Emp and Emps classes are the types it
 * walks. A field's label comes from PropertyChinaName or, without one, is the field's own name, as
 * salary shows; a List field reports its generic type. Every test needs a Struts action context
 * and a servlet request bound first, which request sets up before each test.
 */
package net.symevan.report.engine.core.report.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.opensymphony.xwork2.ActionContext;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import net.symevan.common.expression.function.Function;
import net.symevan.report.engine.core.report.action.KeyIndexAction.SearchTemplate;
import net.symevan.report.engine.core.report.util.MethodChinaName;
import net.symevan.report.engine.core.report.util.MethodExpressionChinaName;
import net.symevan.report.engine.core.report.util.PropertyChinaName;

import org.apache.struts2.ServletActionContext;
import org.junit.Before;
import org.junit.Test;

/**
 * The formula editor's key index over the beans of the test esb-beans.xml: the entity emp and the
 * function emps.
 */
public class KeyIndexActionTest {

	public static class Dept {
		@PropertyChinaName(cname = "部门名称")
		private String deptName;
	}

	/**
	 * Its fields cover the cases the search has to render: a string and a number listed as leaves,
	 * a nested bean, a list of beans, a label with quotes and markup, and a field of its own type.
	 */
	public static class Emp {
		@PropertyChinaName(cname = "姓名")
		private String name;
		@PropertyChinaName(cname = "部门")
		private Dept dept;
		@PropertyChinaName(cname = "历任部门")
		private List<Dept> depts;
		private BigDecimal salary;
		@PropertyChinaName(cname = "\"上级\" <b>")
		private Emp boss;

		/**
		 * The annotated getters are what ExpressionTest's entity index reads; getSex's
		 * MethodExpressionChinaName supplies the values offered for comparison.
		 */
		@MethodChinaName(cname = "部门")
		public Dept getDept() {
			return dept;
		}

		@MethodExpressionChinaName(cname = "#{'1':'男性','2':'女性'}")
		public String getSex() {
			return null;
		}
	}

	/**
	 * perform returns a list of Emp, and the tests expect the search to list emps with type Emp
	 * and to go on from $emps. into Emp's fields.
	 */
	public static class Emps implements Function {
		public List<Emp> perform() {
			return new ArrayList<Emp>();
		}
	}

	@Before
	public void request() {
		// A fresh empty context is bound for each test so ServletActionContext can hold a request;
		// the proxy's handler returns null for every method called on that request.
		ActionContext.of(new HashMap<String, Object>()).bind();
		ServletActionContext.setRequest((HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletRequest.class }, (proxy, method, args) -> null));
	}

	/**
	 * Renders each template as key, Chinese name, type and leaf flag separated by spaces and ended
	 * by ';', so a whole list compares as one string.
	 */
	private static String list(List<?> templates) {
		StringBuilder sb = new StringBuilder();
		for (Object o : templates) {
			SearchTemplate t = (SearchTemplate) o;
			sb.append(t.getKey()).append(' ').append(t.getChineseName()).append(' ').append(t.getType()).append(' ')
					.append(t.getLeaf()).append(';');
		}
		return sb.toString();
	}

	private static KeyIndexAction search(String text) throws Exception {
		KeyIndexAction action = new KeyIndexAction();
		action.setTxtSearch(text);
		// The cursor index is set to the text's length, so the search runs as if the cursor stood
		// after the last character typed.
		action.setCrrentIndex(text.length());
		assertEquals("success", action.execute());
		return action;
	}

	@Test
	public void initTreeListsTheRootsWithTheirTypes() {
		KeyIndexAction action = new KeyIndexAction();
		assertEquals("success", action.initTree());
		// Before anything is typed, the roots are listed with the element type they lead to, and
		// neither is a leaf.
		assertEquals("emp 员工 Emp false;emps 员工列表 Emp false;", list(action.getSearchList()));
	}

	@Test
	public void fieldsFollowWhatWasTyped() throws Exception {
		// Entries are expected sorted by key, and the letters after the last dot filter them:
		// $emp.dep keeps dept and depts.
		assertEquals("boss \"上级\" <b> Emp false;dept 部门 Dept false;depts 历任部门 List<Dept> false;name 姓名 String true;"
				+ "salary salary BigDecimal true;",
				list(search("$emp.").getSearchList()));
		assertEquals("dept 部门 Dept false;depts 历任部门 List<Dept> false;", list(search("$emp.dep").getSearchList()));
		assertEquals("deptName 部门名称 String true;", list(search("$emp.dept.").getSearchList()));
		// Each of these must resolve to Dept: through a function's result and its list field,
		// through a braced projection, and through a variable assigned earlier in the text.
		assertEquals("deptName 部门名称 String true;", list(search("1 + $emps.depts.").getSearchList()));
		assertEquals("deptName 部门名称 String true;", list(search("$emp.{dept}.").getSearchList()));
		assertEquals("deptName 部门名称 String true;", list(search("#d=$emp.dept, #d.").getSearchList()));
	}

	@Test
	public void fieldsOfAListFieldTakeTheProjectionForm() throws Exception {
		KeyIndexAction action = new KeyIndexAction();
		action.setTxtSearch("$emp.depts.");
		// 11 is the length of $emp.depts., putting the cursor at its end. currentExpression's {**}
		// marks where the picked field goes, and a field reached through a List field is expected
		// to be wrapped as {deptName.{**}}.
		action.setCrrentIndex(11);
		action.setCurrentExpression("$emp.depts.{**}");
		assertEquals("success", action.execute());
		assertEquals("$emp.depts.{deptName.{**}}", ((SearchTemplate) action.getSearchList().get(0)).getExpression());
	}

	@Test
	public void treeJsonOfTheFields() {
		KeyIndexAction action = new KeyIndexAction();
		action.setTxtSearch("$emp.dept.");
		assertEquals("success", action.getTreeJson());
		// The id is the typed text plus the field and a dot, ready for the next lookup, and
		// expression holds the literal text null here.
		assertEquals("[{\"text\":\"部门名称\",\"id\":\"$emp.dept.deptName.\",\"leaf\":true,\"cls\":\"file\","
				+ "\"qtip\":\"deptName String\",\"elementtype\":\"String\",\"expression\":\"null\"}]", action.getJsonTree());
	}

	@Test
	public void treeJsonCarriesQuotesInNames() {
		KeyIndexAction action = new KeyIndexAction();
		action.setTxtSearch("$emp.bo");
		action.getTreeJson();
		JSONObject boss = JSONArray.fromObject(action.getJsonTree()).getJSONObject(0);
		assertEquals("\"上级\" <b>", boss.getString("text"));
		// The id appends the key to the text as typed, keeping the partial word bo, and the
		// label's quotes and markup come back unchanged after JSON parsing.
		assertEquals("$emp.boboss.", boss.getString("id"));
	}

	/**
	 * The timeout fails the test if resolving #d=#d keeps going; the expected result is an empty
	 * list.
	 */
	@Test(timeout = 10000)
	public void aVariableSetToItselfEndsTheSearch() throws Exception {
		// This runs request again although @Before already did, binding a fresh context and
		// request.
		request();
		assertEquals("", list(search("#d=$emp.dept, #d=#d, #d.").getSearchList()));
	}
}
