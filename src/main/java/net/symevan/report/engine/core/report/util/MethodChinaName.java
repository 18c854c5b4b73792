package net.symevan.report.engine.core.report.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * EntityIndex reads the same-named annotation from net.symevan.j2ee.dao, not this type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface MethodChinaName {
	String cname() default "无";
}
