/*
 * Raised by CodeGenerator.configurate when FreeMarker cannot load the requested or default
 * template, wrapping the IOException; each constructor only passes its arguments up.
 */
package net.symevan.report.codegenerator;

/**
 * 没有找到代码生成的模板文件
 */
public class NotFoundCodeTemplateException extends CodeGeneratorException {

    public NotFoundCodeTemplateException() {
    }

    public NotFoundCodeTemplateException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotFoundCodeTemplateException(String message) {
        super(message);
    }

    public NotFoundCodeTemplateException(Throwable cause) {
        super(cause);
    }

}
