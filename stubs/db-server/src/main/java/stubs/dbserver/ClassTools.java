/*
 * Stand-in for the server's class tools and the objects they work with (classes in tools.def):
 * - %SYSTEM.OBJ: ExportJava (the Java projection of each class, Projection, into the code streams
 *   of a %Compiler.LG.CodeStreamColn the client passes, keyed by file name, or into files under a
 *   server directory), Load and LoadDir (definition texts, ClassText), Compile and CompileList,
 *   Export (definition format) and ExportCDL. Class lists are comma separated; a ".cls" suffix is
 *   dropped. Flags: letters, '-' turns the following ones off until '+' or ','; 'c' compiles.
 *   The by-reference log gives the error text on failure and, on success, Load's loaded list
 *   ("A.cls,B.cls") and Compile's compiled classes ("A,B").
 * - Definitions: a class loaded or saved through %Dictionary.ClassDefinition is defined (the
 *   dictionary's *Definition views show it) and joins the class model (ClassModel.add, with its
 *   table) when compiled. Definitions are shared by all connections, like the model.
 * - Server files: a relative name is taken in the directory -Ddbserver.files (default
 *   <java.io.tmpdir>/dbstub-files). %Library.File is a character stream object (StreamObjects
 *   holds its content): Open (mode R reads the file in, W writes the content at Close), Close, the
 *   class methods Exists and Delete. File streams link to a file (LinkToFile reads it in).
 * - Code streams and their collection are stream and array objects of StreamObjects and Collections.
 */
package stubs.dbserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Method;
import stubs.dbserver.ObjectSession.Obj;
import stubs.dbserver.ObjectSession.ObjError;

final class ClassTools {

	/** What invoke returns for a method it does not answer. */
	static final Object UNHANDLED = new Object();

	/** Classes defined (loaded or saved in the dictionary) and not compiled since, by name. */
	private static final Map<String, ClassDef> DEFINED = new ConcurrentHashMap<>();
	/** Classes compiled at run time (a deleted definition takes them out of the model again). */
	private static final Set<String> COMPILED = ConcurrentHashMap.newKeySet();

	private final ObjectSession session;
	private final Connection db;
	private final ClassModel model;

	ClassTools(ObjectSession session, Connection db, ClassModel model) {
		this.session = session;
		this.db = db;
		this.model = model;
	}

	/** The class as defined: its definition not compiled yet, else the compiled class; or null. */
	static ClassDef definition(ClassModel model, String name) {
		ClassDef d = name == null ? null : DEFINED.get(name);
		return d != null ? d : model.find(name);
	}

	/** Answers a method of the classes above; UNHANDLED for others. */
	Object invoke(ClassDef c, Obj self, Method m, ObjectSession.Call a) throws ObjError, SQLException {
		try {
			if (c.name.equals("%SYSTEM.OBJ")) return system(m.name, a);
			if (self == null && c.isA("%Library.File")) {
				Path f = file(a.str(0));
				if (m.name.equals("Exists")) return Files.exists(f);
				if (m.name.equals("Delete")) return Files.deleteIfExists(f);
			}
			if (self != null && StreamObjects.isStream(self) && m.name.matches("Open|Close|LinkToFile")) return file(self, m.name, a);
			if (c.name.equals("%Dictionary.ClassDefinition") && m.name.equals("NameSet")) {
				self.values.put("Name", a.str(0));
				return 1;
			}
			if (m.name.equals("NormalizeClassname")) {
				String n = a.str(0) == null ? "" : a.str(0);
				return n.startsWith("%") && n.indexOf('.') < 0 ? "%Library." + n.substring(1) : n.indexOf('.') < 0 ? "User." + n : n;
			}
		} catch (IOException e) {
			return ObjectSession.errorStatus(new ObjError(ObjectSession.GENERAL, "File error: " + e));
		}
		return UNHANDLED;
	}

	// ---------------------------------------------------------------- %SYSTEM.OBJ

	private Object system(String method, ObjectSession.Call a) throws ObjError, SQLException, IOException {
		String flags = a.str(method.startsWith("Export") ? 2 : 1);
		int log = method.equals("Export") || method.equals("ExportCDL") ? 3 : 2;
		try {
			String result;
			switch (method) {
			case "ExportJava":
				exportJava(names(a.str(0)), a);
				return 1;
			case "Load":
				result = load(List.of(file(a.str(0))), flag(flags, 'c'));
				a.out[3] = result;
				result = "";
				break;
			case "LoadDir": {
				Path dir = file(a.str(0));
				if (!Files.isDirectory(dir)) throw new ObjError(ObjectSession.GENERAL, "Directory '" + a.str(0) + "' does not exist");
				List<Path> files = new ArrayList<>();
				try (Stream<Path> s = Files.list(dir)) {
					s.filter(p -> p.toString().matches(".*\\.(cdl|def|cls)$")).sorted().forEach(files::add);
				}
				result = load(files, flag(flags, 'c'));
				break;
			}
			case "Compile": case "CompileList":
				result = compile(names(a.str(0)));
				break;
			case "Export": case "ExportCDL": {
				StringBuilder b = new StringBuilder();
				for (String n : names(a.str(0))) {
					ClassDef d = definition(model, n);
					if (d == null) throw new ObjError(ObjectSession.NO_CLASS, "Class '" + n + "' does not exist");
					b.append(method.equals("Export") ? ClassText.definition(d) : ClassText.cdl(d));
				}
				Path f = file(a.str(1));
				if (f.getParent() != null) Files.createDirectories(f.getParent());
				Files.write(f, b.toString().getBytes(StandardCharsets.UTF_8));
				result = "";
				break;
			}
			default:
				return UNHANDLED;
			}
			a.out[log] = result;
			return 1;
		} catch (ObjError e) {
			a.out[log] = e.getMessage();
			return ObjectSession.errorStatus(e);
		}
	}

