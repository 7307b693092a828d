/*
 * Stand-in for the server's class dictionary: %Dictionary.ClassDefinition, PropertyDefinition,
 * MethodDefinition, ParameterDefinition, QueryDefinition and their Compiled* counterparts, as
 * views of the class model (ClassModel); the *Definition views show a class as defined (a
 * definition saved or loaded and not compiled yet, ClassTools). Ids: a class's name; a member's
 * "<class>||<member>". The *Definition views show a class's own members, the Compiled* views
 * also the inherited ones (Origin = the class that defines them).
 */
package stubs.dbserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Method;
import stubs.dbserver.ClassModel.Prop;
import stubs.dbserver.ClassModel.Query;
import stubs.dbserver.ObjectSession.Obj;

final class Dictionary {

	private Dictionary() {
	}

	/** Fills o as the view of that id; null when the class or member does not exist. */
	static Obj view(ClassModel model, ClassDef dc, String id, Obj o) {
		boolean compiled = dc.shortName().startsWith("Compiled");
		String kind = compiled ? dc.shortName().substring("Compiled".length()) : dc.shortName().replace("Definition", "");
		Map<String, Object> v = o.values;
		if (kind.equals("Class")) {
			ClassDef t = compiled ? model.find(id) : ClassTools.definition(model, id);
			if (t == null) return null;
			o.id = id;
			v.put("Name", t.name);
			v.put("Super", String.join(",", t.supers));
			v.put("PrimarySuper", "~" + String.join("~", primaryChain(t)) + "~");
			v.put("ClassType", t.kind.equals(ClassModel.REGISTERED) || t.kind.equals(ClassModel.ABSTRACT) ? "" : t.kind);
			v.put("Abstract", t.kind.equals(ClassModel.ABSTRACT));
			// Final is always false, ProcedureBlock always true and Description always empty in
			// this stub, whereas the server's dictionary reports each class's own keywords and
			// description.
			v.put("Final", false);
			v.put("ProcedureBlock", true);
			v.put("Description", "");
			v.put("System", t.name.startsWith("%") ? "3" : "0");
			v.put("SqlTableName", t.isPersistent() ? t.shortName() : "");
			v.put("SqlSchemaName", t.isPersistent() ? t.schema() : "");
			return o;
		}
		int s = id.indexOf("||");
		ClassDef t = s < 0 ? null : compiled ? model.find(id.substring(0, s)) : ClassTools.definition(model, id.substring(0, s));
		if (t == null) return null;
		String member = id.substring(s + 2);
		List<String> names = names(t, kind, compiled);
		int seq = names.indexOf(member) + 1;
		if (seq == 0) return null;
		o.id = id;
		o.values.put("parent", new ObjectSession.Ref(model.find(compiled ? "%Dictionary.CompiledClass" : "%Dictionary.ClassDefinition"), t.name));
		v.put("Name", member);
		v.put("SequenceNumber", seq);
		v.put("Description", "");
		switch (kind) {
		case "Property": {
			Prop p = t.property(member);
			v.put("Origin", p.owner.name);
			v.put("Type", p.type);
			v.put("RuntimeType", p.wireType());
			v.put("Collection", p.collection);
			v.put("Cardinality", p.cardinality);
			v.put("Inverse", p.inverse);
			v.put("Relationship", p.isRelationship());
			v.put("Required", p.required);
			break;
		}
		case "Method": {
			Method m = t.method(member);
			v.put("Origin", m.owner.name);
			v.put("ClassMethod", m.isStatic);
			v.put("ServerOnly", m.serverOnly);
			v.put("ReturnType", m.returnType);
			v.put("FormalSpec", m.formalSpec());
			break;
		}
		case "Parameter":
			v.put("Origin", origin(t, member));
			v.put("Default", t.allParams().get(member));
			v.put("Type", "");
			break;
		default: {
			Query q = t.query(member);
			StringBuilder spec = new StringBuilder();
			for (int i = 1; i <= q.nParams; i++) spec.append(i > 1 ? "," : "").append("p").append(i).append(":%Library.String");
			v.put("Origin", q.owner.name);
			v.put("SqlQuery", q.sql);
			v.put("FormalSpec", spec.toString());
			v.put("Type", "%Library.SQLQuery");
		}
		}
		return o;
	}

	/** Member names of the list property p (Properties, Methods, Parameters, Queries) of a class view. */
	static List<String> members(ClassModel model, Obj o, Prop p) {
		boolean compiled = o.cls.shortName().startsWith("Compiled");
		ClassDef t = compiled ? model.find(o.id) : ClassTools.definition(model, o.id);
		String kind = p.typeClass().shortName().replace("Definition", "").replace("Compiled", "");
		return t == null ? List.of() : names(t, kind, compiled);
	}

	private static List<String> names(ClassDef t, String kind, boolean compiled) {
		List<String> r = new ArrayList<>();
		switch (kind) {
		case "Property":
			for (Prop p : compiled ? t.allProperties() : t.props) r.add(p.name);
			break;
		case "Method":
			for (Method m : compiled ? t.allMethods() : t.methods) r.add(m.name);
			break;
		case "Parameter":
			r.addAll(compiled ? t.allParams().keySet() : t.params.keySet());
			break;
		default:
			for (Query q : compiled ? t.allQueries() : t.queries) r.add(q.name);
		}
		return r;
	}

	private static List<String> primaryChain(ClassDef t) {
		List<String> r = new ArrayList<>();
		for (ClassDef c = t; c != null; c = c.superClasses().isEmpty() ? null : c.superClasses().get(0)) r.add(c.name);
		return r;
	}

	private static String origin(ClassDef t, String param) {
		if (t.params.containsKey(param)) return t.name;
		for (ClassDef s : t.superClasses()) if (s.allParams().containsKey(param)) return origin(s, param);
		return t.name;
	}
}
