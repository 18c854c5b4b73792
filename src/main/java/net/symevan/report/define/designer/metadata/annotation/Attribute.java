package net.symevan.report.define.designer.metadata.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.symevan.report.define.designer.metadata.referencetype.ChildType;
import net.symevan.report.define.designer.metadata.referencetype.DataType;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Level;

/**
 * 用来描述一个属性,该注解只能用于字段
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Attribute {

	/**
	 * 属性名
	 * 
	 * @return
	 */
	String name();

	/**
	 * 属性的显示名称
	 * 
	 * @return
	 */
	String caption();

	/**
	 * 属性按钮上的提示信息
	 * 
	 * @return
	 */
	String tip();

	/**
	 * 属性对应的属性框类型
	 * 
	 * @return
	 */
	EditType editType() default EditType.TextEditor;

	/**
	 * 属性改变后对应的关联性
	 * 
	 * @return
	 */
	ChildType childType() default ChildType.Null;

	/**
	 * 数据类型
	 * 
	 * @return
	 */
	DataType[] dataType() default DataType.TextType;

	/**
	 * 属性难度等级
	 * 
	 * @return
	 */
	Level[] level() default Level.Normal;
}
