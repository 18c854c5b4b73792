/*
 * Generates report classes the way the action does and checks the results. ReportCodeGenerator
 * takes a report id, a JSON tree and the two header values, writes one Java source per tree node
 * and compiles the sources. The tests then load the classes from ReportUtil.getClassesPath through
 * a fresh URLClassLoader. All tests write to the same folders, so each one generates the report it
 * needs first, and the gen2 test clears its folder before generating.
 */
package net.symevan.report.define.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.lang.reflect.Field;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.symevan.report.codegenerator.CodeGenerator;
import net.symevan.report.define.report.codegenerator.ReportCodeGenerator;
import net.symevan.report.define.report.support.HandlerImpl15;
import net.symevan.report.define.report.support.ParserImpl;
import net.symevan.report.engine.report.annotation.NodePropertyAnnotationUtil;
import net.symevan.report.engine.report.util.ReportUtil;

import org.junit.Test;

/**
 * Report code generation as ReportCodeGenAction joins it: ParserImpl, the template, HandlerImpl15.
 */
public class ReportCodeGenTest {

	/**
	 * A root with a non-leaf Part holding the leaf Amount, whose expression is $emp.salary, and a
	 * leaf Total. The tests expect the classes Gen1, Part, Amount and Total.
	 */
	public static final String TREE = "{id:'1',uid:'u1',text:'Report',fieldName:'gen1',cnName:'报表',expression:'',leaf:false,children:["
			+ "{id:'2',uid:'u2',text:'Part',fieldName:'part',cnName:'部分',expression:'',leaf:false,children:["
			+ "{id:'3',uid:'u3',text:'Amount',fieldName:'amount',cnName:'金额',expression:'$emp.salary',leaf:true}]},"
			+ "{id:'4',uid:'u4',text:'Total',fieldName:'total',cnName:'合计',expression:'',leaf:true}]}";

	/**
	 * Both headers default to -1, which later appears in REPORT_ROWHEADER and REPORT_COLUMNHEADER
	 * of the root class.
	 */
	private List<String> generate(String reportId, String json) {
		return generate(reportId, json, -1, -1);
	}

	/**
	 * The test fails if compilation answers false. Otherwise the paths of the written sources are
	 * returned.
	 */
	private List<String> generate(String reportId, String json, int rowHeader, int colHeader) {
		ReportCodeGenerator gen = new ReportCodeGenerator(reportId, json, rowHeader, colHeader);
		gen.setHandler(new HandlerImpl15());
		gen.setParser(ParserImpl.getInstance());
		List<String> files = gen.generateReportSourceCode();
		assertTrue(gen.compileReportSourceCode(files));
		return files;
	}

	/**
	 * A new loader is built on each call over the compiled-classes folder, and it delegates to the
	 * test's own loader first.
	 */
	private static ClassLoader classes() throws Exception {
		return new URLClassLoader(new URL[] { new File(ReportUtil.getClassesPath()).toURI().toURL() },
				ReportCodeGenTest.class.getClassLoader());
	}

	/**
	 * Each node must have both a .java and a .class file at the path ReportUtil gives. The root
	 * class has a String constructor taking the report id, and the leaf Amount has a field named
	 * value of type Map.
	 */
	@Test
	public void treeBecomesCompiledClasses() throws Exception {
		List<String> files = generate("gen1", TREE);
		for (String name : new String[] { "Gen1", "Part", "Amount", "Total" }) {
			String file = ReportUtil.getFilePathForClass(name, "gen1");
			assertTrue(file, files.contains(file) && new File(file).exists());
			assertTrue(new File(file.replace(".java", ".class")).exists());
		}
		Class<?> root = classes().loadClass(ReportUtil.getRootWellDefinedClassNameById("gen1"));
		Object report = root.getConstructor(String.class).newInstance("gen1");
		assertEquals(-1, root.getDeclaredField("REPORT_ROWHEADER").getInt(report));
		assertEquals(-1, root.getDeclaredField("REPORT_COLUMNHEADER").getInt(report));
		Class<?> amount = root.getDeclaredField("part").getType().getDeclaredField("amount").getType();
		assertEquals(java.util.Map.class, amount.getDeclaredField("value").getType());
	}

	/**
	 * Header values 1 and 2 given to the generator must appear as REPORT_ROWHEADER and
	 * REPORT_COLUMNHEADER of the root class.
	 */
	@Test
	public void postedHeaderValuesLandInTheRootClass() throws Exception {
		generate("gen1", TREE, 1, 2);
		Class<?> root = classes().loadClass(ReportUtil.getRootWellDefinedClassNameById("gen1"));
		Object report = root.getConstructor(String.class).newInstance("gen1");
		assertEquals(1, root.getDeclaredField("REPORT_ROWHEADER").getInt(report));
		assertEquals(2, root.getDeclaredField("REPORT_COLUMNHEADER").getInt(report));
	}

