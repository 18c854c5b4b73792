/*
 * Provides the four vertical alignments top, middle, bottom and baseline as a Type with display
 * captions. The caption and value lists are rebuilt from values() on every call in the same order,
 * so index 2 pairs 下对齐 with bottom. Subtype and associated-class queries answer false and null.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum Valign implements Type {
	/** 上对齐*/
	  top("上对齐"), 
	  /** 居中*/
	  middle("居中对齐"), 
	  /** 下对齐*/
	  bottom("下对齐"),
	  /** 底端对齐*/
	  baseline("底端对齐");

	  
	  private String caption;
	  
	  private Valign(String caption){
		  this.caption=caption;
	  }
	  public String getCaption() {
		return caption;
	  }

	  public List<String> getCaptions() {
		  List<String> options = new ArrayList<String>();
		  for (Valign valign : Valign.values()) { 
			options.add(valign.getCaption());
		  }
		return options;
	  }

	  /**
	   * 获取列排列值集合
	   * @return
	   */
	  public List<String> getValues() {
		  // Values are the constant names, so valueOf turns a stored value back into its constant.
		  List<String> values = new ArrayList<String>();
		  for (Valign valign : Valign.values()) { 
				values.add(valign.name());
		  }
		  return values;
	  }

	public boolean hasSubType() {
		return false;
	}

	public boolean hasAssociateClass() {
		return false;
	}

	public Map<String, Class> getSubTypeMapping() {
		return null;
	}

	public Class getAssociateClass() {
		return null;
	}
}
