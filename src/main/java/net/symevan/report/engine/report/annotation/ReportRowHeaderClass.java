/*
 * Runtime type marker tested by isRowHeader; position has no default and, per the class note,
 * grows larger for rows nearer the root.
 */
package net.symevan.report.engine.report.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @description 标识行头的类
 * <br>Ps：越是根行，则获取到的id值越大
 *
 */
@Documented
@Retention(value= RetentionPolicy.RUNTIME)
@Target(value= {ElementType.TYPE})
public @interface ReportRowHeaderClass {
	int position();
}