	private void exportJava(List<String> classes, ObjectSession.Call a) throws ObjError, SQLException, IOException {
		Obj coln = a.args.length > 1 && a.args[1].type == WireList.POSINT ? a.obj(1) : null;
		for (String n : classes) {
			ClassDef c = model.find(n);
			if (c == null || c.isDatatype()) throw new ObjError(ObjectSession.NO_CLASS, "Class '" + n + "' does not exist");
			String source = Projection.java(model, c);
			if (coln == null) {
				Path f = file(a.str(1)).resolve(Projection.fileName(c));
				Files.createDirectories(f.getParent());
				Files.write(f, source.getBytes(StandardCharsets.UTF_8));
				continue;
			}
			Object streams = coln.values.get("Streams");
			if (!(streams instanceof Obj)) coln.values.put("Streams", streams = session.newObj(model.cls("%Library.ArrayOfObjects")));
			((Obj) streams).values.put("ElementType", "%Compiler.LG.CodeStream");
			Obj code = session.newObj(model.cls("%Compiler.LG.CodeStream"));
			code.values.put("Val", StreamObjects.make(session.newObj(model.cls("%Library.GlobalCharacterStream")), source));
			((Obj) streams).keyed.put(Projection.fileName(c), code);
		}
	}

	/** Reads definition files; returns the loaded list "A.cls,B.cls" (compiled when asked). */
	private String load(List<Path> files, boolean compile) throws ObjError, SQLException, IOException {
		List<String> names = new ArrayList<>();
		Map<String, ClassDef> read = new LinkedHashMap<>();
		for (Path f : files) {
			if (!Files.isRegularFile(f)) throw new ObjError(ObjectSession.GENERAL, "File '" + f + "' does not exist");
			try {
				for (ClassDef d : ClassText.parse(model, new String(Files.readAllBytes(f), StandardCharsets.UTF_8), f.getFileName().toString())) {
					read.put(d.name, d);
				}
			} catch (IOException | RuntimeException e) {
				throw new ObjError(ObjectSession.GENERAL, "Error loading " + f.getFileName() + ": " + e.getMessage());
			}
		}
		DEFINED.putAll(read);
		for (String n : read.keySet()) names.add(n + ".cls");
		if (compile) compile(new ArrayList<>(read.keySet()));
		return String.join(",", names);
	}

	/** Compiles defined classes (supers first); an already compiled class is left as it is. */
	private String compile(List<String> classes) throws ObjError, SQLException {
		List<ClassDef> batch = new ArrayList<>();
		for (String n : classes) {
			ClassDef d = DEFINED.get(n);
			if (d == null && model.find(n) == null) throw new ObjError(ObjectSession.NO_CLASS, "Class '" + n + "' does not exist");
			if (d != null) batch.add(d);
		}
		List<ClassDef> order = new ArrayList<>();
		while (order.size() < batch.size()) {
			boolean progress = false;
			for (ClassDef d : batch) {
				if (order.contains(d)) continue;
				boolean ready = true;
				for (String s : d.supers) {
					boolean inBatch = batch.stream().anyMatch(x -> x.name.equals(s));
					if (!inBatch && model.find(s) == null) {
						throw new ObjError(ObjectSession.NO_CLASS, "Super class '" + s + "' of class '" + d.name + "' does not exist");
					}
					if (inBatch && order.stream().noneMatch(x -> x.name.equals(s))) ready = false;
				}
				if (ready) {
					order.add(d);
					progress = true;
				}
			}
			if (!progress) throw new ObjError(ObjectSession.GENERAL, "Classes " + classes + " inherit from each other");
		}
		for (ClassDef d : order) {
			model.add(d);
			DEFINED.remove(d.name, d);
			COMPILED.add(d.name);
			model.ensureTable(db, d);
		}
		return String.join(",", classes);
	}

	private static List<String> names(String list) {
		List<String> r = new ArrayList<>();
		for (String n : (list == null ? "" : list).split(",")) {
			n = n.trim();
			if (n.endsWith(".cls")) n = n.substring(0, n.length() - 4);
			if (!n.isEmpty()) r.add(n);
		}
		return r;
	}

