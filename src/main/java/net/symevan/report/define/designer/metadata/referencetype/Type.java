package net.symevan.report.define.designer.metadata.referencetype;

import java.util.List;
import java.util.Map;

public interface Type {
	
	/**
	 * 获取当前类型的说明
	 * @return 说明
	 */
	public String getCaption();
	
	/**
	 * 获取类型明的列表
	 * @return 说明列表
	 */
	public List<String> getCaptions();
	
	/**
	 * 获取当前的值
	 * @return 当前的值
	 */
	public List<String> getValues();
	
	/**
	 * 该类型是否有子类型
	 * @return
	 */
	public boolean hasSubType();
	
	/**
	 * 该类型是否有对应的实体类
	 * @return
	 */
	public boolean hasAssociateClass();
	
	/**
	 * 获取子类型携带对应的对象 名称与对象
	 * @return 子类和对象的映射
	 */
	public Map<String,Class> getSubTypeMapping();
	
	/**
	 * 获取该类型对应的实体类
	 * @return 对应类
	 */
	public Class getAssociateClass();
}
