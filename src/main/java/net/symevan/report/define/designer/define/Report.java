/*
 * A Report is built from a parsed page: each parameter element becomes a Parameter, then a Table
 * is built from the first table element. The toHtml method hands the writing to the persistor,
 * which must be set first.
 */
package net.symevan.report.define.designer.define;

import java.util.ArrayList;
import java.util.List;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.persistence.Persistor;

import org.htmlparser.Parser;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class Report implements DefineAble {
	private List<Parameter> parameters = new ArrayList<Parameter>();
	private Table table;
	private Persistor persistor;

	public List<Parameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<Parameter> parameters) {
		this.parameters = parameters;
	}

	public Table getTable() {
		return table;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	public Persistor getPersistor() {
		return persistor;
	}

	public void setPersistor(Persistor persistor) {
		this.persistor = persistor;
	}

	@Override
	public void build(Object obj, Parser parser) {
		NodeList parameterNodes;
		try {
			// build appends to the parameters list, which starts empty.
			parameterNodes = parser
					.extractAllNodesThatMatch(new TagNameFilter("parameter"));
			if (parameterNodes != null && parameterNodes.size() > 0) {
				for (int i = 0; i < parameterNodes.size(); i++) {
					Parameter parameter = new Parameter();
					parameter.build(parameterNodes.elementAt(i), parser);
					this.parameters.add(parameter);
				}
			}
			// The extraction above runs the parser to the end of the input, so the reset lets the
			// table search start from the beginning again.
			parser.reset();
			NodeList tableNodes = parser
					.extractAllNodesThatMatch(new TagNameFilter("table"));

			// Without a table element, table keeps its previous value, which is null for a new
			// Report.
			if (tableNodes != null && tableNodes.size() > 0) {
				Table table = new Table();
				table.build(tableNodes.elementAt(0), parser);
				this.table = table;
			}

		} catch (ParserException e) {
			// A parse error is printed, and any parameters already collected stay in the list.
			e.printStackTrace();
		}
	}

	public void toHtml(String fileName, String runtimeName) {
		this.persistor.flush(fileName, runtimeName);
	}
}
