package net.symevan.report.define.designer.metadata.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来描述一个标签,该注解只能用于类型
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Tag {
    
    /**
     * 标签名
     * 
     * @return
     */
    String name();
    
    /**
     * 标签的显示名
     * 
     * @return
     */
    String caption();
    
    /**
     * 标签类型
     * 
     * @return
     */
    String type();
}
