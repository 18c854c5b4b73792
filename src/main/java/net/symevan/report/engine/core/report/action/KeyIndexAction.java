/*
 * Suggests completions for a report expression as it is typed. It takes the text before the cursor
 * and cuts it down to the path being typed, which is a root such as $Order or ~Order followed by
 * dotted field names. It then returns matching root beans, declared fields or dictionary values as
 * SearchTemplate items. execute fills searchList for a list, getTreeJson renders the same kind of
 * items as JSON tree nodes, and initTree lists every root. Root names come from EsbBeanFactory and
 * field lists from reflection; each resolved class is cached in keyIndexMap so that deeper paths
 * can be resolved, and a missing parent is filled in by first listing its own parent.
 */
package net.symevan.report.engine.core.report.action;

import com.opensymphony.xwork2.Action;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import net.symevan.bpm.data.xmlproxy.manager.EsbBeanFactory;
import net.symevan.bpm.data.xmlproxy.manager.ExpressionTempBean;
import net.symevan.common.cache.CacheManagerFactory;
import net.symevan.common.expression.ExpressionParser;
import net.symevan.common.util.ClassUtility;
import net.symevan.report.engine.core.report.util.DicFinder;
import net.symevan.report.engine.core.report.util.LabelValueBean;
import net.symevan.report.engine.core.report.util.PropertyChinaName;
import net.symevan.report.engine.core.report.util.ReportExpressionParserManager;
import net.sf.json.util.JSONUtils;

import org.apache.struts2.ServletActionContext;

/**
 * Request parameters are bound through the setters; searchList, sum, jsonTree and
 * currentExpression are exposed through getters.
 */
public class KeyIndexAction implements Action {
	private String txtSearch;
	private Integer sum;
	private String objName;
	/**
	 * Cursor position in txtSearch; getKey clamps it to the text length and only the text before
	 * it is used.
	 */
	private Integer crrentIndex;
	private List searchList = new ArrayList();
	
