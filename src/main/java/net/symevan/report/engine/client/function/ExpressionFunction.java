/*
 * Expression functions exposed to reports through @Function metadata: one formats a Timestamp by
 * substituting pattern tokens, one returns the current time, and one sums a list using OGNL
 * arithmetic.
 */
package net.symevan.report.engine.client.function;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import net.symevan.esb.OgnlOps;
import net.symevan.report.engine.core.report.util.Function;

public class ExpressionFunction implements Serializable {
	@Function(description = "日期格式化", parameters = { "时间", "模式:例yyyy-mm-dd" })
	public String _FMD(Timestamp date, String pattern) {
		if (date == null) {
			return null;
		}
		// Timestamp.toString gives the layout yyyy-mm-dd hh:mm:ss.f..., so fixed substring offsets
		// pick out each field.
		String tempStr = date.toString();
		String year = tempStr.substring(0, 4);
		String month = tempStr.substring(5, 7);
		String day = tempStr.substring(8, 10);
		String hour = tempStr.substring(11, 13);
		String min = tempStr.substring(14, 16);
		String second = tempStr.substring(17, 19);
		// Two-letter tokens are replaced before their one-letter forms; otherwise "mm" would
		// become two month values.
		pattern = pattern.replace("yyyy", year);
		pattern = pattern.replace("yy", year.substring(2, 4));
		pattern = pattern.replace("mm", month);
		// A lone "m" drops a leading zero, so month "03" gives "3", while "mm" keeps "03".
		pattern = pattern.replace(
				"m",
				month.startsWith("0") ? month.substring(1, 2)
						: month);
		pattern = pattern.replace("dd", day);
		pattern = pattern.replace("d",
				day.startsWith("0") ? day.substring(1, 2) : day);
		pattern = pattern.replace("hh", hour);
		pattern = pattern.replace("h", hour.startsWith("0") ? hour
				.substring(1, 2) : hour);
		// Minutes use "o" so they don't clash with the month token "m".
		pattern = pattern.replace("oo", min);
		pattern = pattern.replace("o",
				min.startsWith("0") ? min.substring(1, 2) : min);
		pattern = pattern.replace("ss", second);
		pattern = pattern.replace("s", second.startsWith("0") ? second
				.substring(1, 2) : second);
		return pattern;
	}

	@Function(description = "系统当前时间")
	public Timestamp _getRCDate() {
		return new Timestamp(System.currentTimeMillis());
	}

	@Function(description = "列表数据求和", parameters = { "列表:例{1，2，3}" })
	public BigDecimal _SUMM(List keyList) {
		BigDecimal big = new BigDecimal(0);
		for (int i = 0; keyList.size() > i; i++) {
			Object obj = keyList.get(i);
			// Each step adds through OgnlOps and rebuilds a BigDecimal from the result's text; an
			// empty list yields 0, and a null list throws NullPointerException.
			big = new BigDecimal(OgnlOps.add(big, obj).toString());
		}
		return big;
	}
}
