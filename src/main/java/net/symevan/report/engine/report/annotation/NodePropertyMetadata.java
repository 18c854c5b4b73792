package net.symevan.report.engine.report.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @description 存放节点属性标签，仅用于并显示在界面上，供参考。
 * <br>Ps：该方式主要用于将报表表头按Tree的方式，在JavaScript客户端上进行展示。
 * <br>如： 文本框或树（该类不是有效实现报表的方式，只是供参考，并提供一种可行的思路）
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value=ElementType.TYPE)
public @interface NodePropertyMetadata {
	
	/** ID */
	String id() default "";
	
	/** Unique ID in the tree */
	String uid() default "";
	
	/** Node Text */
	String text() default "";
	
	/** expression */
	String expression() default "";
	
	/** Bool，Is Leaf */
	String leaf() default "";

	/** Chinese Name */
	String cnName() default "";
	
	/** Field Name */
	String fieldName() default "";
}
