/*
 * Stand-in for the server's class definition texts, as %SYSTEM.OBJ Export, ExportCDL, Load and
 * LoadDir read and write them:
 * - the definition format: the lines of classes.def (class, prop, method, query, param), which
 *   Export writes and Load reads back unchanged;
 * - CDL, the text the client's CDL generator (cache.CacheClassGenerator.createCDLGenerator) writes:
 *       create class <Name>{
 *       	classtype = persistent;              (or serial, datatype; "abstract;" for abstract)
 *       	super = <Super>,<Super>;
 *       	parameter <NAME> { default = "<value>"; not final; }
 *       	attribute <Name> {  type = <Type> ; }  (then optional "; required", "; cardinality = many",
 *       	                                         "; inverse = <Prop>"; "array attribute" or a
 *       	                                         "(CLASSNAME=1)" after the type are read as the type)
 *       	method <Name> { returntype = <Type>; formalspec = a:<Type>,b:<Type>=1; classmethod; }
 *       }
 *   ExportCDL writes this; its methods carry no code (the stand-in runs none).
 * A class read from CDL or from the dictionary gets its property slots (ii jj kk) after those of
 * its supers: ii from 4 (2 for a serial class), kk from 3 (2), one per property in order.
 */
package stubs.dbserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.dbserver.ClassModel.Arg;
import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Method;
import stubs.dbserver.ClassModel.Prop;
import stubs.dbserver.ClassModel.Query;

final class ClassText {

	private static final Pattern CREATE = Pattern.compile("create\\s+class\\s+([\\w.%]+)\\s*\\{");
	private static final Pattern SETTING = Pattern.compile("(\\w+)\\s*=\\s*([^;]*?)\\s*;");
	private static final Pattern MEMBER = Pattern.compile("((?:array\\s+|list\\s+)?attribute|parameter|method)\\s+([\\w%]+)\\s*\\{(.*)\\}\\s*;?");

	private ClassText() {
	}

	/** A class in the definition format (the lines of classes.def). */
	static String definition(ClassDef c) {
		StringBuilder b = new StringBuilder("class ").append(c.name).append(' ').append(c.kind).append(' ')
				.append(c.supers.isEmpty() ? "-" : String.join(",", c.supers)).append(' ').append(c.java).append('\n');
		for (Prop p : c.props) {
			b.append("prop ").append(p.name).append(' ').append(p.type).append(' ').append(p.ii).append(' ').append(p.jj)
					.append(' ').append(p.kk);
			if (p.isRelationship()) b.append(" cardinality=").append(p.cardinality).append(" inverse=").append(p.inverse);
			if (p.required) b.append(" required=1");
			b.append('\n');
		}
		for (Method m : c.methods) {
			b.append("method ").append(m.name).append(' ').append(m.returnsValue() ? m.returnType : "-").append(' ');
			b.append(m.isStatic && m.serverOnly ? "static,serveronly" : m.isStatic ? "static" : m.serverOnly ? "serveronly" : "-");
			for (Arg a : m.args) {
				b.append(' ').append(a.name).append(':').append(a.type);
				if (a.defaultValue != null) b.append('=').append(a.defaultValue);
				if (a.byRef) b.append('&');
			}
			b.append('\n');
		}
		for (Query q : c.queries) b.append("query ").append(q.name).append(' ').append(q.sql).append('\n');
		for (Map.Entry<String, String> p : c.params.entrySet()) b.append("param ").append(p.getKey()).append(' ').append(p.getValue()).append('\n');
		return b.toString();
	}

	/** A class in CDL. */
	static String cdl(ClassDef c) {
		StringBuilder b = new StringBuilder("create class ").append(c.name).append("{\n");
		if (c.kind.equals(ClassModel.ABSTRACT)) b.append("\tabstract;\n");
		else if (!c.kind.equals(ClassModel.REGISTERED)) b.append("\tclasstype = ").append(c.kind).append(";\n");
		if (!c.supers.isEmpty()) b.append("\tsuper = ").append(String.join(",", c.supers)).append(";\n");
		if (!c.java.equals(c.packageName())) b.append("\tparameter JAVAPACKAGE { default = \"").append(c.java).append("\"; not final; }\n");
		for (Map.Entry<String, String> p : c.params.entrySet()) {
			b.append("\tparameter ").append(p.getKey()).append(" { default = \"").append(p.getValue()).append("\"; not final; }\n");
		}
		for (Prop p : c.props) {
			b.append("\tattribute ").append(p.name).append(" {  type = ").append(p.type);
			if (p.required) b.append(" ; required");
			if (p.isRelationship()) b.append(" ; cardinality = ").append(p.cardinality).append(" ; inverse = ").append(p.inverse);
			b.append(" ; }\n");
		}
		for (Method m : c.methods) {
			b.append("\tmethod ").append(m.name).append(" { ");
			if (m.returnsValue()) b.append("returntype = ").append(m.returnType).append("; ");
			if (!m.args.isEmpty()) b.append("formalspec = ").append(m.formalSpec()).append("; ");
			if (m.isStatic) b.append("classmethod; ");
			b.append("}\n");
		}
		return b.append("}\n").toString();
	}

