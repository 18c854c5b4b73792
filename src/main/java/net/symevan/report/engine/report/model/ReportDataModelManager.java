/*
 * Fills a report's generated object graph with Cell values by walking OGNL expressions.
 * buildDataModel scans an ExpressionVO column by column and resolves each filled slot to an
 * expression through ReportExpressionFilterUtil. It creates any missing intermediate object by
 * loading the class named after that path segment, then stores a Cell at the end of the path.
 * insertDynamicColData adds one Cell later, either into a report already on the default OGNL value
 * stack or, when none is there or init is set, by rebuilding the path in the stack root. Both
 * share the same path-creation and row-header map steps.
 */
package net.symevan.report.engine.report.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.symevan.common.util.ClassUtility;
import net.symevan.esb.Ognl;
import net.symevan.esb.OgnlException;
import net.symevan.esb.client.OgnlUtil;
import net.symevan.esb.client.OgnlValueStack;
import net.symevan.esb.util.ESBPar;
import net.symevan.fdt.define.support.ExpressionVO;
import net.symevan.report.engine.report.util.ReportExpressionFilterUtil;
import net.symevan.report.engine.report.util.ReportUtil;

/**
 * Create the report data model and provide other manageable method to insert the data
 * into the report data model
 *
 */
public class ReportDataModelManager {

	/**
	 * Instances come only from getInstance.
	 */
	private ReportDataModelManager() {}
	
	/**
	 * Returns a new manager on each call; the model it wraps keeps no fields, so managers share no
	 * state.
	 */
	public static ReportDataModelManager getInstance() {
		return new ReportDataModelManager();
	}
	
