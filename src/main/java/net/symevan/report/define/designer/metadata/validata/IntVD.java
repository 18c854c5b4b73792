package net.symevan.report.define.designer.metadata.validata;

/**
 * 整型校验规则
 *
 */
public class IntVD {
}
