package net.symevan.report.define.designer.metadata.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来描述一个事件,该注解只能用于字段
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Event {
	
	/**
	 * 事件名
	 * 
	 * @return
	 */
    String name();
    
	/**
	 * 事件的显示名
	 * 
	 * @return
	 */
    String caption();
    
	/**
	 * 事件的具体类型。
	 * 
	 * @return
	 */
	String editType();
		
	/**
	 * 事件的适用数据类型。
	 * 
	 * @return
	 */
    String dataType();
	
	/**
	 * 事件的分类。
	 * 
	 * @return
	 */
    String level();
}
