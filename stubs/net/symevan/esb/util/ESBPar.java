package net.symevan.esb.util;

import java.util.HashMap;
import java.util.Map;

import net.symevan.esb.client.OgnlValueStack;

/**
 * Stand-in for the maker's ESB library: the process-wide value stack, whose root is the default
 * root map.
 */
public class ESBPar {

	private static final Map defaultRoot = new HashMap();

	private static final OgnlValueStack defaultVS = new OgnlValueStack(defaultRoot);

	public static OgnlValueStack getDefaultVS() {
		return defaultVS;
	}

	public static Object getDefatltRoot() {
		return defaultRoot;
	}
}
