package net.symevan.report.engine.core.report.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter whose cname is an OGNL expression giving a code-to-name map; EntityIndex reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface MethodExpressionChinaName {
	String cname() default "无";
}
