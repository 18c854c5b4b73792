package net.symevan.report.engine.core.report.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * EntityIndex checks the net.symevan.j2ee.dao annotation of this name, not this type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface MethodExpressionChinaName {
	String cname() default "无";
}
