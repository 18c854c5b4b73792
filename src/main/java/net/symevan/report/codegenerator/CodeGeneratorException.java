/*
 * Unchecked exception type whose constructors only pass an optional message and cause on to
 * RuntimeException, so callers need not declare it.
 */
package net.symevan.report.codegenerator;

/**
 * 代码生成器异常
 */
public class CodeGeneratorException extends RuntimeException {

	public CodeGeneratorException() {
	}

	public CodeGeneratorException(String message, Throwable cause) {
		super(message, cause);
	}

	public CodeGeneratorException(String message) {
		super(message);
	}

	public CodeGeneratorException(Throwable cause) {
		super(cause);
	}

}
