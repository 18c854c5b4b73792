package net.symevan.report.engine.report.model;

import java.io.Serializable;

import net.symevan.fdt.define.support.ExpressionVO;

/**
 * A report cell based on ExpressionVO.ExpressionValue
 *
 */
public class Cell extends ExpressionVO.ExpressionValue implements Serializable {

	/**
	 * @param key
	 * @param expressionVO
	 */
	public Cell(String key, ExpressionVO expressionVO) {
		// ExpressionValue is an inner class of ExpressionVO, so the enclosing ExpressionVO
		// instance has to be given explicitly to the superclass constructor.
		expressionVO.super(key);
	}
	
	/**
	 * Transform from ExpressionValue object to Cell object
	 * @param key
	 * @param expressionVO
	 * @param expressionValue
	 */
	public Cell(String key, ExpressionVO expressionVO, ExpressionVO.ExpressionValue expressionValue) {
		expressionVO.super(key);
		this.setExpression(expressionValue.getExpression());
		this.setId(expressionValue.getId());
		this.setValue(expressionValue.getValue());
		// The copied key is set last, so it replaces the key passed to the constructor.
		this.setKey(expressionValue.getKey());
	}

}
