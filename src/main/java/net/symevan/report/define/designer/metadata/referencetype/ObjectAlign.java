/*
 * Names nine object alignment keywords as bare constants, with no captions or Type behaviour.
 */
package net.symevan.report.define.designer.metadata.referencetype;

public enum ObjectAlign {
	left,
	right,
	top,
	texttop,
	middle,
	absmiddle,
	baseline,
	bottom,
	absbottom;
}
