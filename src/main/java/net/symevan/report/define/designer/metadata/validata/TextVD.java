package net.symevan.report.define.designer.metadata.validata;

/**
 * Text 文本类校验规则
 *
 */
public class TextVD {
}
