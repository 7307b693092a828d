/*
 * Stand-in for the server's %Library.Populate: fills a new object with generated values (by the
 * property's datatype and name), serial properties with filled serial objects and references with
 * a stored object of the referenced class, when there is one.
 */
package stubs.dbserver;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;
import java.util.Random;

import stubs.dbserver.ClassModel.Prop;
import stubs.dbserver.ObjectSession.Obj;
import stubs.dbserver.ObjectSession.ObjError;

final class Populator {

	private static final String[] LAST = {"Smith", "Jones", "Garcia", "Miller", "Nguyen", "Klein", "Novak", "Rossi"};
	private static final String[] FIRST = {"Ann", "Bob", "Carla", "Dmitri", "Eve", "Frank", "Greta", "Hugo"};
	private static final String[] FIRM = {"Acme", "Globex", "Initech", "Umbrella", "Vortex", "Zenith"};
	private static final String[] FORM = {"Inc.", "Ltd.", "Holdings", "Systems", "Group"};
	private static final String[] GOODS = {"widgets", "software", "logistics", "solar panels", "consulting"};
	private static final String[] TITLE = {"Engineer", "Manager", "Clerk", "Analyst", "Director"};
	private static final String[] CITY = {"Springfield", "Riverton", "Lakeside", "Hillview", "Fairfax"};
	private static final String[] STATE = {"NY", "MA", "CA", "TX", "WA", "OH"};
	private static final String[] STREET = {"Main Street", "Oak Avenue", "First Place", "Elm Drive", "Maple Court"};

	private Populator() {
	}

	static Obj fill(ObjectSession s, Obj o, Random r) throws ObjError, SQLException {
		for (Prop p : o.cls.allProperties()) {
			if (p.isMany() || p.isCollection() || p.isStream()) continue;
			if (p.isLiteral()) {
				o.values.put(p.name, literal(o, p, r));
			} else if (p.typeClass().isSerial()) {
				fill(s, s.serial(o, p), r);
			} else {
				List<String> ids = s.ids(p.typeClass());
				if (!ids.isEmpty()) s.assign(o, p.name, s.openId(p.typeClass(), ids.get(r.nextInt(ids.size()))));
			}
		}
		o.modified = true;
		return o;
	}

	private static Object literal(Obj o, Prop p, Random r) {
		switch (p.type) {
		case "%Library.Integer":
			return (long) (p.name.equals("Revenue") ? 1_000_000 + r.nextInt(999_000_000)
					: p.name.equals("Salary") ? 20_000 + r.nextInt(80_000) : r.nextInt(1000));
		case "%Library.Boolean": return r.nextBoolean();
		case "%Library.Numeric": return BigDecimal.valueOf(r.nextInt(1_000_000), 2);
		default:
		}
		switch (p.name) {
		case "Name":
			return o.cls.isA("Sample.Company") ? pick(FIRM, r) + " " + pick(FORM, r) : pick(LAST, r) + "," + pick(FIRST, r);
		case "Mission": return "Leading provider of " + pick(GOODS, r) + " since " + (1950 + r.nextInt(70));
		case "TaxID": return (char) ('A' + r.nextInt(26)) + String.format("%04d", r.nextInt(10000));
		case "SSN": return String.format("%03d-%02d-%04d", r.nextInt(1000), r.nextInt(100), r.nextInt(10000));
		case "Title": return pick(TITLE, r);
		case "City": return pick(CITY, r);
		case "State": return pick(STATE, r);
		case "Street": return (1 + r.nextInt(9999)) + " " + pick(STREET, r);
		case "Zip": return String.format("%05d", r.nextInt(100000));
		default:
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < 8; i++) b.append((char) ('a' + r.nextInt(26)));
			return b.toString();
		}
	}

	private static String pick(String[] a, Random r) {
		return a[r.nextInt(a.length)];
	}
}
