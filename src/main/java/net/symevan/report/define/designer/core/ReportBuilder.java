/*
 * Turns a report's HTML text into a Report. The constructors encode the text as UTF-8 and wrap it
 * in an htmlparser Page. build parses that page into a Report and creates a Persistor from the
 * same raw HTML and file name. It then copies the table's position into the persistor before
 * attaching the persistor to the report.
 */
package net.symevan.report.define.designer.core;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import net.symevan.esb.Ognl;
import net.symevan.esb.OgnlException;
import net.symevan.report.define.designer.define.Cell;
import net.symevan.report.define.designer.define.Report;
import net.symevan.report.define.designer.persistence.Persistor;

import org.htmlparser.Parser;
import org.htmlparser.lexer.Lexer;
import org.htmlparser.lexer.Page;

public class ReportBuilder {
	private static final String DEFAULT_CHARSET = "utf-8";
	private Page page;
	private String html;
	private String fileName;
	
	/**
	 * This constructor leaves fileName null: the persistor then has no file to date.
	 */
	public ReportBuilder(String html){
		this.html = html;
		InputStream stream = null;
		try {
			// If encoding or closing fails, the trace is printed and page stays null.
			stream = new ByteArrayInputStream(html.getBytes(ReportBuilder.DEFAULT_CHARSET));
			page = new Page(stream,ReportBuilder.DEFAULT_CHARSET);
			stream.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Same as the one-argument constructor, but keeps fileName for the Persistor.
	 */
	public ReportBuilder(String html,String fileName){
		this.html = html;
		this.fileName = fileName;
		InputStream stream = null;
		try {
			stream = new ByteArrayInputStream(html.getBytes(ReportBuilder.DEFAULT_CHARSET));
			page = new Page(stream,ReportBuilder.DEFAULT_CHARSET);
			stream.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	public Report build(){
		Report report = new Report();
		// The report is built from the parser alone, so null is passed as the input object.
		report.build(null, new Parser(new Lexer(page)));
		
		Persistor persistor = new Persistor(html,fileName);
		persistor.build();
		// The position of a table built by report.build is copied only after persistor.build().
		if (report.getTable() != null) {
			persistor.setPosition(report.getTable().getPosition());
		}
		report.setPersistor(persistor);
		return report;
	}
	
	/**
	 * Reads a local HTML file line by line with the platform default charset, joining the lines
	 * without line breaks. It then builds the report, evaluates an OGNL path on the first cell,
	 * and prints the JSON of the first cell's attribute.
	 */
	public static void main(String[] args) {
		try {
			StringBuffer sb = new StringBuffer();
			FileInputStream fin = new FileInputStream(new File("D:\\work\\learn\\HTMLBACKUP\\current\\HTML\\classes\\a.html"));
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
			String tempStr ;
			while((tempStr = reader.readLine())!= null){
				sb.append(tempStr);
			}
			reader.close();
			
			ReportBuilder builder = new ReportBuilder(sb.toString());
			Report report = builder.build();
			String str = (String)Ognl.getValue("cellAttribute.datatype.NumberType.scale", Ognl.createDefaultContext(report.getTable().getCellData()[0][0]), report.getTable().getCellData()[0][0], String.class);
			String json = Obj2json.obj2json("cellAttribute", ((Cell)(report.getTable().getCellData()[0][0])).getCellAttribute());
			System.out.println(json);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OgnlException e) {
			e.printStackTrace();
		}
	}
}
