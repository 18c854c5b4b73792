/*
 * Runs FileManager the way Struts would, by setting properties and calling its action methods,
 * against a copy of DesignerTest.PAGE written to a temporary folder. Before each test that folder
 * becomes the designer.dir system property, and the property is cleared afterwards so later tests
 * don't see it. Most tests open the page first, then read, change and save cell attributes and
 * check the saved HTML and JSP text. Files outside the folder must be refused on open and on save.
 */
package net.symevan.report.webapp.action.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import net.symevan.report.define.designer.DesignerTest;
import net.symevan.report.define.designer.utils.HtmlFileUtil;
import net.symevan.report.engine.core.report.action.KeyIndexActionTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The designer's actions, with the properties Struts sets.
 */
public class FileManagerTest {

	/**
	 * JUnit gives each test a new folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String fileName;

	@Before
	public void page() throws Exception {
		// Set before any action is built, so every action in the test works inside this folder.
		System.setProperty("designer.dir", folder.getRoot().getPath());
		fileName = folder.newFile("page.html").getPath();
		HtmlFileUtil.outputHTML(DesignerTest.PAGE, fileName);
	}

	@After
	public void designerFolder() {
		System.clearProperty("designer.dir");
	}

	/**
	 * Builds an action on the test page whose accessor request has the given type and method, and
	 * appends id to the request's id list.
	 */
	private FileManager action(String type, String method, String id) {
		FileManager action = new FileManager();
		action.setFileName(fileName);
		action.getAccessorRequest().setType(type);
		action.getAccessorRequest().setMethod(method);
		action.getAccessorRequest().getId().add(id);
		return action;
	}

	@Test
	public void initListsTheRegisteredBeans() {
		FileManager action = new FileManager();
		assertEquals("success", action.init());
		assertEquals(KeyIndexActionTest.Emp.class.getName(), action.getEsbType().get("emp").getClazz());
	}

	@Test
	public void openWithoutParsingOnlyShowsTheText() throws Exception {
		FileManager action = action(null, null, null);
		// With parse set to false, open returns the page text unchanged and leaves the file
		// without pid attributes; with parse unset, open rewrites the file and adds pid=A1.
		action.setParse("false");
		assertEquals("success", action.open());
		assertEquals(DesignerTest.PAGE, action.getHtmlStr());
		assertFalse(HtmlFileUtil.getText(fileName, "UTF-8").contains("pid=A1"));

		action.setParse(null);
		action.open();
		assertTrue(HtmlFileUtil.getText(fileName, "UTF-8").contains("pid=A1"));
	}

	@Test
	public void layoutTreeListsTheTableItsRowsAndTheirCells() {
		FileManager action = action(null, null, null);
		assertEquals("success", action.getLayoutTree());
		// The tree goes from the table to one folder per row, named row_n, to one leaf per cell
		// named by column letter and row number; row 1 has A1 and C1, and row 2 has B2 and C2.
		assertEquals("[{\"text\":\"table\",\"id\":\"table\",\"leaf\":false,\"cls\":\"folder\",\"children\":["
				+ "{\"text\":\"row_1\",\"id\":\"row_1\",\"leaf\":false,\"cls\":\"folder\",\"children\":["
				+ "{\"text\":\"A1\",\"id\":\"A1\",\"leaf\":true,\"cls\":\"file\"},"
				+ "{\"text\":\"C1\",\"id\":\"C1\",\"leaf\":true,\"cls\":\"file\"}]},"
				+ "{\"text\":\"row_2\",\"id\":\"row_2\",\"leaf\":false,\"cls\":\"folder\",\"children\":["
				+ "{\"text\":\"B2\",\"id\":\"B2\",\"leaf\":true,\"cls\":\"file\"},"
				+ "{\"text\":\"C2\",\"id\":\"C2\",\"leaf\":true,\"cls\":\"file\"}]}]}]", action.getJsonTree());
	}

