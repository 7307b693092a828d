/*
 * Walks an object's fields through its Caché class metadata and reports each one to a Dumper,
 * recursing into referenced objects, collections and arrays. dump visits the class's own fields
 * first, then each superclass's fields, skipping any name already seen. Nested ObjectDump
 * instances are linked through mParent, so inStack can spot a cycle and print a back-reference
 * instead of recursing. PrintStreamDumper is the built-in Dumper; it writes tab-indented text, and
 * each indent that returns true is paired with one undent.
 */
package com.selberix.objects;

import com.selberix.classes.BinaryStream;
import com.selberix.classes.CharacterStream;
import com.selberix.classes.ObjectHandle;
import com.selberix.classes.SerialStream;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Class ObjectDump provides a facility to dump an object to a stream.
 *
 */
public class ObjectDump
	{
	private CacheClass mClass;
	private int mOref;
	private ObjectDump mParent;
	private ObjectHandle mObject;

	/**
	 * Create an object dump based on an instance of ObjectHandle.
	 */
	public ObjectDump(ObjectHandle o)
		throws CacheException
		{
		mObject = o;
		mClass  = o.getDatabase().getCacheClass(
			o._className(new Boolean(true)));
		// Every field.get call in this class reads values by this oref.
		mOref = o.getOref();
		}

	/**
	 * Create an object dump based on an instance of ObjectHandle with an
	 * ObjectDump parent to support recursion.
	 */
	public ObjectDump(ObjectHandle o, ObjectDump parent)
		throws CacheException
		{
		this(o);
		mParent = parent;
		}

	/**
	 * Dump the object to an OutputStream. */
	public void dump(OutputStream o)
		throws Exception
		{
		this.dump(new PrintStreamDumper(o));
		}

	/**
	 * Dump the object to a Dumper. */
	public void dump(Dumper d)
		throws Exception
		{
		CacheField[] fields = mClass.getFields();
		// Names of fields already dumped, so a superclass field with the same name as a subclass
		// field is written only once, from the subclass.
		Set marker = new HashSet(fields.length);

		for (int n = 0; n < fields.length; ++n)
			{
			this.dumpField(d, fields[n]);
			marker.add(fields[n].getName());
			}

		// Superclasses are scanned in the order getCacheSuperclasses returns them, so among
		// superclasses the first one declaring a name wins.
		CacheClass[] supers = mClass.getCacheSuperclasses();
		for (int n = 0; n < supers.length; ++n)
			{
			fields = supers[n].getFields();
			for (int m = 0; m < fields.length; ++m)
				{
				if (!marker.contains(fields[m].getName()))
					{
					this.dumpField(d, fields[m]);
						marker.add(fields[m].getName());
					}
				}
			}
		}

	protected String getDisplayName()
		throws CacheException
		{
		// Looks for a "Name" field and then a "name" field; if neither exists or its value is
		// null, the label becomes, for example, "<Sample.Person>[5]" for oref 5.
		CacheField name = mClass.getField("Name");
		if (name == null)
			name = mClass.getField("name");

		if (name != null)
			{
			Object label = name.get(mOref);
			if (label != null)
				return label.toString();
			}

		return new StringBuffer()
			.append('<')
			.append(mClass.getName())
			.append('>')
			.append('[')
			.append(mOref)
			.append(']')
			.toString();
		}

	protected boolean inStack(ObjectHandle reference)
		throws CacheException
		{
		// Compares orefs up the parent chain; a match means this object is already being dumped
		// higher up in the recursion.
		if (reference.getOref() == mOref)
			return true;

		if (mParent == null)
			return false;

		return mParent.inStack(reference);
		}

	/**
	 * Dumps a field of an object.  The result varies depending on the
	 * field's characteristics.  Techniques for dumping collections are
	 * used.
	 */
	protected void dumpField(Dumper writer, CacheField field)
		throws Exception
		{
		// Literal fields go straight to Dumper.dump; other fields may be streams, collections,
		// arrays or object references.
		if (CacheModifier.isLiteral(field.getModifiers()))
			dumpLiteral(writer, field);
		else
			dumpObject(writer, field);
		}

	/**
	 * Dumps a literal field.
	 */
	private void dumpLiteral(Dumper d, CacheField field)
		throws CacheException
		{
		try
			{
			Object value = field.get(mOref);
			d.dump(field.getName(), value, mObject);
			}
		catch (Exception e)
			{
			// Wraps any failure so the message names the field that could not be read.
			throw new CacheException(e, "Exception dumping field " + field.getName());
			}
		}

	/**
	 * Dumps an object field.
	 */
	private void dumpObject(Dumper d, CacheField field)
		throws Exception
		{
		Object value = field.get(mOref);
		// A stream is read in full and passed to dump, not printed after a "name: " prefix.
		if (value instanceof SerialStream)
			{
			dumpStream(d, field.getName(), (SerialStream)value);
			}
		else
			{
			d.print(field.getName() + ": ");
			this.dumpObjectValue(d, field.getName(), value);
			}
		}

	/**
	 * Dumps a non-literal object field.
	 */
	private void dumpObjectValue(Dumper d, String relation, Object value)
		throws Exception
		{
		if (value == null)
			{
			d.handleNullObject(mObject, relation);
			}
			else
		if (value instanceof Collection)
			{
			this.dumpList(d, relation, (Collection)value);
			}
		else
		if (value instanceof Map)
			{
			// Each Map.Entry is passed whole to dumpObjectValue.
			this.dumpArray(d, relation, (Map) value);
			}
		else
		if (value instanceof ObjectHandle)
			{
			ObjectHandle appHandle = (ObjectHandle) value;
				// Built before the cycle check because its display name is needed for the
				// back-reference.
				ObjectDump dump = new ObjectDump(appHandle, this);

			// Recursing into an object already on the stack would never end, so only its name and
			// a reference marker are printed.
			if (this.inStack(appHandle))
				{
				d.print(dump.getDisplayName());
				d.printReference(appHandle, mObject, relation);
				}
			else
			if (d.indent(appHandle, mObject, relation))
				{
				dump.dump(d);
				d.undent();
				}
			}
		else
			{
			d.println(value);
			}
		}

	private void dumpStream(Dumper d, String relation, SerialStream stream)
		throws Exception
		{
		Object output = null;
		// Rewinds first so the read starts at the beginning; len starts at the full stream size.
		stream._rewind();
		IntegerHolder len = new IntegerHolder(stream._sizeGet());

		if (stream instanceof CharacterStream)
			output = ((CharacterStream)stream)._read(len);
		else
		if (stream instanceof BinaryStream)
			output = ((BinaryStream)stream)._read(len);
		else
			output = stream.getClass().getName();

		d.dump(relation, output, mObject);
		}

	/**
	 * Dumps a collection field.
	 */
	private void dumpList(Dumper d, String relation, Collection list)
		throws Exception
		{
		// Same pairing rule as for objects: no undent when indent declines.
		if (!d.indent(list, mObject, relation))
			return;

		Iterator i = list.iterator();
		while (i.hasNext())
			{
			this.dumpObjectValue(d, relation, i.next());
			}
		d.undent();
		}

	/**
	 * Dumps an array field.
	 */
	private void dumpArray(Dumper d, String relation, Map array)
		throws Exception
		{
		if (!d.indent(array, mObject, relation))
			return;

		Iterator i = array.entrySet().iterator();
		while (i.hasNext())
			{
			this.dumpObjectValue(d, relation, i.next());
			}

		d.undent();
		}

	public static class PrintStreamDumper
		implements Dumper
		{
		private PrintWriter out;
		private int indentation;
		/**
		 * True when the next print starts a new line, which is the only place indentation tabs are
		 * written.
		 */
		boolean terminated;

		public PrintStreamDumper(Writer o)
			{
			if (o instanceof PrintWriter)
				out = (PrintWriter)o;
			else
				out = new PrintWriter(o, true);
			indentation = 0;
			terminated = true;
			}

		public PrintStreamDumper(OutputStream o)
			{
			out = new PrintWriter(o, true);
			indentation = 0;
			terminated = true;
			}

		public void print(Object o)
			{
			// indents at the start of a line only, not before text that continues a line
			if (terminated)
				for (int n = 0; n < indentation; ++n)
					out.print('\t');
			out.print(o);

			terminated = false;
			}

		public void println(Object o)
			{
			this.print(o);
			out.println();

			terminated = true;
			}

		public void dump(String relation, Object value, ObjectHandle o)
			{
			this.println(relation + ": " + value);
			}

		public boolean indent(Object o, ObjectHandle base, String relation)
			{
			// Raises the level and ends any unfinished line, so nested output starts on a fresh
			// line one tab deeper; this Dumper never declines.
			++indentation;
			if (!terminated)
				out.println();

			terminated = true;
			return true;
			}

		public void undent()
			{
			--indentation;
			}

		public void printReference(ObjectHandle obj, ObjectHandle base, String relation)
			{
			// Follows the display name on the same line to mark a cycle.
			this.println(" ^");
			}

		public void handleNullObject(ObjectHandle o, String relation)
			{
			// Prints the text "null" and ends the line.
			this.println("null");
			}
		}

	/**
	 * Output callbacks for ObjectDump; indent returns whether the nested value should be walked.
	 */
	public static interface Dumper
		{
		void dump(String relation, Object value, ObjectHandle base)
			throws IOException;
		boolean indent(Object s, ObjectHandle base, String relation)
			throws IOException;
		void undent()
			throws IOException;

		void print(Object o)
			throws IOException;
		void println(Object value)
			throws IOException;
		void printReference(ObjectHandle refer, ObjectHandle base, String relation)
			throws IOException;
		void handleNullObject(ObjectHandle base, String relation)
			throws IOException;
		}
	}
