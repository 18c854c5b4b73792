package net.symevan.bpm.data.xmlproxy.manager;

/**
 * Stand-in for the maker's bean registry: the id, name and class of a registered bean.
 */
public class EsbBean {

	private String id;
	private String name;
	private String clazz;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClazz() {
		return clazz;
	}

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}
}