	@Test
	public void attributesAreReadChangedAndSaved() throws Exception {
		// The page is opened, and so parsed, before the attribute actions run on it.
		action(null, null, null).open();
		FileManager toJson = action("columncell", "get", "col_3");
		toJson.toJson();
		// Asking for column col_3 answers with that column's cell ids, C1 and C2, and with the
		// method turned to post, the form the update expects back.
		assertTrue(toJson.getAttsJson(), toJson.getAttsJson().startsWith("{accessorRequest:{id:[\"C1\",\"C2\"],method:\"post\",type:\"columncell\"},data:{style:{parentName:\"cellAttribute\""));

		FileManager update = action("cell", "update", "B2");
		// Parameter keys are dotted paths into the attributes, and the saved cell shows color:blue
		// as its style.
		update.getAccessorRequest().getParameters().put("cellAttribute.style.color", "blue");
		update.update();
		FileManager save = action(null, null, null);
		String jspName = new File(folder.getRoot(), "page.jsp").getPath();
		save.setRuntimeName(jspName);
		// save writes both the page and the JSP named by runtimeName, and both must carry the
		// change.
		save.save();
		assertTrue(HtmlFileUtil.getText(fileName, "UTF-8").contains("<td style=color:blue>c</td>"));
		assertTrue(HtmlFileUtil.getText(jspName, "UTF-8").contains("<td style=color:blue>c</td>"));
	}

	@Test
	public void aRowsCellsAreChangedWithTheIdsToJsonAnswered() throws Exception {
		action(null, null, null).open();
		FileManager toJson = action("rowcell", "get", "row_2");
		toJson.toJson();
		FileManager update = action("rowcell", "post", null);
		// The ids from the get answer are handed over as a client would send them back, so the
		// update covers every cell of row 2.
		update.getAccessorRequest().setId(toJson.getAccessorRequest().getId());
		// An underscore in the style name is expected to come out as a hyphen, so background_color
		// is saved as background-color.
		update.getAccessorRequest().getParameters().put("cellAttribute.style.background_color", "yellow");
		assertEquals("success", update.update());
		FileManager save = action(null, null, null);
		String jspName = new File(folder.getRoot(), "page.jsp").getPath();
		save.setRuntimeName(jspName);
		save.save();
		for (String text : new String[] { HtmlFileUtil.getText(fileName, "UTF-8"), HtmlFileUtil.getText(jspName, "UTF-8") }) {
			assertTrue(text, text.contains("<td style=background-color:yellow>c</td>"));
			assertTrue(text, text.contains("<td style=background-color:yellow><input"));
		}
	}

	@Test
	public void filesOutsideTheDesignerFolderAreRefused() throws Exception {
		String outside = new File(folder.getRoot().getParentFile(), "outside.html").getPath();
		// A relative path climbing out with .. and an absolute path in the parent folder are both
		// refused with IllegalArgumentException.
		for (String name : new String[] { "../outside.html", outside }) {
			FileManager open = action(null, null, null);
			open.setFileName(name);
			try {
				open.open();
				fail(name);
			} catch (IllegalArgumentException e) {
			}
		}
		action(null, null, null).open();
		FileManager save = action(null, null, null);
		// The runtime name is checked as well, and nothing may be written there before the
		// refusal.
		save.setRuntimeName(outside);
		try {
			save.save();
			fail(outside);
		} catch (IllegalArgumentException e) {
		}
		assertFalse(new File(outside).exists());
		FileManager relative = action(null, null, null);
		// Relative names are resolved inside the designer folder, so page.jsp lands next to
		// page.html.
		relative.setFileName("page.html");
		relative.setRuntimeName("page.jsp");
		relative.open();
		relative.save();
		assertTrue(new File(folder.getRoot(), "page.jsp").exists());
	}

	@Test
	public void aPageWithoutATableOpensAndSaves() throws Exception {
		// The page is overwritten with one that has no table; the tree still shows the table node
		// with no children, and save keeps the body text.
		HtmlFileUtil.outputHTML("<html><body><p>no table</p></body></html>\n", fileName);
		FileManager action = action(null, null, null);
		action.open();
		action.getLayoutTree();
		assertEquals("[{\"text\":\"table\",\"id\":\"table\",\"leaf\":false,\"cls\":\"folder\",\"children\":[]}]",
				action.getJsonTree());
		action.setRuntimeName(new File(folder.getRoot(), "page.jsp").getPath());
		action.save();
		assertTrue(HtmlFileUtil.getText(action.getRuntimeName(), "UTF-8").endsWith("<p>no table</p></body></html>\n"));
	}
}
