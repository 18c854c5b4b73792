package net.symevan.report.define.designer.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A designer request: the ids of the objects it names, the method (get or update), the type of
 * accessor, and the parameters to set, keyed by OGNL property path. Struts binds it from the HTTP
 * parameters accessorRequest.id, .method, .type and .parameters['path'].
 */
public class AccessorRequest {

	private List<String> id = new ArrayList<String>();

	private String method;

	private String type;

	private Map<String, String> parameters = new HashMap<String, String>();

	public List<String> getId() {
		return id;
	}

	public void setId(List<String> id) {
		this.id = id;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}
}
