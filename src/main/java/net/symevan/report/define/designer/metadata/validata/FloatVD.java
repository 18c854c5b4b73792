package net.symevan.report.define.designer.metadata.validata;

/**
 * 浮点型校验规则
 */
public class FloatVD {
}