	/** The classes of a text in either format (CDL when it has "create class"), not yet in the model. */
	static List<ClassDef> parse(ClassModel model, String text, String source) throws IOException {
		if (!CREATE.matcher(text).find()) return model.parse(new BufferedReader(new StringReader(text)), source);
		List<ClassDef> r = new ArrayList<>();
		Builder cls = null;
		int n = 0;
		for (String line : text.split("\r?\n")) {
			n++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("//")) continue;
			Matcher m = CREATE.matcher(line);
			Matcher member = MEMBER.matcher(line);
			if (m.lookingAt()) {
				cls = new Builder(m.group(1));
			} else if (cls == null) {
				throw new IOException(source + " line " + n + ": text before \"create class\"");
			} else if (line.equals("}")) {
				r.add(model.parse(new BufferedReader(new StringReader(cls.text(model, r))), source).get(0));
				cls = null;
			} else if (member.matches()) {
				Map<String, String> s = settings(member.group(3));
				String name = member.group(2);
				if (member.group(1).equals("parameter")) {
					cls.params.put(name, s.getOrDefault("default", "").replaceAll("^\"|\"$", ""));
				} else if (member.group(1).equals("method")) {
					cls.methods.add(new String[] {name, s.getOrDefault("returntype", "-"), s.containsKey("classmethod") ? "static" : "-",
							s.getOrDefault("formalspec", "")});
				} else {
					String type = s.getOrDefault("type", "%Library.String").replaceAll("\\(.*\\)$", "").trim();
					StringBuilder p = new StringBuilder(name).append(' ').append(type);
					if (s.containsKey("cardinality")) p.append(" cardinality=").append(s.get("cardinality")).append(" inverse=").append(s.get("inverse"));
					if (s.containsKey("required")) p.append(" required=1");
					cls.props.add(p.toString());
				}
			} else if (line.equals("abstract;")) {
				cls.kind = ClassModel.ABSTRACT;
			} else {
				Map<String, String> s = settings(line);
				if (s.containsKey("classtype")) cls.kind = s.get("classtype");
				else if (s.containsKey("super")) cls.supers = s.get("super").replace(" ", "");
				else throw new IOException(source + " line " + n + ": cannot read \"" + line + "\"");
			}
		}
		if (cls != null) throw new IOException(source + ": class " + cls.name + " is not closed by '}'");
		return r;
	}

	/** "a = b; flag; c = d" as a map (a flag maps to ""). */
	private static Map<String, String> settings(String s) {
		Map<String, String> r = new LinkedHashMap<>();
		for (String part : (s.trim() + ";").split(";")) {
			part = part.trim();
			if (part.isEmpty()) continue;
			Matcher m = SETTING.matcher(part + ";");
			if (m.matches()) r.put(m.group(1).toLowerCase(), m.group(2));
			else r.put(part.toLowerCase(), "");
		}
		return r;
	}

	/** A class being read: turned into definition lines once its supers are known. */
	static final class Builder {
		final String name;
		String kind = ClassModel.REGISTERED, supers = "";
		/** "Name Type [key=value ...]" */
		final List<String> props = new ArrayList<>();
		/** {name, return type or '-', flags, formal spec} */
		final List<String[]> methods = new ArrayList<>();
		final Map<String, String> params = new LinkedHashMap<>();

		Builder(String name) {
			this.name = name;
		}

		/** The class in the definition format; its supers are looked up among done, then in the model. */
		String text(ClassModel model, List<ClassDef> done) {
			if (kind.isEmpty()) kind = ClassModel.REGISTERED;
			if (supers.isEmpty()) {
				supers = kind.equals(ClassModel.PERSISTENT) ? "%Library.Persistent" : kind.equals(ClassModel.SERIAL) ? "%Library.SerialObject"
						: kind.equals(ClassModel.DATATYPE) ? "-" : "%Library.RegisteredObject";
			}
			int ii = kind.equals(ClassModel.SERIAL) ? 2 : 4, kk = kind.equals(ClassModel.SERIAL) ? 2 : 3;
			for (String s : supers.split(",")) {
				ClassDef sc = null;
				for (ClassDef d : done) if (d.name.equals(s)) sc = d;
				if (sc == null) sc = model.find(s);
				if (sc == null) continue;
				for (Prop p : sc.allProperties()) {
					ii = Math.max(ii, p.ii + 1);
					kk = Math.max(kk, p.kk + 1);
				}
			}
			int dot = name.lastIndexOf('.');
			String java = params.containsKey("JAVAPACKAGE") ? params.remove("JAVAPACKAGE") : dot < 0 ? "User" : name.substring(0, dot);
			StringBuilder b = new StringBuilder("class ").append(name).append(' ').append(kind).append(' ').append(supers)
					.append(' ').append(java).append('\n');
			for (String p : props) {
				String[] f = p.split(" ", 3);
				b.append("prop ").append(f[0]).append(' ').append(f[1]).append(' ').append(ii++).append(" 0 ").append(kk++)
						.append(f.length > 2 ? " " + f[2] : "").append('\n');
			}
			for (String[] m : methods) {
				b.append("method ").append(m[0]).append(' ').append(m[1].isEmpty() ? "-" : m[1]).append(' ').append(m[2]);
				for (String a : m[3].isEmpty() ? new String[0] : m[3].split(",")) {
					boolean ref = a.startsWith("&") || a.startsWith("*");
					String spec = ref ? a.substring(1) : a;
					if (!spec.contains(":")) spec = spec.replaceFirst("(=|$)", ":%Library.String$1");
					b.append(' ').append(spec).append(ref ? "&" : "");
				}
				b.append('\n');
			}
			for (Map.Entry<String, String> p : params.entrySet()) b.append("param ").append(p.getKey()).append(' ').append(p.getValue()).append('\n');
			return b.toString();
		}
	}
}
