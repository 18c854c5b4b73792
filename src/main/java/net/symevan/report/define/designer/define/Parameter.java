package net.symevan.report.define.designer.define;

import net.symevan.report.define.designer.core.DefineAble;

import org.htmlparser.Parser;
import org.htmlparser.nodes.TagNode;

/**
 * A parameter of the report, from a parameter tag of the page.
 */
public class Parameter implements DefineAble {

	private String id;

	public String getId() {
		return id;
	}

	@Override
	public void build(Object obj, Parser parser) {
		id = ((TagNode) obj).getAttribute("id");
	}
}
