/*
 * Holds a page's HTML source and, after applying queued UpdateTasks, writes it out twice: once as
 * the edited design HTML and once as a JSP in which formula cells become ww:property tags. Callers
 * fill the id-to-position map and queue tasks. flush then reparses the stored html, takes the
 * first table, lets each task edit that table's nodes, and splices the table back into the page
 * text. build records the modification time that flush passes to HtmlFileUtil.
 */
package net.symevan.report.define.designer.persistence;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.symevan.common.logging.Log;
import net.symevan.common.logging.LogFactory;
import net.symevan.report.define.designer.utils.HtmlFileUtil;

import org.htmlparser.Parser;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.lexer.Lexer;
import org.htmlparser.lexer.Page;
import org.htmlparser.nodes.TextNode;
import org.htmlparser.tags.TableColumn;
import org.htmlparser.tags.TableRow;
import org.htmlparser.tags.TableTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class Persistor {

    // 原始的html 代码
    private String html;

    private String fileName;

    /**
     * Modification time last seen for the design file; flush refreshes it after each write.
     */
    private long lastModified;

    private Parser parser;

    // key id 值为对应控件在TableTag 中坐标
    private Map<String, int[]> position = new HashMap<String, int[]>();

    /**
     * Tasks run in insertion order on every flush, and flush does not empty this list.
     */
    private List<UpdateTask> batchUpdate = new ArrayList<UpdateTask>();

    /**
     * First table of the page as parsed by the latest flush; it is null before any flush.
     */
    private TableTag table;
    
    /**
     * Page directive and ww tag-library declaration, prepended only to the runtime JSP output.
     */
    public static String jsptop="<%@ page contentType=\"text/html; charset=UTF-8\"%>"+
								"  <%@ taglib uri=\"/struts-tags\" prefix=\"ww\"%>";

    private static final Log logger = LogFactory.getLog("bpm", Persistor.class);

    public Persistor(String html, String fileName) {
        this.html = html;
        this.fileName = fileName;
    }

    /**
     * 表达式没解析前刷新
     */
    public void flush(){
    	
    }
    /**
     * 解析模式  更新到文本,更新jsp
     */
    public void flush(String fileName,String runtimeName) {
        // The constructor creates no parser, so flush makes one when build has not run.
        if (parser == null) {
            parser = new Parser();
        }
        try {
            // Reparsing the stored html on each flush gives tasks fresh nodes that include all
            // earlier saved edits.
            parser.setInputHTML(html);
            table = ((TableTag) parser.extractAllNodesThatMatch(new TagNameFilter("table")).elementAt(0));
            for (UpdateTask aTask : batchUpdate) {
                // Tasks reach the table and the position map through this persistor, so it must be
                // set before doUpdate runs.
                aTask.setPersistor(this);
                aTask.doUpdate();
            }
            StringBuffer src = new StringBuffer();
            // The page keeps the unedited source. Node edits appear only through table.toHtml,
            // which replaces the span from the table's start to the end of its closing tag.
            parser.getLexer().getPage().getText(src);
            // A page without a table is written as it is.
            if (table != null) {
                src.replace(table.getStartPosition(), table.getEndTag().getEndPosition(), table.toHtml());
            }
            // The design html is captured here, before the formula pass, so the saved html carries
            // no property tags.
            html = src.toString();
            
            StringBuffer rsrc=new StringBuffer();
            // Each cell with a non-empty theoremexpression attribute gets a ww:property tag that
            // shows the formula's value.
            for(int k=0; table!=null && k<table.getRows().length; k++){
				TableRow row = table.getRow(k);
				for(int c=0; c<row.getColumnCount(); c++){
					TableColumn column=row.getColumns()[c];
					String expression=column.getAttribute("theoremexpression");
					if(expression!=null&&!expression.equals("")){
						// Quotes and backslashes in the formula are escaped for the JSP attribute.
						String property="<ww:property value=\""+expression.replace("\\", "\\\\").replace("\"", "\\\"")+"\"/>";
						// A cell with no children gets the tag as its only child. A cell whose
						// first child is text has that text replaced. Otherwise the tag is placed
						// before the existing first child.
						if(column.getChildren()==null){
							column.setChildren(new NodeList(new TextNode(property)));
						}else if(column.getChildren().elementAt(0) instanceof TextNode){
							column.getChildren().elementAt(0).setText(property);
						}else{
							column.getChildren().prepend(new TextNode(property));
						}
					}
				}
            }
            // The same splice as above, now with the formula tags in place, builds the runtime
            // page body.
            parser.getLexer().getPage().getText(rsrc);
            if (table != null) {
                rsrc.replace(table.getStartPosition(), table.getEndTag().getEndPosition(), table.toHtml());
            }
            // Both branches write the same two files; they differ only in whether lastModified is
            // refreshed before or after the JSP is written.
            if (HtmlFileUtil.isCanWrite(fileName, lastModified )) {
                HtmlFileUtil.outputHTML(html, fileName);
                lastModified = HtmlFileUtil.getLastModified(fileName);
                HtmlFileUtil.outputHTML(jsptop+rsrc.toString(),runtimeName);
            } else {
                HtmlFileUtil.outputHTML(html, fileName);
                HtmlFileUtil.outputHTML(jsptop+rsrc.toString(),runtimeName);
                lastModified = HtmlFileUtil.getLastModified(fileName);
            }
        } catch (ParserException e) {
            // Parse and I/O failures surface as IllegalStateException naming the design file.
            throw new IllegalStateException("can't save " + fileName, e);
        } catch (IOException e) {
            throw new IllegalStateException("can't save " + fileName, e);
        }

    }
    

    /**
     * Starts a new parser and, when a file name is known, records that file's current modification
     * time.
     */
    public void build() {
        parser = new Parser();
        if (fileName != null) {
            lastModified = HtmlFileUtil.getLastModified(fileName);
        }
    }

    public void fdtbuild(String formurl) {
        parser = new Parser();
        lastModified = HtmlFileUtil.getLastModified(formurl);
    }

    /**
     * 增加更新任务
     * 
     * @param task
     */
    public void addBatchUpdate(UpdateTask task) {
        batchUpdate.add(task);
    }

    /**
     * Matches ids with equals; a null id matches nothing.
     */
    public boolean containsTask(String id) {
        if (id == null) {
            return false;
        }
        for (UpdateTask aTask : batchUpdate) {
            if (id.equals(aTask.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first queued task with an equal id, or null for a null or unknown id.
     */
    public UpdateTask getUpdateTaskById(String id) {
        if (id == null) {
            return null;
        }
        for (UpdateTask aTask : batchUpdate) {
            if (id.equals(aTask.getId())) {
                return aTask;
            }
        }
        return null;
    }

    public TableTag getTable() {
        return table;
    }

    /**
     * Returns the live map, so entries the caller adds are what tasks read during flush.
     */
    public Map<String, int[]> getPosition() {
        return position;
    }

    public void setPosition(Map<String, int[]> position) {
        this.position = position;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public List<UpdateTask> getBatchUpdate() {
        return batchUpdate;
    }

    public void setBatchUpdate(List<UpdateTask> batchUpdate) {
        this.batchUpdate = batchUpdate;
    }

    public void genJsp() {
    }
    
    /**
     * Reads a template file as UTF-8, parses it once through a Page and again through
     * setInputHTML, and prints the first table from the second parse.
     */
    public static void main(String[] args){
    	try {
    		StringBuffer sb=new StringBuffer();
    		FileInputStream fin=new FileInputStream(new File("D:\\cvs\\ReportEngine\\src\\main\\webapp\\templates\\business.jsp")) ;
    		BufferedReader reader = new BufferedReader(new InputStreamReader(fin,"UTF-8"));
    		
    		String tempStr = "";
    		while ((tempStr = reader.readLine()) != null) {
    			sb.append(tempStr).append("\n");
    		}
    		InputStream stream = null;
    		stream = new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
    		Page page = new Page(stream, "UTF-8");
    		Parser parser = new Parser(new Lexer(page));
    		stream.close();
    		TableTag table = (TableTag) parser.extractAllNodesThatMatch(
                    new TagNameFilter("table")).elementAt(0);
    		
    		table.setAttribute("colsWidth", "199");
    		StringBuffer src = new StringBuffer();
    		page.getText(src);
    		int start=table.getStartPosition();
    		int end=table.getEndTag().getEndPosition();
    		
    		StringBuffer tableSrc= new StringBuffer();
    		page.getText(tableSrc,start,end);
    		
    		
    		Parser parser1 = new Parser();
    		parser1.setInputHTML(sb.toString());
    		TableTag table1= ((TableTag) parser1.extractAllNodesThatMatch(new TagNameFilter("table")).elementAt(0));
    		
    		parser1.getLexer().getPage().getText(src);
    		System.out.println(table1.toHtml());
    		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserException e) {
			e.printStackTrace();
		}
    	
    }
}
