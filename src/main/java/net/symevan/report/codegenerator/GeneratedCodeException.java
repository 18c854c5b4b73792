/*
 * Unchecked error raised when a loaded template cannot be written or processed, or when generate
 * runs before configurate; constructors only pass arguments up.
 */
package net.symevan.report.codegenerator;

/**
 * 代码生成异常
 */
public class GeneratedCodeException extends CodeGeneratorException {

    public GeneratedCodeException() {
    }

    public GeneratedCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public GeneratedCodeException(String message) {
        super(message);
    }

    public GeneratedCodeException(Throwable cause) {
        super(cause);
    }

}
