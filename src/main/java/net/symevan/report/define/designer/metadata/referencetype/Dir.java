/*
 * Enum named in ChildType's paths; it declares no constants.
 */
package net.symevan.report.define.designer.metadata.referencetype;

public enum Dir {
	
}
