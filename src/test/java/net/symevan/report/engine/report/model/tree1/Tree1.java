package net.symevan.report.engine.report.model.tree1;

import net.symevan.report.engine.report.annotation.NodePropertyMetadata;
import net.symevan.report.engine.report.annotation.ReportFieldClass;

/**
 * A report root written by hand: a child without node metadata, a last field that is no node,
 * and quotes in the names.
 */
@NodePropertyMetadata(text = "Tree \"1\"", id = "1", uid = "u1", fieldName = "tree1", cnName = "树", leaf = "false")
public class Tree1 {

	@NodePropertyMetadata(text = "Leaf", id = "2", uid = "u2", fieldName = "leaf", expression = "$a==\"x\"", leaf = "true")
	public static class Leaf {
	}

	public static class Plain {
	}

	@ReportFieldClass
	private Leaf leaf;

	@ReportFieldClass
	private Plain plain;

	private int size;
}
