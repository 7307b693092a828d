package com.selberix.jdbc;

/**
 * Server-reported metadata of one column or parameter. type is a java.sql.Types code and nullable
 * uses the JDBC codes 0 (no nulls), 1 (nullable) and 2 (unknown).
 */
abstract class Descriptor {
	protected String name;
	protected int type;
	protected int precision;
	protected int scale;
	protected int nullable;
}
