/*
 * Names the variables a code template may use, each constant holding the string that serves as its
 * key. Every constant uses its own name as that string except packageName, whose value is
 * "package".
 */
package net.symevan.report.codegenerator;

/**
 * 代码模板中可以使用的所有变量集合
 */
public enum CodeTemplateMetadata {
    packageName("package"),importList("importList"),superClass("superClass"),className("className")
        ,fieldList("fieldList"),cellName("cellName"),cellType("cellType"),classAnnotation("classAnnotation")
            ,rowHeader("rowHeader"),columnHeader("columnHeader"),properties("properties");
        
    private final String value;
    
    private CodeTemplateMetadata(String value) {
        this.value = value;
    }
    
    /**
     * Use this value rather than name() as a key, since the two differ for packageName.
     */
    public String getValue() {
        return value;
    }
    
}