	/** Whether the flag letter is on ("-d,ck": d off, c and k on). */
	static boolean flag(String flags, char f) {
		boolean on = true, r = false;
		for (char ch : (flags == null ? "" : flags).toCharArray()) {
			if (ch == '-') on = false;
			else if (ch == '+' || ch == ',') on = true;
			else if (ch == f) r = on;
		}
		return r;
	}

	static Path file(String name) {
		Path p = Paths.get(name == null ? "" : name);
		return p.isAbsolute() ? p : Paths.get(System.getProperty("dbserver.files", System.getProperty("java.io.tmpdir") + "/dbstub-files")).resolve(p);
	}

	// ---------------------------------------------------------------- the dictionary

	/** %Save of a dictionary object: a class definition (a member saves its class) becomes defined. */
	void save(Obj o) throws ObjError, SQLException {
		if (!o.cls.name.equals("%Dictionary.ClassDefinition")) {
			Object parent = o.values.get("parent");
			if (!(parent instanceof Obj)) throw new ObjError(ObjectSession.READ_ONLY, "Class " + o.cls.name + " is read only in the stand-in");
			save((Obj) parent);
			return;
		}
		String name = string(o, "Name");
		if (name.isEmpty()) throw new ObjError(ObjectSession.REQUIRED, "Property '%Dictionary.ClassDefinition::Name' required");
		ClassText.Builder b = new ClassText.Builder(name);
		b.kind = truth(o.values.get("Abstract")) ? ClassModel.ABSTRACT : string(o, "ClassType");
		b.supers = string(o, "Super").replace(" ", "");
		for (Obj p : children(o, "Properties")) {
			StringBuilder s = new StringBuilder(string(p, "Name")).append(' ').append(string(p, "Type").isEmpty() ? "%Library.String" : string(p, "Type"));
			if (!string(p, "Cardinality").isEmpty()) s.append(" cardinality=").append(string(p, "Cardinality")).append(" inverse=").append(string(p, "Inverse"));
			if (truth(p.values.get("Required"))) s.append(" required=1");
			b.props.add(s.toString());
		}
		for (Obj p : children(o, "Parameters")) b.params.put(string(p, "Name"), string(p, "Default"));
		for (Obj m : children(o, "Methods")) {
			b.methods.add(new String[] {string(m, "Name"), string(m, "ReturnType"), truth(m.values.get("ClassMethod")) ? "static" : "-", string(m, "FormalSpec")});
		}
		try {
			DEFINED.put(name, ClassText.parse(model, b.text(model, List.of()), name).get(0));
		} catch (IOException | RuntimeException e) {
			throw new ObjError(ObjectSession.NOT_VALID, "Class definition " + name + " is not valid: " + e.getMessage());
		}
		o.id = name;
		o.modified = false;
		for (String list : new String[] {"Properties", "Parameters", "Methods"}) {
			for (Obj p : children(o, list)) {
				p.id = name + "||" + string(p, "Name");
				p.modified = false;
			}
		}
	}

	/** Deletes a class definition (and the class, when it was compiled here); false for other classes. */
	boolean delete(ClassDef c, String id) {
		if (!c.name.equals("%Dictionary.ClassDefinition")) return false;
		DEFINED.remove(id);
		if (COMPILED.remove(id)) model.remove(id);
		return true;
	}

	private static List<Obj> children(Obj o, String list) {
		Object v = o.values.get(list);
		return v instanceof Obj && ((Obj) v).elements != null ? ((Obj) v).elements : List.of();
	}

	private static String string(Obj o, String prop) {
		Object v = o.values.get(prop);
		return v == null ? "" : v.toString().trim();
	}

	private static boolean truth(Object v) {
		return v instanceof Boolean ? (Boolean) v : v != null && !v.toString().isEmpty() && !v.toString().equals("0") && !v.toString().equals("false");
	}

	// ---------------------------------------------------------------- files

	private Object file(Obj s, String method, ObjectSession.Call a) throws IOException {
		if (method.equals("Close")) {
			if (string(s, "Mode").contains("W")) {
				Path f = file(string(s, "Name"));
				if (f.getParent() != null) Files.createDirectories(f.getParent());
				Object content = StreamObjects.data(s).stored();
				Files.write(f, content instanceof byte[] ? (byte[]) content : String.valueOf(content == null ? "" : content).getBytes(StandardCharsets.ISO_8859_1));
			}
			s.values.put("Mode", "");
			return null;
		}
		String name = method.equals("Open") ? string(s, "Name") : a.str(0);
		String mode = method.equals("Open") ? (a.str(0) == null ? "R" : a.str(0).toUpperCase()) : "R";
		Path f = file(name);
		s.data = null;
		s.values.put("Mode", mode);
		if (mode.contains("R") || !mode.contains("W")) {
			if (!Files.isRegularFile(f)) return ObjectSession.errorStatus(new ObjError(ObjectSession.GENERAL, "File '" + name + "' does not exist"));
			StreamObjects.make(s, Files.readAllBytes(f));
		}
		if (method.equals("LinkToFile")) s.values.put("Name", name);
		return 1;
	}
}
