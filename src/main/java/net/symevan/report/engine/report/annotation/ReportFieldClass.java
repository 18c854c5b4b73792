package net.symevan.report.engine.report.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @description 用于标识Field值类的注解
 * 	<br>此注解是位于报表字段类的当前属性值上，来标识此类是具体字段（值）
 *
 */
@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE, ElementType.FIELD})
public @interface ReportFieldClass { }
