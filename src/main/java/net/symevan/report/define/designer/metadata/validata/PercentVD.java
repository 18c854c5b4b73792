package net.symevan.report.define.designer.metadata.validata;

/**
 * 百分比校验规则
 *
 */
public class PercentVD {
}
