/*
 * Finds expression templates in the list EsbBeanFactory supplies. The app argument is ignored by
 * all three methods. Each call fetches the list again through EsbBeanFactory.newInstance() and
 * scans it in order.
 */
package net.symevan.report.engine.client.function;

import java.util.ArrayList;
import java.util.List;

import net.symevan.bpm.data.xmlproxy.manager.EsbBeanFactory;
import net.symevan.bpm.data.xmlproxy.manager.ExpressionTempBean;

/**
 * Answers the expression templates from the beans registered in esb-beans.xml; every app sees the
 * same registry.
 */
public class EsbExpressionTempManager implements ExpressionTempManager {

	@Override
	public ExpressionTempBean getExpressionTempBeanInst(String app, String id) {
		// The first bean whose id equals the given id wins; null is returned when none matches.
		for (ExpressionTempBean bean : EsbBeanFactory.newInstance().getExpressionTempBeanList()) {
			if (bean.getId().equals(id)) {
				return bean;
			}
		}
		return null;
	}

	@Override
	public List getExpressionTempByName(String app, String name) {
		List<ExpressionTempBean> beans = new ArrayList<ExpressionTempBean>();
		for (ExpressionTempBean bean : EsbBeanFactory.newInstance().getExpressionTempBeanList()) {
			// equals is called on the argument, so beans with a null name are skipped, and every
			// match is kept in list order.
			if (name.equals(bean.getName())) {
				beans.add(bean);
			}
		}
		return beans;
	}

	@Override
	public List getAllExpressionTempList(String app) {
		// The factory's list is returned as handed back, with no copy or filter added here.
		return EsbBeanFactory.newInstance().getExpressionTempBeanList();
	}
}
