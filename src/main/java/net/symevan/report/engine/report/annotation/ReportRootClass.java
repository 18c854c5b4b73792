package net.symevan.report.engine.report.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @description 标识报表的根类
 * <br>Ps：该报表的根类没有行表头和列表头之分，位于行表头和列表头之间
 * </br>eg：如 表头 --------------- 其他	
 * 			其他		Year		 Month
 * 			Quarter  Year		 
 * 			其他		| 	|	   | 
 * 			A	     X	X	   X
 * 			B		 X	X	   X
 * 			一级列	二级     三级
 * </br>
 *
 */
@Documented
@Retention(value= RetentionPolicy.RUNTIME)
@Target(value= {ElementType.TYPE})
public @interface ReportRootClass {}
