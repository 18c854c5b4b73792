<#-- One report node as a Java class: its fields are its child nodes, and a leaf holds its cells. -->
package ${package};

<#list importList as import>
${import}
</#list>
<#if superClass??>
import net.symevan.fdt.define.support.ExpressionVO;
</#if>

<#list classAnnotation as annotation>
${annotation}
</#list>
public class ${className}<#if superClass??> extends ${superClass}</#if> implements Serializable {
<#if superClass??>

	public final int REPORT_ROWHEADER = ${rowHeader?c};

	public final int REPORT_COLUMNHEADER = ${columnHeader?c};

	public ${className}() {
	}

	public ${className}(String id) {
	}
</#if>
<#list fieldList as field>

	@ReportFieldClass
	private ${field.className} ${field.ename};

	public ${field.className} get${field.ename?cap_first}() {
		return ${field.ename};
	}

	public void set${field.ename?cap_first}(${field.className} ${field.ename}) {
		this.${field.ename} = ${field.ename};
	}
</#list>
<#if cellName??>

	private Map<Object, Cell> value = new LinkedHashMap<Object, Cell>();

	public Map<Object, Cell> getValue() {
		return value;
	}

	public void setValue(Map<Object, Cell> value) {
		this.value = value;
	}
</#if>
}
