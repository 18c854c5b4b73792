package net.symevan.report.engine.core.report.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.symevan.common.util.StringUtility;

public class TextEcodeUtil {

	/**
	 * A single static map, filled again by initMapping on every unescapeHTML call, in the order
	 * initMapping puts the entities.
	 */
	private static Map<Integer,String> keyMap = new LinkedHashMap();
	
	/**
	 * 将传入文本中的HTML实体还原为对应字符
	 */
	public static String unescapeHTML(String s){
		// Each listed named entity becomes its character, so "&lt;b&gt;" becomes "<b>". Numeric
		// forms like "&#233;" are left as they are.
		initMapping();
		Iterator it = keyMap.keySet().iterator();
		while (it.hasNext()){
			Integer key = (Integer)it.next();
			String value = keyMap.get(key);
			// Each entity is replaced throughout the whole string, one at a time in map iteration
			// order rather than text order; &amp; comes last, so "&amp;lt;" gives "&lt;".
			s = StringUtility.replace(s, value, String.valueOf((char)key.intValue()));
		}
		return s;		
	
	}
	
	/**
	 * Keys are character codes and values are their entity names. Running this again only rewrites
	 * the same pairs.
	 */
	protected static void initMapping(){
		keyMap.put(34,"&quot;");
		keyMap.put(60,"&lt;");
		keyMap.put(62,"&gt;");
		keyMap.put(161,"&iexcl;");
		keyMap.put(162,"&cent;");
		keyMap.put(163,"&pound;");
		keyMap.put(169,"&copy;");
		keyMap.put(174,"&reg;");
		keyMap.put(191,"&iquest;");
		keyMap.put(192,"&Agrave;");
		keyMap.put(193,"&Aacute;");
		keyMap.put(194,"&Acirc;");
		keyMap.put(195,"&Atilde;");
		keyMap.put(196,"&Auml;");
		keyMap.put(197,"&Aring;");
		keyMap.put(198,"&AElig;");
		keyMap.put(199,"&Ccedil;");
		keyMap.put(200,"&Egrave;");
		keyMap.put(201,"&Eacute;");
		keyMap.put(202,"&Ecirc;");
		keyMap.put(203,"&Euml;");
		keyMap.put(204,"&Igrave;");
		keyMap.put(205,"&Iacute;");
		keyMap.put(206,"&Icirc;");
		keyMap.put(207,"&Iuml;");
		keyMap.put(208,"&ETH;");
		keyMap.put(209,"&Ntilde;");
		keyMap.put(210,"&Ograve;");
		keyMap.put(211,"&Oacute;");
		keyMap.put(212,"&Ocirc;");
		keyMap.put(213,"&Otilde;");
		keyMap.put(214,"&Ouml;");
		keyMap.put(215,"&times;");
		keyMap.put(216,"&Oslash;");
		keyMap.put(217,"&Ugrave;");
		keyMap.put(218,"&Uacute;");
		keyMap.put(219,"&Ucirc;");
		keyMap.put(220,"&Uuml;");
		keyMap.put(221,"&Yacute;");
		keyMap.put(222,"&THORN;");
		keyMap.put(223,"&szlig;");
		keyMap.put(224,"&agrave;");
		keyMap.put(225,"&aacute;");
		keyMap.put(226,"&acirc;");
		keyMap.put(227,"&atilde;");
		keyMap.put(228,"&auml;");
		keyMap.put(229,"&aring;");
		keyMap.put(230,"&aelig;");
		keyMap.put(231,"&ccedil;");
		keyMap.put(232,"&egrave;");
		keyMap.put(233,"&eacute;");
		keyMap.put(234,"&ecirc;");
		keyMap.put(235,"&euml;");
		keyMap.put(236,"&igrave;");
		keyMap.put(237,"&iacute;");
		keyMap.put(238,"&icirc;");
		keyMap.put(239,"&iuml;");
		keyMap.put(240,"&eth;");
		keyMap.put(241,"&ntilde;");
		keyMap.put(242,"&ograve;");
		keyMap.put(243,"&oacute;");
		keyMap.put(244,"&ocirc;");
		keyMap.put(245,"&otilde;");
		keyMap.put(246,"&ouml;");
		keyMap.put(247,"&divide;");
		keyMap.put(248,"&oslash;");
		keyMap.put(249,"&ugrave;");
		keyMap.put(250,"&uacute;");
		keyMap.put(251,"&ucirc;");
		keyMap.put(252,"&uuml;");
		keyMap.put(253,"&yacute;");
		keyMap.put(254,"&thorn;");
		keyMap.put(255,"&yuml;");
		keyMap.put(38,"&amp;");
	}

}