	/**
	 * Stateless implementation: all data lives in the OGNL root passed to buildDataModel or in the
	 * default value stack.
	 */
	private ReportDataModel dataModel = new ReportDataModel() {
		
		
		/*
		 * (non-Javadoc)
		 * @see net.symevan.report.engine.report.model.ReportDataModel#insertDynamicColData(net.symevan.report.engine.report.model.Cell, java.lang.String)
		 */
		@Override
		public void insertDynamicColData(Cell cell, String reportId)
				throws DataModelException {
			// Delegates with init false, so the report must already be on the value stack or the
			// call fails.
			insertDynamicColData(cell, reportId, false);
		}
		
		

		/* (non-Javadoc)
		 * @see net.symevan.report.engine.report.model.ReportDataModel#insertDynamicColData(net.symevan.report.engine.report.model.Cell, java.lang.String, boolean)
		 */
		@Override
		public void insertDynamicColData(Cell cell, String reportId, boolean init)
				throws DataModelException {
			
			// Default value stack; its root must be a Map or the cast below throws
			// ClassCastException before the try is entered.
			OgnlValueStack vs = ESBPar.getDefaultVS(); 
			//The customer root data and context in the value stack
			Map<?, ?> root = (Map<?, ?>) vs.getRoot();
			Map<?, ?> context = vs.getContext();

			try {
				// The cell key is parsed for its row number, e.g. key "[3]" gives row 3; unlike
				// buildDataModel, the first dotted segment of the expression is kept here.
				String expression = ReportExpressionFilterUtil.getExpressionById(reportId, cell.getId(), cell.getKey());
				//Find the report instance from the OGNL Value stack
				Object obj = vs.findValue("$" + reportId);
				//if null and don't have to initilize the report instance and it's relvant data model
				if (obj == null && !init) {
					// Thrown inside the outer try, so the caller receives it wrapped in a
					// DataModelException.
					throw new NullPointerException("None existed the report instance in the default Value stack!");
				}
				// Init path: build the object path in the stack root, store the cell there, then
				// return without the value-stack writes below.
				if (null == obj || init) {
					
					try {
						//Initialize the report instance and it's relevant data model
						//root is the default value stack root
						if (null == root) {
							//Get the global default root
							root = (Map<?, ?>)ESBPar.getDefatltRoot();
							// A fresh context is created only when the stack root is missing;
							// otherwise the stack's own context is used.
							context = Ognl.createDefaultContext(root);
						}
						
						// Everything before ".value[" is the object path, e.g.
						// "rpt1.sheet.value[2]" gives segments rpt1 and sheet; without ".value["
						// indexOf returns -1 and substring throws, which ends up as
						// DataModelException.
						String tmpExpression = expression.substring(0, expression.indexOf(".value["));
						String[] classNames = tmpExpression.split("[.]");
						String tmp = "";
						Object o;
						// Walks the path prefix by prefix ("rpt1", then "rpt1.sheet"),
						// instantiating the class named by the segment in the report package only
						// where the prefix evaluates to null, so existing objects are kept.
						for (int k = 0; k < classNames.length; k++) {
							tmp += classNames[k];
							o = OgnlUtil.getValue(tmp, context, root);
							if (o == null) {
								obj = ClassUtility.loadClass(
										ReportUtil.getWellDefinedClassNameByClass(reportId, classNames[k])).newInstance();
								OgnlUtil.setValue(tmp, context, root, obj);
							}
							tmp += ".";
						}
						
						tmp = "";
						
						//Determine whether the report instance is with the row header
						Object temp = OgnlUtil.getValue(reportId, context, root);
						// REPORT_ROWHEADER must be declared on the report class itself; a value
						// above -1 means cells sit in nested maps keyed by strings instead of at a
						// list index.
						boolean hasRowHeader = temp.getClass().getDeclaredField("REPORT_ROWHEADER").getInt(temp) > -1;
						if (hasRowHeader) {
							// Splitting on "]" gives one piece per bracket, e.g.
							// sheet.value["x"]["y"] gives two pieces, so sheet.value["x"] gets an
							// empty LinkedHashMap if missing and the cell goes to the full
							// expression.
							String[] s = expression.split("\\]");
							for (int z = 0; z < s.length; z++) {
								tmp += s[z] + "]";
								if (z == s.length - 1) {
									OgnlUtil.setValue(expression, context, root, cell);
								} else {
									
									if (OgnlUtil.getValue(tmp, context, root) == null) {
										OgnlUtil.setValue(tmp, context, root, new LinkedHashMap<>());
									}
								}
							}
						} else {
							//Set the value of the cell which is with no row header of the report instance
							OgnlUtil.setValue(expression, context, root, cell);
						}
						return;
					} catch (ClassNotFoundException e) {
						// Reflection failures from loading or instantiating a path class are
						// printed and rethrown with a specific message; other failures are printed
						// and wrapped as they are.
						e.printStackTrace();
						throw new DataModelException(
								"Can't find the report root class", e);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						throw new DataModelException(
								"Can't access the report root class", e);
					} catch (InstantiationException e) {
						e.printStackTrace();
						throw new DataModelException(
								"Can't instanticate the report root class", e);
					} catch (OgnlException e) {
						e.printStackTrace();
						throw new DataModelException(e);
					} catch (Exception e) {
						e.printStackTrace();
						throw new DataModelException(e);
					}
				}
				

				try {
					// Existing-report path: the found report object is written back under its id
					// before the cell is stored at the expression, both through the default value
					// stack.
					OgnlUtil.setValue(reportId, vs.getContext(), vs.getRoot(), obj);
					OgnlUtil.setValue(expression, vs.getContext(), vs.getRoot(), cell);
				} catch (OgnlException e) {
					throw new DataModelException(e);
				}

			} catch (Exception e) {
				throw new DataModelException(e);
			}
			
		}

		/*
		 * (non-Javadoc)
		 * @see net.symevan.report.engine.report.model.ReportDataModel#buildDataModel(net.symevan.fdt.define.support.ExpressionVO, java.lang.String, int, int, java.lang.Object)
		 */
		@Override
		public Object buildDataModel(ExpressionVO expressionVO, String reportId, int rowHeader,
				int colHeader, Object obj) throws DataModelException {
			// obj itself is the OGNL root, so the caller's instance is filled in place and the
			// same object is returned.
			Object root = null;
			Map<?, ?> context = null;
			try {
				root = obj; 
				context = Ognl.createDefaultContext(root);
				
				char key;
				String expression = "";
				String id = "";
				ExpressionVO.IntList list;
				Object target = null;
				String[] classNames;
				
				//Build the cells column by column
				for (int i = rowHeader > -1 ? rowHeader : 0; i < 26; i++) {
					key = (char)('A' + i);
					list = getIntList(key, expressionVO);

					// Stores the whole column list on the root under its letter, e.g. property
					// "C".
					OgnlUtil.setValue(String.valueOf(key), context, root, list);

					// Rows start at colHeader, or 0 when it is -1 or lower, and are read up to
					// index 49.
					for (int j = colHeader > -1 ? colHeader : 0; j < 50; j++) {
						ExpressionVO.ExpressionValue value = list.get(j);
						id = value.getId();

						// Slots with a null or empty id are skipped.
						if (null != id && !id.equals("")) {

							// The row passed on is the offset from the first data row minus one;
							// e.g. colHeader 2 and j 5 give row 2.
							expression = ReportExpressionFilterUtil.getExpressionById(reportId, id, j-(colHeader > -1 ? colHeader : 0) - 1);
							// Drops the first dotted segment so the path is evaluated against root
							// itself, e.g. "rpt1.sheet.value[2]" becomes "sheet.value[2]".
							expression = expression.substring(expression.indexOf(".") + 1);

							String tmpExpression = expression.substring(0, expression.indexOf(".value["));

							//Create the instances of java class of the variable cell
							classNames = tmpExpression.split("[.]");
							String tmp = "";

							Object o;

							// Same prefix walk as insertDynamicColData: missing objects are
							// created from classes in the report package and set on root.
							for (int k = 0; k < classNames.length; k++) {
								tmp += classNames[k];

								o = OgnlUtil.getValue(tmp, context, root);
								if (o == null) {
									target = ClassUtility.loadClass(
											ReportUtil.getWellDefinedClassNameByClass(reportId, classNames[k])).newInstance();
									OgnlUtil.setValue(tmp, context, root, target);
								}
								tmp += ".";
							}

							tmp = "";
							// With a row header, intermediate map levels are created as in
							// insertDynamicColData, but the cell itself is not set when the
							// expression contains "dynamic", so such slots get only their maps
							// here.
							if (rowHeader > -1) {
								String[] s = expression.split("\\]");
								for (int z = 0; z < s.length; z++) {
									tmp += s[z] + "]";
									if (z == s.length - 1) {
										if (!expression.contains("dynamic")) {
											//set the cell ...
											OgnlUtil.setValue(expression, context, root, new Cell(value.getKey(), expressionVO, value));
										}
									} else {
										if (OgnlUtil.getValue(tmp, context, root) == null) {
											OgnlUtil.setValue(tmp, context, root, new LinkedHashMap<>());
										}
									}
								}
							} else {
								// Without a row header, the new Cell copies the slot's expression,
								// id, value and key and goes straight to its indexed position.
								OgnlUtil.setValue(expression, context, root, new Cell(value.getKey(), expressionVO, value));
							}
						}
					}
				}
				
				return root;
			} catch (ClassNotFoundException e) {
				// Each failure is printed and wrapped in DataModelException; reflection failures
				// get a specific message.
				e.printStackTrace();
				throw new DataModelException("Can't find the report root class",
						e);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new DataModelException(
						"Can't access the report root class", e);
			} catch (InstantiationException e) {
				e.printStackTrace();
				throw new DataModelException(
						"Can't instanticate the report root class", e);
			} catch (OgnlException e) {
				e.printStackTrace();
				throw new DataModelException(e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new DataModelException(e);
			}
		}

		
		/**
		 * @param key
		 * @param expressionVO
		 * @return
		 */
		private ExpressionVO.IntList getIntList(char key, ExpressionVO expressionVO) {
			// Maps a column letter to the matching ExpressionVO getter; any other character yields
			// a new IntList, a case buildDataModel's letter bounds never reach.
			ExpressionVO.IntList list = null;
			switch (key) {
				case 'A':
					list = expressionVO.getA();
					break;
				case 'B':
					list = expressionVO.getB();
					break;
				case 'C':
					list = expressionVO.getC();
					break;
				case 'D':
					list = expressionVO.getD();
					break;
				case 'E':
					list = expressionVO.getE();
					break;
				case 'F':
					list = expressionVO.getF();
					break;
				case 'G':
					list = expressionVO.getG();
					break;
				case 'H':
					list = expressionVO.getH();
					break;
				case 'I':
					list = expressionVO.getI();
					break;
				case 'J':
					list = expressionVO.getJ();
					break;
				case 'K':
					list = expressionVO.getK();
					break;
				case 'L':
					list = expressionVO.getL();
					break;
				case 'M':
					list = expressionVO.getM();
					break;
				case 'N':
					list = expressionVO.getN();
					break;
				case 'O':
					list = expressionVO.getO();
					break;
				case 'P':
					list = expressionVO.getP();
					break;
				case 'Q':
					list = expressionVO.getQ();
					break;
				case 'R':
					list = expressionVO.getR();
					break;
				case 'S':
					list = expressionVO.getS();
					break;
				case 'T':
					list = expressionVO.getT();
					break;
				case 'U':
					list = expressionVO.getU();
					break;
				case 'V':
					list = expressionVO.getV();
					break;
				case 'W':
					list = expressionVO.getW();
					break;
				case 'X':
					list = expressionVO.getX();
					break;
				case 'Y':
					list = expressionVO.getY();
					break;
				case 'Z':
					list = expressionVO.getZ();
					break;
				default:
					list = expressionVO.new IntList();
			}
			return list;
		}
		
	};

	/**
	 * Returns the same model object on every call for this manager.
	 */
	public ReportDataModel getReportDataModel() {
		return this.dataModel;
	}
	
}
