/*
 * Maps one row of table TC_TABLECODEINFO, keyed by the pair CLASSID and TABLEID, onto a bean of
 * six string properties. The mapping is declared twice: JPA annotations on the getters, and
 * setupFields, which registers each property with its column, the table name and both key columns
 * with the DAO base class. Each setter reports the change through firePropertyChange before
 * storing the new value.
 */
package net.symevan.report.engine.report.util;

import java.io.Serializable;
import java.sql.Connection;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import net.symevan.j2ee.dao.DAO;
import net.symevan.j2ee.dao.DAOException;

@Entity
@Table(name = "TC_TABLECODEINFO")
public class TcTablecodeinfoDAO extends DAO implements Serializable {

	private String tableid;
	private String classid;
	private String classname;
	private String cname;
	private String ename;
	private String sourcecode;

	@Column(name = "SOURCECODE")
	public String getSourcecode() {
		return this.sourcecode;
	}

	public void setSourcecode(String _sourceCode) {
		// The old value is read before the assignment below, so listeners receive both the
		// previous and the new value; swapping the two lines would report the new value twice.
		firePropertyChange("sourcecode", this.sourcecode, _sourceCode);
		this.sourcecode = _sourceCode;
	}

	@Column(name = "CNAME")
	public String getCname() {
		return this.cname;
	}

	public void setCname(String _cname) {
		firePropertyChange("cname", this.cname, _cname);
		this.cname = _cname;
	}

	@Column(name = "ENAME")
	public String getEname() {
		return this.ename;
	}

	public void setEname(String _ename) {
		firePropertyChange("ename", this.ename, _ename);
		this.ename = _ename;
	}

	/**
	 * Together with getClassid this marks a two-column key, matching the two addKey calls in
	 * setupFields.
	 */
	@Id
	@Column(name = "TABLEID")
	public String getTableid() {
		return this.tableid;
	}

	public void setTableid(String _tableid) {
		firePropertyChange("tableid", this.tableid, _tableid);
		this.tableid = _tableid;
	}

	@Id
	@Column(name = "CLASSID")
	public String getClassid() {
		return this.classid;
	}

	public void setClassid(String _classid) {
		firePropertyChange("classid", this.classid, _classid);
		this.classid = _classid;
	}

	@Column(name = "CLASSNAME")
	public String getClassname() {
		return this.classname;
	}

	public void setClassname(String _classname) {
		firePropertyChange("classname", this.classname, _classname);
		this.classname = _classname;
	}

	protected void setupFields() throws DAOException {
		addField("tableid", "TABLEID");
		addField("classid", "CLASSID");
		addField("classname", "CLASSNAME");
		addField("cname", "CNAME");
		addField("ename", "ENAME");
		addField("sourcecode", "SOURCECODE");
		setTableName("TC_TABLECODEINFO");
		addKey("CLASSID");
		addKey("TABLEID");
	}

	public TcTablecodeinfoDAO(Connection conn) {
		super(conn);
	}

	public TcTablecodeinfoDAO() {
	}

}