	/**
	 * A second run with Share added under Part replaces the first, so Part then declares exactly
	 * amount and share, in tree order.
	 */
	@Test
	public void anEditedTreeIsGeneratedAsPosted() throws Exception {
		generate("gen1", TREE);
		generate("gen1", TREE.replace("leaf:true}]}", "leaf:true},"
				+ "{id:'5',uid:'u5',text:'Share',fieldName:'share',cnName:'份额',expression:'',leaf:true}]}"));
		Class<?> part = classes().loadClass(ReportUtil.getWellDefinedClassNameByClass("gen1", "Part"));
		List<String> fields = new ArrayList<String>();
		for (Field field : part.getDeclaredFields()) {
			fields.add(field.getName());
		}
		assertEquals(Arrays.asList("amount", "share"), fields);
	}

	/**
	 * Once the gen2 folder is cleared, generating gen2 must leave only Gen2 and Price sources and
	 * classes there, with nothing from gen1.
	 */
	@Test
	public void eachReportGetsOnlyItsOwnClasses() throws Exception {
		generate("gen1", TREE);
		// The folder may not exist yet, in which case there is nothing to delete.
		File folder = new File(ReportUtil.getFilePathForClass("Gen2", "gen2")).getParentFile();
		for (File file : folder.exists() ? folder.listFiles() : new File[0]) {
			file.delete();
		}
		generate("gen2", "{id:'1',uid:'v1',text:'Inv',fieldName:'gen2',cnName:'库存',expression:'',leaf:false,children:["
				+ "{id:'2',uid:'v2',text:'Price',fieldName:'price',cnName:'价格',expression:'',leaf:true}]}");
		String[] names = folder.list();
		Arrays.sort(names);
		assertEquals(Arrays.asList("Gen2.class", "Gen2.java", "Price.class", "Price.java"), Arrays.asList(names));
	}

	/**
	 * The tree is read back with the context class loader set to one that sees the compiled
	 * classes. The old loader is restored in finally.
	 */
	@Test
	public void generatedClassesGiveBackTheTree() throws Exception {
		generate("gen1", TREE);
		Thread thread = Thread.currentThread();
		ClassLoader before = thread.getContextClassLoader();
		thread.setContextClassLoader(classes());
		try {
			JSONObject root = JSONArray.fromObject(NodePropertyAnnotationUtil.getJSONString("gen1")).getJSONObject(0);
			JSONObject tree = JSONObject.fromObject(TREE);
			assertEquals(tree.getString("text"), root.getString("text"));
			assertFalse(root.getBoolean("leaf"));
			JSONObject part = root.getJSONArray("children").getJSONObject(0);
			assertEquals("Part", part.getString("text"));
			assertEquals("2", part.getString("id"));
			JSONObject amount = part.getJSONArray("children").getJSONObject(0);
			assertEquals("Amount", amount.getString("text"));
			assertEquals("$emp.salary", amount.getString("expression"));
			assertTrue(amount.getBoolean("leaf"));
			assertEquals("Total", root.getJSONArray("children").getJSONObject(1).getString("text"));
		} finally {
			thread.setContextClassLoader(before);
		}
	}

	/**
	 * Appending class { to Total's source makes compilation fail, and the handler must answer
	 * false rather than throw. The final generate restores working gen1 classes.
	 */
	@Test
	public void sourceThatDoesNotCompileAnswersFalse() throws Exception {
		List<String> files = generate("gen1", TREE);
		String total = ReportUtil.getFilePathForClass("Total", "gen1");
		FileWriter writer = new FileWriter(total, true);
		writer.write("class {");
		writer.close();
		assertFalse(new HandlerImpl15().compileReportSourceCode(files));
		generate("gen1", TREE);
	}

	/**
	 * 2000 parallel calls for tree1 must all give the same JSON. The root text and the child
	 * expression must keep their quotes, as Tree "1" and $a=="x".
	 */
	@Test
	public void handWrittenClassesGiveBackTheirTreeAtOnce() {
		List<String> trees = IntStream.range(0, 2000).parallel()
				.mapToObj(i -> NodePropertyAnnotationUtil.getJSONString("tree1")).distinct().collect(Collectors.toList());
		assertEquals(1, trees.size());
		JSONObject root = JSONArray.fromObject(trees.get(0)).getJSONObject(0);
		assertEquals("Tree \"1\"", root.getString("text"));
		JSONArray children = root.getJSONArray("children");
		assertEquals(1, children.size());
		assertEquals("$a==\"x\"", children.getJSONObject(0).getString("expression"));
	}

	/**
	 * The default template folder must contain CodeTemplate.ftl.
	 */
	@Test
	public void theDefaultTemplatePathIsTheTemplatesFolder() {
		assertTrue(new File(CodeGenerator.getDefaultTemplatePath(), "CodeTemplate.ftl").exists());
	}
}
