/*
 * Writes each template map to a source file at the path ReportUtil gives for its class and report,
 * then compiles the files one by one through javac's Main class. The compiler class is looked up
 * once, when the nested Lazy class is first used: first from the bootstrap loader, then from the
 * JDK's tools.jar. Compilation succeeds only when every file returns exit status 0.
 */
package net.symevan.report.define.report.support;

import com.sun.tools.javac.Main;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.symevan.report.codegenerator.CodeTemplateMetadata;
import net.symevan.report.define.report.codegenerator.Handler;
import net.symevan.report.define.report.codegenerator.ReportCodeGenerator;
import net.symevan.report.engine.report.util.ReportUtil;

public class HandlerImpl  implements Handler {

	private static boolean ver15 = true;

	private boolean compile15(String[] files){
		if (files.length==0)
			return true;
		return compile15(Arrays.asList(files));		
	}
	
	/**
	 * An empty list counts as success without touching the compiler.
	 */
	private boolean compile15(List<String> files){
		if (files.size() == 0)
			return true;
		Main javac;
		try {
			// If Lazy found no compiler class, compilerClass is null and this call throws, so
			// compilation reports false.
			javac = (Main) Lazy.compilerClass.newInstance();
		} catch (Throwable e) {
			return false;
		}
		String[] args;
		TreeSet<Integer> rs = new TreeSet<Integer>();
		for (String file : files) {
			args = new String[3];
			args[0] = "-classpath";
			// Each file gets its own javac run. Its classpath is the working directory, the JVM's
			// classpath, ReportUtil's classes path and basicdata-1.0.jar under its lib path.
			args[1] = "." + File.pathSeparator + System.getProperty("java.class.path") + File.pathSeparator
					+ ReportUtil.getClassesPath() + File.pathSeparator
					+ ReportUtil.getLibPath() + "/basicdata-1.0.jar";
			args[2] = file;
			rs.add(Main.compile(args));
		}
		// The set holds each distinct exit status, so codes 0, 1, 0 leave {0, 1} and give false,
		// while all zeros leave {0} and give true.
		if (rs.size() == 1 && rs.first() == 0)
			return true;
		return false;
	}

	private boolean compile15(File[] files){
		List<String> filelist = new ArrayList<String>();
		for (int i=0;i<files.length;i++){
			filelist.add(files[i].getPath());
		}
		return compile15(filelist);
	}
	@Override
	public boolean compileReportSourceCode(File[] files) {
		return compile15(files);
	}

	@Override
	public boolean compileReportSourceCode(List<String> files) {
		return compile15(files);
	}

	@Override
	public boolean compileReportSourceCode(String[] files) {
		return compile15(files);
	}
	@Override
	public String generateReportSourceCode(Map<String, ?> root,
			ReportCodeGenerator gen) {
		// A null map is rejected, while an empty map yields no file and returns null.
		if (root == null)
			throw new IllegalArgumentException();
		if (root.isEmpty())
			return null;
		String clazz = (String) root.get(CodeTemplateMetadata.className.getValue());
		// The class name stored by the parser picks the output path, which is returned for
		// compiling.
		String fileName = ReportUtil.getFilePathForClass(clazz, gen.getReportId());
		gen.generate(root, fileName);
		return fileName;
	}

	@Override
	public List<String> generateReportSourceCode(List<Map<String, ?>> roots,
			ReportCodeGenerator gen) {
		if (roots == null)
			throw new IllegalArgumentException();
		List<String> files = new ArrayList<String>();
		for (Map<String, ?> root : roots) {
			String file = generateReportSourceCode(root, gen);
			// Empty maps produce no entry, so the list can be shorter than the input.
			if (file != null)
				files.add(file);
		}
		return files;
	}
	static class Lazy{
		private static final String defaultJavaCompilerName =
		        "com.sun.tools.javac.Main";
		private static final String defaultToolsLocation[] = {
        "lib",
        "tools.jar"
		};
		static final Class<? extends Main> compilerClass;
		static {
			// Stays null if any lookup step fails, since every Throwable is swallowed here.
			Class<? extends Main> c = null;
			try {
				c = findClass().asSubclass(Main.class);
			} catch (Throwable e) {
			}
			compilerClass = c;
		}
		private static Class<?> enableAsserts(Class<?> cls) {
        try {
            ClassLoader  cl = cls.getClassLoader();
            if (cl != null) {  // beware of null
            	//开启断言编译，检测断言
                cl.setPackageAssertionStatus("com.sun.tools.javac", true);
            }
        } catch (SecurityException ex) {}
        return cls;
    }
    private static Class<?> findClass()
        throws MalformedURLException, ClassNotFoundException
    {
        try {
            return enableAsserts(
                 (Class.forName(defaultJavaCompilerName, false, null))
            );
        } catch (ClassNotFoundException ex) {
            // fall back to the JDK's lib/tools.jar
            File file = new File(System.getProperty("java.home"));
            // When java.home points at the JRE inside a JDK, its parent is used, and the loop
            // below builds <JDK>/lib/tools.jar from it.
            if (file.getName().equalsIgnoreCase("jre"))
                file = file.getParentFile();
            for (String name: defaultToolsLocation)
                file = new File(file, name);
            URL[] urls = {file.toURI().toURL()};
            ClassLoader cl = URLClassLoader.newInstance(urls);
            cl.setPackageAssertionStatus("com.sun.tools.javac", true);
            return Class.forName(defaultJavaCompilerName, false, cl);
        }
    }
	}
}
