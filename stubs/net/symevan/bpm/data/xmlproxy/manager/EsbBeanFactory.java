/*
 * Parses each bean element of esb-beans.xml, read afresh from the classpath on every call. A
 * missing file gives no beans, a parse failure gives an IllegalStateException, and a later
 * duplicate id replaces an earlier one in the map.
 */
package net.symevan.bpm.data.xmlproxy.manager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the maker's bean registry: reads esb-beans.xml from the classpath on each call,
 * one bean element per registered bean, its fields as attributes.
 */
public class EsbBeanFactory {

	public static EsbBeanFactory newInstance() {
		return new EsbBeanFactory();
	}

	public List<ExpressionTempBean> getExpressionTempBeanList() {
		List<ExpressionTempBean> beans = new ArrayList<ExpressionTempBean>();
		for (Element e : readBeans()) {
			ExpressionTempBean bean = new ExpressionTempBean();
			bean.setId(attribute(e, "id"));
			bean.setName(attribute(e, "name"));
			bean.setClazz(attribute(e, "clazz"));
			bean.setDesc(attribute(e, "desc"));
			bean.setReturntype(attribute(e, "returntype"));
			bean.setExpressionArr(attribute(e, "expressionArr"));
			beans.add(bean);
		}
		return beans;
	}

	public EsbBeanListBean getEsbBeanListBean() {
		Map<String, EsbBean> map = new LinkedHashMap<String, EsbBean>();
		for (ExpressionTempBean bean : getExpressionTempBeanList()) {
			map.put(bean.getId(), bean);
		}
		return new EsbBeanListBean(map);
	}

	/**
	 * A missing attribute reads as null.
	 */
	private static String attribute(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static List<Element> readBeans() {
		List<Element> beans = new ArrayList<Element>();
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("esb-beans.xml");
		if (in == null) {
			return beans;
		}
		try {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("bean");
			for (int i = 0; i < nodes.getLength(); i++) {
				beans.add((Element) nodes.item(i));
			}
			in.close();
		} catch (Exception e) {
			throw new IllegalStateException("Can't read esb-beans.xml", e);
		}
		return beans;
	}

	/**
	 * The registered beans by id.
	 */
	public static class EsbBeanListBean {

		private final Map<String, EsbBean> esbBeanMap;

		EsbBeanListBean(Map<String, EsbBean> esbBeanMap) {
			this.esbBeanMap = esbBeanMap;
		}

		public Map<String, EsbBean> getEsbBeanMap() {
			return esbBeanMap;
		}
	}
}
