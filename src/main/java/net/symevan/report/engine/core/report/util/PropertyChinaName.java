/*
 * Runtime annotation for fields, carrying a display name in cname with a placeholder default.
 */
package net.symevan.report.engine.core.report.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface PropertyChinaName {
	String cname() default "无";
}
