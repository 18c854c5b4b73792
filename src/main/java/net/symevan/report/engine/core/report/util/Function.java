/*
 * Runtime method annotation carrying a description and parameter names; the description has
 * default text and parameters default to an empty array.
 */
package net.symevan.report.engine.core.report.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Function {
	String description() default "没有描述信息";
	String[] parameters() default {};
}
