/*
 * Field annotation holding a column key; getKeyById returns it for a matched field, and
 * getBusinessIdByKey compares it with equals to find that field's coordinate.
 */
package net.symevan.report.engine.report.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @description 报表列的标签，主要用于我们的逻辑数据与表之中具体数据的映射，
 * <br>注：该标签的值必须要有一一对应的关系（只有唯一值）
 *  如(value : "fieldName")
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value= ElementType.FIELD)
public @interface ReportColumn {
	String value() default "";
}