	//用缓存保存
	private Map keyIndexMap = CacheManagerFactory.getCache("keyIndex", "keyIndex");
	/**
	 * Most dictionary values returned for one lookup, unless the |= form asks for all of them.
	 */
	private static final int valueNum = 100;
	private HttpServletRequest request;
	private String jsonTree;
	/**
	 * 表达式的完整字符串
	 */
	private String currentExpression;
	/**
	 * Prefix of keyIndexMap entries whose value "true" marks a path as collection-valued; the
	 * plain entries map an uppercase path such as ORDER.ITEMS to its Class.
	 */
	public static final String expressionPrefix = "expression_prefix_";
	private static List<SearchTemplate> functionTemplates = new ArrayList<SearchTemplate>();
	public static void main(String[] args) throws Exception {

	}
	private static Pattern allSplitPat = Pattern.compile("[-+*/%{}().$=]|\\s+");
	/**
	 * Captures the text after the last run of arithmetic operators, parentheses or whitespace;
	 * dots and = are not in the set, so a path with a trailing comparison survives.
	 */
	private static Pattern codeSplitPat = Pattern.compile(".*(?:[-+*/%()]|\\s)+(.*?)$");
	/**
	 * The greedy .+ splits at the last dot: $Order.items.na gives root $, left Order.items and
	 * right na.
	 */
	private static Pattern wordDot = Pattern.compile("([$~])(.+)\\.(.*)$");
	/**
	 * The body excludes $, ~ and _, so a match anchored at the end starts at the last of those
	 * characters: a + $Order.ite gives $Order.ite.
	 */
	private static Pattern lastRootPat = Pattern.compile("([$~_](?:[^$~_]+?\\.?)?)$");
	private static String imgSrc = "plus.gif";
	/**
	 * Keys without a dot are root-name prefixes, and dotted keys are field or value lookups. Any
	 * exception is printed and SUCCESS is still returned. With an empty key searchList is null and
	 * sum keeps its old value.
	 */
	public String execute() throws Exception {
		try {
			request = ServletActionContext.getRequest();
			String key = this.getKey();
			if (key.length() > 0) {
				if (key.indexOf(".") ==-1) {
					searchList = this.getAllByKey(key);
				} else {
					searchList = this.getFieldsList(key);
				}
			} else {
				searchList = null;
			}
			if (searchList != null) {
				sum = searchList.size();
				Collections.sort(searchList);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

	
	//暂无函数数据来源，返回空列表
	private List initFunction(String key){
		List ls = new ArrayList();
		return ls;
	}
	/**
	 * 树形控件初始化
	 * @return
	 */
	public String initTree(){
		request = ServletActionContext.getRequest();
		searchList = this.getAllByKey("$");
		if (searchList != null) {
			Collections.sort(searchList);
		}
		return SUCCESS;
	}
	
	
	/**
	 * Unlike execute, this uses the whole txtSearch as the key, with no cursor handling or
	 * simplification. Each node id is the typed text plus the item key and a dot, so the id of a
	 * node is the path to its children; for the "_" root only the key is used. With an empty key
	 * jsonTree keeps its previous value.
	 */
	public String getTreeJson()  {
			request = ServletActionContext.getRequest();
			String key = txtSearch;
			if (key.length() > 0) {
				if (key.indexOf(".") ==-1) {
					searchList = this.getAllByKey(key);
				} else {
					searchList = this.getFieldsList(key);
				}
			} else {
				searchList = null;
			}
			
		if (searchList != null) {
			StringBuffer sb = new StringBuffer();
			sb.append("[");
			Collections.sort(searchList);
			for (Object aTemplate : searchList) {
					SearchTemplate st = (SearchTemplate) aTemplate;
					sb.append("{");
					// The strings, the typed text among them, are written as JSON strings.
					sb.append("\"text\":").append(quote(st.getChineseName())).append(",");
					
					if ("_".equals(this.txtSearch)) {
						sb.append("\"id\":").append(quote(st.getKey() + ".")).append(",");
					} else {
						sb.append("\"id\":").append(quote(this.txtSearch + st.getKey() + ".")).append(",");
					}
					sb.append("\"leaf\":").append(st.getLeaf()).append(",");
					if ("true".equals(st.getLeaf())) {
						sb.append("\"cls\":\"").append("file").append("\",");
					} else {
						sb.append("\"cls\":\"").append("folder").append("\",");
					}
					sb.append("\"qtip\":").append(quote(st.getKey() + " " + st.getType())).append(",");
					sb.append("\"elementtype\":").append(quote(st.getType())).append(",");
					sb.append("\"expression\":").append(quote(st.getExpression()));
					sb.append("},");
			}
			// Drops the comma after the last object; an empty list yields [].
			if (sb.toString().endsWith(",")) {
				sb.replace(sb.length()-1, sb.length(), "");
			}
			sb.append("]");
			jsonTree = sb.toString();
		}
		
		return SUCCESS;
	}

	/**
	 * The value as a JSON string; none is written "null", as the text it was.
	 */
	private static String quote(Object value) {
		return JSONUtils.quote(String.valueOf(value));
	}
	
	/**
	 * Matching is a case-insensitive prefix test of the key against the bean id with either root
	 * character, so key $ord matches id Order through $ORDER. Only an exact $ or ~ key resolves
	 * the classes, caches each one under its uppercase id with the collection marker, and sets the
	 * expression <root><id>.{**}. A failure in that step is swallowed, leaving type and expression
	 * null. Keys starting with _ go to initFunction, and any other key yields an empty list.
	 */
	public List getAllByKey(String key) {
		List fieldList = new ArrayList();
		if (key != null && !"".equals(key)) {
			List tempList = null;
			if (key.startsWith("$") || key.startsWith("~")) {
				EsbBeanFactory factory = EsbBeanFactory.newInstance();
				tempList = factory.getExpressionTempBeanList();
			}
			else if (key.startsWith("_")) {
				return initFunction(key);
			}
			if (tempList != null ) {
				boolean isAll = "$".equals(key) ||"~".equals(key) ;
				for (int i = 0; i < tempList.size(); i++) {
					ExpressionTempBean tempBean = (ExpressionTempBean) tempList.get(i);
					if(isAll || ("$" + tempBean.getId()).toUpperCase().startsWith(key.toUpperCase())|| ("~" + tempBean.getId()).toUpperCase().startsWith(key.toUpperCase())){
						SearchTemplate searchTemplate = new SearchTemplate();
						searchTemplate.setImgsrc(imgSrc);
						searchTemplate.setKey(tempBean.getId());
						searchTemplate.setChineseName(tempBean.getName());
						searchTemplate.setLeaf("false");
						fieldList.add(searchTemplate);
						if(isAll){
							Class classz = null;
							try {
								if(tempBean.getReturntype() != null){
									classz = findClassByKey(tempBean.getReturntype());
								}else{
									classz = ClassUtility.loadClass(tempBean.getClazz());
								}
								keyIndexMap.put(tempBean.getId().toUpperCase(), classz);
								keyIndexMap.put(expressionPrefix + tempBean.getId().toUpperCase(), "true");
								searchTemplate.setType(classz.getSimpleName());
								searchTemplate.setExpression(key.charAt(0) + tempBean.getId() + ".{**}");
							} catch (Exception e) {
							}
						}
					}
				}
			}
		}
		return fieldList;
	}
	
	/**
	 * Looks up the lowercased name in the parser's function table and reads the perform method
	 * declared by that function's class. It returns the first generic type argument when the
	 * return type is parameterized, or else the raw return type. It returns null when the name is
	 * absent or when no perform method is declared.
	 */
	private Class findClassByKey(String key) throws SecurityException,
			NoSuchMethodException {
		ExpressionParser expressionParser = ReportExpressionParserManager
				.getExpressionParser(null);
		Map expression = expressionParser.getFunctionTable();
		if (expression.containsKey(key.toLowerCase())) {
			Method methods[] = expression.get(key.toLowerCase()).getClass()
					.getDeclaredMethods();
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];
				if (method.getName().equals("perform")) {
					try {
						Type type = method.getGenericReturnType();
						return (Class) ((ParameterizedType) type)
								.getActualTypeArguments()[0];
					} catch (Exception e) {
						return method.getReturnType();
					}
				}
			}
		} else {
			return null;
		}
		return null;
	}
	
	/**
	 * 根据key获取列表，可能会有两个结果
	 * @param key
	 * @return
	 */
	private List<SearchTemplate> getFieldsList(String key){
		List<SearchTemplate> list = null;
		Pattern wordDot2 = Pattern.compile("([$~])(.+?)\\.\\[{2}([^:]+)\\:([^:]+)\\]{2}\\.(.*)");
		Matcher m2 = wordDot2.matcher(key);
		String str1=null;
		String str2=null;
		while(m2.find()){
			str1 = m2.group(1)+m2.group(2)+"."+m2.group(3)+"."+m2.group(5);
			str2 = m2.group(1)+m2.group(2)+"."+m2.group(4)+"."+m2.group(5);
		}
		if(str1!=null){
			list = getFieldsListByKey(str1);
			if(!str1.equals(str2))
				list.addAll(getFieldsListByKey(str2));
		}else{
			list = getFieldsListByKey(key);
		}
		return list;
	}
	
	/**
	 * A key that does not match leaves root, left and right empty, and the lookup then yields an
	 * empty list.
	 */
	private List<SearchTemplate> getFieldsListByKey(String key){
		List<SearchTemplate> list = new ArrayList<SearchTemplate>();
		Matcher m = wordDot.matcher(key);
		String root = "";
		String left = "";
		String right = "";
		while(m.find()){
			root = m.group(1);
			left = m.group(2);
			right = m.group(3);
		}
		list = getIndexFieldsByKey(root,left.toUpperCase(),right.toUpperCase());
		return list;
	}
	
	/**
	 * A right part ending in = or ==, optionally preceded by |, with an optional quote and a
	 * partial value, asks for dictionary values. For example, STATUS=='A gives str2 == and the
	 * prefix A, and a leading | in str1 asks for every value.
	 */
	private List<SearchTemplate> getIndexFieldsByKey(String root,String leftStr,String rightStr){
		List<SearchTemplate> fieldsList = new ArrayList<SearchTemplate>();

			leftStr = leftStr.toUpperCase();
			rightStr = rightStr.toUpperCase();
			Pattern pat = Pattern.compile(".+?(\\|?)(=+)['\"]?(.*?)$");
			Matcher m = pat.matcher(rightStr);
			String str1 = "";
			String str2 = "";
			String str3 = "";
			boolean isGetValue = false;
			boolean isAll = false;
			while(m.find()){
				str1 = m.group(1);
				str2 = m.group(2);
				str3 = m.group(3);
			}
			if(str1.length()>0 || str2.length()>0){
				rightStr = rightStr.replaceAll("\\|?=*$", "");
				isGetValue = true;
				if(str1.length()>0){
					isAll = true;
				}else{
					isAll = false;
				}
			}
			// On a cache miss the parent is listed with an empty right part, which caches its
			// child classes. For $Order.items.na with an empty cache, ORDER.ITEMS is missing, so
			// $ORDER. is listed; ORDER is missing too, so getAllByKey($) caches it. Listing Order
			// then caches ORDER.ITEMS, and the second get finds it.
			Class clazz = (Class)keyIndexMap.get(leftStr);
			if(clazz==null){//取不到，向上级index取子index对象
				if(leftStr.indexOf(".")>-1){
					this.getFieldsListByKey(root+leftStr.substring(0,leftStr.lastIndexOf(".") + 1));
				}else{
					this.getAllByKey(root);
				}
				clazz = (Class)keyIndexMap.get(leftStr);
			}
			if(isGetValue){
				List<SearchTemplate> values = this.getValueByClass(clazz, isAll, str3);
				fieldsList.addAll(values);
			}else{
				if(clazz!= null && !isSimpleClass(clazz)){
					boolean isParentList = "true".equals(keyIndexMap.get(expressionPrefix + leftStr));
					if(!leftStr.endsWith(".")){
						leftStr = leftStr + ".";
					}
					String expressionTemplate = null;
					// The template splices each field into the parent's expression. With
					// $Order.{**} and a collection parent, field items gives $Order.{items.{**}};
					// otherwise it gives $Order.items.{**}.
					if(currentExpression != null){
						if(isParentList){
							expressionTemplate = currentExpression.replace("{**}", "{{*}.{**}}");
						}else{
							expressionTemplate = currentExpression.replace("{**}", "{*}.{**}");
						}
					}
					// Only fields declared by the class itself are offered, matched by uppercase
					// name prefix; child entries are cached only when every field is listed, that
					// is, when the right part is empty.
					Field[] fields = clazz.getDeclaredFields();
					boolean rightIsEmp = "".equals(rightStr);
					for(int i=0;i<fields.length;i++){
						Field field = fields[i];
						if(rightIsEmp || field.getName().toUpperCase().startsWith(rightStr)){
							SearchTemplate searchTemplate = new SearchTemplate();
							searchTemplate.setImgsrc(imgSrc);
							searchTemplate.setKey(field.getName());
							if(field.getAnnotation(PropertyChinaName.class)!=null){
								searchTemplate.setChineseName(field.getAnnotation(PropertyChinaName.class).cname());
							}else{
								searchTemplate.setChineseName(field.getName());
							}
							String tempType = null;
							Class c = null;
							// A parameterized field is shown by its first type argument as List<X>
							// and marked collection-valued; any other field fails the cast here
							// and falls back to its raw type.
							try {
								Type type = field.getGenericType();
								c = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
								tempType = "List<" + c.getSimpleName() + ">"; 
								if(rightIsEmp){//将List对象标识，
									keyIndexMap.put(expressionPrefix + (leftStr + field.getName()).toUpperCase(), "true");
								}
							} catch (Exception e) {
								c = field.getType();
								tempType = c.getSimpleName();
							}
							// Non-simple types get leaf false so that they can be expanded.
							if(!isSimpleClass(c)){
								if(rightIsEmp){
									keyIndexMap.put((leftStr + field.getName()).toUpperCase(), c);
								}
								searchTemplate.setLeaf("false");
							}
							if(expressionTemplate != null){
								searchTemplate.setExpression(expressionTemplate.replace("{*}", field.getName()));
							}
							searchTemplate.setType(tempType);
							fieldsList.add(searchTemplate);
						}
					}
				}
			}
		return fieldsList;
	}
	
	/**
	 * Values are dictionary entries looked up by the class's full name and filtered by a
	 * case-insensitive code prefix. Each key is == followed by a backslash-quote, the code and
	 * another backslash-quote; because it starts with =, compareTo sorts it after the fields.
	 * Without isAll, collecting stops at valueNum matches.
	 */
	private List<SearchTemplate> getValueByClass(Class clazz,boolean isAll,String idxStr){
		List<SearchTemplate> list = new ArrayList<SearchTemplate>();
		if(clazz!= null){
			List<LabelValueBean> beanList = DicFinder.getDicLabelFromDataBaseInMemory(request, clazz.getName());
			boolean idxIsNull = false;
			if(idxStr==null || "".equals(idxStr)){
				idxIsNull = true;
			}
			if(beanList!=null && beanList.size()>0){
				int k = beanList.size();
				for(int f=0;f<k;f++){
					LabelValueBean bean = beanList.get(f);
					if(idxIsNull || bean.getCode().toLowerCase().startsWith(idxStr.toLowerCase())){
						SearchTemplate s = new SearchTemplate();
						s.setImgsrc(imgSrc);
						s.setKey("==\\\'"+bean.getCode()+"\\\'");
						s.setChineseName(bean.getName());
						list.add(s);
						if(!isAll && list.size() >= valueNum){
							break;
						}
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Counts as simple the primitives, String, Date, and classes whose direct superclass is Number
	 * or Date; a class deeper in those hierarchies counts as complex.
	 */
	private boolean isSimpleClass(Class c){
		Class superClass  = c.getSuperclass();
		if(c.isPrimitive() || c.equals(String.class) || 
				(superClass != null && superClass.equals(Number.class)) ||
				c.equals(Date.class) || 
				(superClass != null && superClass.equals(Date.class))){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * The text before the cursor is reduced in steps: custom variables are substituted, the last
	 * root segment is taken, braces are simplified, and only the part after the last operator is
	 * kept. A text ending with } gives no key.
	 */
	private String getKey(){
		if(txtSearch != null && crrentIndex>=0){
			if(crrentIndex > txtSearch.length()){
				crrentIndex = txtSearch.length();
			}
			String leftStr = txtSearch.substring(0, crrentIndex);
			if(leftStr.endsWith("}")) return "";
			leftStr = leftStr.replaceAll("(\r?\n)+", " ");//替换回车
			leftStr = replaceCustVar(leftStr);
			String key = "";
			if(!"".equals(leftStr)){
				String tmpStr = getLastRootStr(leftStr);
				if(tmpStr!=null && !"".equals(tmpStr)){
					key = tmpStr;
					//判断括号是否配对
					int len = key.length();
					int tmpInt = 0;
					for(int i=0;i<len;i++){
						char c = key.charAt(i);
						if(c=='{'){
							tmpInt++;
						}else if(c=='}'){
							if(--tmpInt<0){
								break;
							}
						}
					}
					if(tmpInt<0){
						key = leftStr;
					}
					//简化表达式
					key = replaceKey(key);
					// Simplifying can leave an earlier root in front of the path, so the last root
					// is taken again.
					if(key.indexOf('$')>0 || key.indexOf('~')>0 || key.indexOf('_')>0){
						key = getLastRootStr(key);
					}
					key = this.getNoCodeSplitStr(key);
				}
			}
			return key;
		}else{
			return "";
		}
	}
	
	/**
	 * 根据变量定义替换变量
	 * 问题：外层变量定义在后面，因为无法配对，需要递归
	 * 例如： #a3={{xxx},{ccc}},#a2={$a3},#a1={$a2},#a0={$a1},#iii={#a0}, #iii.? 
	 * 
	 * 
	 * @param leftStr
	 * @return
	 */
	private static String replaceCustVar(String leftStr){
		Pattern p =  Pattern.compile("(#\\w+)=([^,]+)\\s*,");
		Matcher m = p.matcher(leftStr);
		Map<String,String> custMap = new HashMap<String,String>();
		String tmp;
		// Each definition reads #name=value up to the next comma, and #this is never taken as a
		// variable. A value naming a variable that has no value yet is stored as null, so that
		// name is left unreplaced.
		while(m.find()){
			tmp = m.group(2);
			if("#this".equals(m.group(1).trim())){
				continue;
			}
			if(tmp.startsWith("#") && custMap.get(tmp)==null){
				custMap.put(m.group(1), null);
			}else{
				custMap.put(m.group(1), tmp);
			}
		}
		// Only uses followed by ., ==, |== or in { are replaced, so the single = of a definition
		// stays: #a=$Order.items, #a. becomes #a=$Order.items, $Order.items.
		p =  Pattern.compile("(#\\w+)(\\.|[|]?={2,}|(?:\\s+in\\s*\\{))");
		m = p.matcher(leftStr);
		StringBuffer sb=new StringBuffer(leftStr.length());
		while(m.find()){
			String val=getCustVarValue(custMap,m.group(1));
			if(val!=null){
				val=Matcher.quoteReplacement(val+m.group(2));
				m.appendReplacement(sb, val);
			}
		}
		m.appendTail(sb);
		return sb.toString();
	}
	
	/**
	 * Follows values that are themselves variables until it reaches a value that is not a
	 * variable, or null.
	 */
	private static String getCustVarValue(Map<String,String> custMap,String str){
		String tmp=str;
		// A variable met again, as in #a=#a, has no value.
		Set<String> seen=new HashSet<String>();
		while(tmp!=null && tmp.startsWith("#")){
			tmp=seen.add(tmp) ? custMap.get(tmp) : null;
		}
		return tmp;
	}
	
	/**
	 * a + $Order.na gives $Order.na; a key with no operator or whitespace is returned whole.
	 */
	private String getNoCodeSplitStr(String key){
		Matcher m = codeSplitPat.matcher(key);
		String str = null;
		while(m.find()){
			str = m.group(1);
		}
		if(str==null){
			str = key;
		}
		return str;
	}
	private String getLastRootStr(String str){
		Matcher rootM = lastRootPat.matcher(str);
		String tmpStr = null;
		while(rootM.find()){
			tmpStr = rootM.group(1);
		}
		return tmpStr;
	}
	/**
	 * First, a conditional {c ? a : b} becomes [[a:b]] for getFieldsList. At the end, whitespace
	 * before a comparison is removed so that getNoCodeSplitStr does not cut the path there.
	 */
	private String replaceKey(String key){
		//加一个类型转换的正则一替换
		key = key.replaceAll("\\{\\s*\\S+\\s*\\?\\s*(?:#this\\.)?(\\S+?)\\:(?:#this\\.)?(\\S+?)\\s*\\}", "[[$1:$2]]");
		
		//循环替换，直到没有可替换的为止
		String replacePatStr = "\\{([^{$?}~]+)\\}";
		// Each pass unwraps plain braces from the inside out: {{items}} becomes {items} and then
		// items.
		Pattern replacePat = Pattern.compile(replacePatStr);
		Matcher m = replacePat.matcher(key);
		while(m.find()){
			key = m.replaceAll("$1");
			m = replacePat.matcher(key);
		}
		
		//过滤单个表达式，单独处理，保存带运算符
		String emptyReplacePatStr = "\\{(?:(?:\\s*(?:\\w+\\s*)?\\?\\s*)|(?:\\s*[$~]\\s*))[^{}]+\\}\\.?";
		// Closed filters and nested roots are dropped along with the dot after them:
		// $Order.items.{?status=='A'}.name becomes $Order.items.name.
		Pattern emptyReplacePat = Pattern.compile(emptyReplacePatStr);
		m = emptyReplacePat.matcher(key);
		while(m.find()){
			key = m.replaceAll("");
			m = emptyReplacePat.matcher(key);
		}
		// status in {'A', 'B becomes status='B, which getIndexFieldsByKey reads as a value lookup
		// with the prefix B.
		key = key.replaceAll("\\s+in\\s*\\{(?:(?:\\s*(?:(?:[^'\"]+?)|(?:'[^']*')|(?:\"[^\"]*\"))\\s*,)*\\s*(.*))?$", "=$1");//忽略集合条件，但保留最后一个集合条件
		
		// An open filter is cut up to its first logical operator: $Order.items.{?a=='1' &&
		// #this.st becomes $Order.items.st.
		key = key.replaceAll("\\{[^}]*?(?:(?:&&)|(?:\\band\\b)|(?:\\|\\|)|(?:\\bor\\b))\\s*(?:#this\\.)?", "");
		//replace id expression
		key = key.replaceAll("\\{\\s*\\S+\\s*\\?\\s*(?:[^:]+?\\:)?(?:\\s*#this\\.)?([^:]*?)", "$1");//传递的语句在 “：”后面的，不考虑前面的表达式 ?后面出现#this也是，sub:#this.S
		
		// Unwraps what is left of an open filter: $Order.items.{?#this.na becomes $Order.items.na.
		String pre="\\{\\s*(?:\\s*\\?\\s*)?(?:.*#this\\.)?(\\w+)?\\}?";
		Pattern tmpPat = Pattern.compile(pre);
		m = tmpPat.matcher(key);
		key = m.replaceAll("$1");
		
		//去掉数组下标，忽略结束符括号
		key = key.replaceAll("\\[\\d+\\]", "");
		//去掉比较运算符前的空白
		key = key.replaceAll("\\s+(\\|?=+['\"]?[^'\"]*)$", "$1");
		//去掉过多的“.”号 允许数据中有".." 发现不去掉无法继续查询字段
		key = key.replaceAll("\\.{2,}", ".");
		return key;
	}
	/**
	 * key is the text to insert and leaf defaults to "true"; type and expression stay null for
	 * dictionary values.
	 */
	public static class SearchTemplate implements Comparable {
		private String imgsrc;
		private String key;
		private String chineseName;
		private String leaf = "true";
		private String type;
		private String expression;
		public String getImgsrc() {
			return imgsrc;
		}
		public void setImgsrc(String imgsrc) {
			this.imgsrc = imgsrc;
		}
		public String getKey() {
			return key;
		}
		public void setKey(String key) {
			this.key = key;
		}
		public String getChineseName() {
			return chineseName;
		}
		public void setChineseName(String chineseName) {
			this.chineseName = chineseName;
		}
		public String getLeaf() {
			return leaf;
		}
		public void setLeaf(String leaf) {
			this.leaf = leaf;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getExpression() {
			return expression;
		}
		public void setExpression(String expression) {
			this.expression = expression;
		}
		//按key排序，以=开头的排在最后
		public int compareTo(Object o) {
			if(o instanceof SearchTemplate){
				SearchTemplate other = (SearchTemplate) o;
				String k1 = this.getKey(),k2 = other.getKey();
				if(k1.startsWith("=") && !k2.startsWith("=")){
					return 1;
				}else if(!k1.startsWith("=") && k2.startsWith("=")){
					return -1;
				}else{
					return k1.compareTo(k2);
				}
			}
			return 0;
		}

	}
	public List getSearchList() {
		return searchList;
	}
	public void setSearchList(List searchList) {
		this.searchList = searchList;
	}
	
	public String getTxtSearch() {
		return txtSearch;
	}
	public void setTxtSearch(String txtSearch) {
		this.txtSearch = txtSearch;
	}
	public Integer getSum() {
		return sum;
	}
	public void setSum(Integer sum) {
		this.sum = sum;
	}
	public String getObjName() {
		return objName;
	}
	public void setObjName(String objName) {
		this.objName = objName;
	}
	public Integer getCrrentIndex() {
		return crrentIndex;
	}
	public void setCrrentIndex(Integer crrentIndex) {
		this.crrentIndex = crrentIndex;
	}
	public String getJsonTree() {
		return jsonTree;
	}
	public void setJsonTree(String jsonTree) {
		this.jsonTree = jsonTree;
	}
	public String getCurrentExpression() {
		return currentExpression;
	}
	public void setCurrentExpression(String currentExpression) {
		this.currentExpression = currentExpression;
	}
	
	
}
