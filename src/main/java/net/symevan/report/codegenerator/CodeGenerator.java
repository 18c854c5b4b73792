/*
 * Renders a FreeMarker template, loaded from the classpath package of this class, into an output
 * file. configurate must run first: it builds the Configuration and stores the named template, or
 * CodeTemplate.ftl when the name is null or empty. generate then opens a writer on the target
 * path, creating missing parent directories, feeds the root map through the template and closes
 * the writer. Load, write and template failures are rethrown as unchecked exceptions of this
 * package, since no method declares them.
 */
package net.symevan.report.codegenerator;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 代码生成器
 */
public class CodeGenerator {
    
    /**
     * freemarker的配置
     */
    private Configuration cfg;
    
    /**
     * 代码生成的模板
     */
    private Template template;
    
    private static Log log = LogFactory.getLog(CodeGenerator.class);
    
    
    /**
     * 配置代码生成器
     * @param templateFile 代码生成器使用的模板
     */
    public CodeGenerator configurate(String templateFile) {
        log.info("Initializing the code generator!");
        cfg = new  Configuration();
        // With an empty prefix, template names resolve relative to this class's own package, the
        // same place getDefaultTemplatePath looks for CodeTemplate.ftl.
        cfg.setClassForTemplateLoading(CodeGenerator.class ,"");
        /**
         * 配置模板
         */
        try {
            if (templateFile != null && ! "".equals(templateFile))
                template = cfg.getTemplate(templateFile);
            else
                template = cfg.getTemplate("CodeTemplate.ftl");
        } catch (IOException e) {
            throw new NotFoundCodeTemplateException("Exception loading the report template(CodeTemplate.ftl)!", e);
        }
        
        log.info("Initialized the code generator!");
        // Returning this lets a caller chain calls, e.g. new
        // CodeGenerator().configurate(null).generate(root, path).
        return this;
    }
    
    /**
     * 配制完成io writer
     */
    private PrintWriter configWriter(String outputFileName) {
        try {
            // The parent directory is the text up to and including the last '/', e.g.
            // "out/a/B.java" gives "out/a/". Only '/' is searched, not the platform separator, and
            // a name with no '/' gives an empty parent.
            int index = outputFileName.lastIndexOf("/");
            String parent = outputFileName.substring(0, index + 1);
            File file = new File(parent);
            if (! file.exists()) {
                file.mkdirs();
            }
            // The false flag truncates an existing file instead of appending to it.
            return new PrintWriter(new BufferedOutputStream(new FileOutputStream(outputFileName, false)));
        } catch (FileNotFoundException e) {
            throw new CodeGeneratorException("Not initialized the output path of the code");
        }
    }
    
    /**
     * 代码生成
     * @param root 保存参数
     * @param outputFileName 输出路径及文件名
     */
    public void generate(Map<String, ?> root, String outputFileName){
        // template is set only by configurate, so calling generate before it fails at once without
        // touching the file system.
        if (template != null) {
            PrintWriter filewriter = configWriter(outputFileName);
            if (filewriter != null) {
                try {
                    template.process(root, filewriter);
                    // The flush pushes the buffered output to the file before the finally block
                    // closes the writer, which happens whether or not processing failed.
                    filewriter.flush();
                } catch (IOException e) {
                    throw new GeneratedCodeException("Writing the code error!", e);
                } catch (TemplateException templateException) {
                    throw new GeneratedCodeException(templateException.getMessage(), templateException);
                } finally {
                    filewriter.close();
                }
                
            } else {
                throw new CodeGeneratorException("Not output code, no writer!");
            }
        } else {
            throw new GeneratedCodeException("Not initialized the report generator or the report generator initializing is false!");
        }
    }

    /**
     * 获取缺省代码模板所在的目录路径
     */
    public static String getDefaultTemplatePath() {
        // CodeTemplate.ftl must sit beside this class. The slash before a drive letter is
        // dropped, e.g. "/C:/x/net/B/CodeTemplate.ftl" gives "C:/x/net/B", and "/x/net/B/..."
        // gives "/x/net/B".
        URL url = CodeGenerator.class.getResource("CodeTemplate.ftl");
        // If CodeTemplate.ftl is not on the classpath beside the class, getResource returns null
        // and this line throws NullPointerException.
        String path = url.getPath();
        path = path.substring(path.matches("/[A-Za-z]:/.*") ? 1 : 0,path.lastIndexOf("/"));
        return path;
    }
}
