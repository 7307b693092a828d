package com.selberix.objects.reflect;

/**
 * Decodes the modifier bits of fields, methods and arguments of server classes
 * (CacheField.getModifiers, CacheMethod.getModifiers, CacheArgument.getModifiers).
 * <p>
 * Bit layout (the int the server's reflection data carries for a method or an argument):
 * <pre>
 *   0x01 LITERAL        the value is a data type (a literal), not an object reference
 *   0x02 STATIC         class method (no object needed)
 *   0x04 SERVER_ONLY    method that has no Java projection
 *   0x08 DEFAULT_VALUE  argument that has a default value and may be left out
 *   0x10 BY_REFERENCE   argument passed by reference (its value is written back)
 *   0x20 RETURNS_VALUE  method that returns a value
 *   0x40 READ_ONLY      field that can not be set
 * </pre>
 * A method that returns a literal has RETURNS_VALUE|LITERAL; one that returns an object
 * has RETURNS_VALUE only.
 */
public final class CacheModifier {

	/**
	 * Each constant is its own bit, so modifiers combine with | and each test below checks one bit
	 * with &.
	 */
	public static final int LITERAL = 0x01;
	public static final int STATIC = 0x02;
	public static final int SERVER_ONLY = 0x04;
	public static final int DEFAULT_VALUE = 0x08;
	public static final int BY_REFERENCE = 0x10;
	public static final int RETURNS_VALUE = 0x20;
	public static final int READ_ONLY = 0x40;

	private CacheModifier() {
	}

	/**
	 * True for any value with bit 0x01 set, whatever the other bits hold.
	 */
	public static boolean isLiteral(int mod) {
		return (mod & LITERAL) != 0;
	}

	public static boolean isStatic(int mod) {
		return (mod & STATIC) != 0;
	}

	public static boolean isServerOnly(int mod) {
		return (mod & SERVER_ONLY) != 0;
	}

	public static boolean hasDefaultValue(int mod) {
		return (mod & DEFAULT_VALUE) != 0;
	}

	public static boolean byReference(int mod) {
		return (mod & BY_REFERENCE) != 0;
	}

	/**
	 * Example: 0x21 (RETURNS_VALUE|LITERAL) returns a literal, 0x20 alone returns an object, and
	 * 0x22 is a static method that returns nothing.
	 */
	public static boolean returnsValue(int mod) {
		return (mod & RETURNS_VALUE) != 0;
	}

	public static boolean isReadOnly(int mod) {
		return (mod & READ_ONLY) != 0;
	}
}
