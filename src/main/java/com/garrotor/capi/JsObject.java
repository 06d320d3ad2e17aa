/*
 * Named node with an optional parent link and an ordered list of members of any type; getMembers
 * returns the live list that addMember appends to.
 */
package com.garrotor.capi;

import java.util.ArrayList;
import java.util.List;

public class JsObject {

	private JsObject parent;
	private String name;
	
	private List<Object> members;

	public JsObject(JsObject parent, String name) {
		super();
		this.parent = parent;
		this.name = name;
		
		this.members = new ArrayList<Object>();
	}
	
	@Override
	public String toString(){
		// A root object prints its parent as "null".
		return "[JsObject] \"" + name + "\" (parent = " + (parent != null ? parent.name : "null") + ")";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Object> getMembers() {
		return members;
	}

	public JsObject getParent() {
		return parent;
	}

	public void setParent(JsObject parent) {
		this.parent = parent;
	}
	
	public void addMember(Object object){
		members.add(object);
	}
}
