/*
 * Marks a field as a report row, with a required int value that, per the class note, is smaller
 * for rows nearer the root.
 */
package net.symevan.report.engine.report.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @description 标识报表的行
 * <br>Ps：越是根行，则 value的值越小
 *
 */
@Documented
@Retention(value= RetentionPolicy.RUNTIME)
@Target(value= {ElementType.FIELD})  //只适用于域元素
public @interface ReportRow {
	int value();
}
