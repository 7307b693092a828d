package example;

import Sample.ejb.Company;
import Sample.ejb.CompanyHome;
import Sample.ejb.CompanyPk;

import com.selberix.EJB.objects.EJBDB;
import com.selberix.EJB.objects.EJBFactory;
import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * The part of an EJB container that EJBFactory relies on, for the bean of one server class,
 * Sample.Company: its home, bound in the naming context at java:comp/env/ejb/Company, finds
 * beans by id over an object database and removes them. The naming context is Jetty's in-memory
 * JNDI (its jndi.properties on the class path answers java: names); PortableRemoteObject.narrow
 * finds its delegate in the ORB jar on the class path.
 *
 * main, with the database stand-in running: creates a Sample.Company with the given name, finds
 * its bean through EJBFactory._open, prints its id and name, and turns the bean back into the
 * server object with EJBFactory.getNewObjectHandle:
 *
 *   java -cp "Sample/target/classes:Sample/target/lib/*" example.EjbContainer jdbc:Cache://127.0.0.1:1972/SAMPLES Acme
 */
public class EjbContainer {

	public static final String JNDI_NAME = "java:comp/env/ejb/Company";

	/** Binds a home of the Sample.Company bean over db at JNDI_NAME, in place of any earlier one. */
	public static void deploy(Database db) throws NamingException {
		Context comp = (Context) new InitialContext().lookup("java:comp");
		// rebind replaces any home already bound, and env and ejb are created only when missing,
		// so deploy can run again.
		subcontext(subcontext(comp, "env"), "ejb").rebind("Company", new Home(db));
	}

	private static Context subcontext(Context parent, String name) throws NamingException {
		try {
			// Lookup failures other than NameNotFoundException propagate.
			return (Context) parent.lookup(name);
		} catch (NameNotFoundException e) {
			return parent.createSubcontext(name);
		}
	}

	/** The home: a bean for each stored Sample.Company. */
	public static class Home implements CompanyHome {

		final Database db;

		Home(Database db) {
			this.db = db;
		}

		public Company findByPrimaryKey(CompanyPk key) throws FinderException {
			try {
				// Existence is checked only here; get_Name reopens the object each time, so a
				// later removal surfaces there as RemoteException.
				if (!Sample.Company.exists(db, new Id(key.id)))
					throw new ObjectNotFoundException("No Sample.Company with id " + key.id);
			} catch (CacheException e) {
				// Only the message of the CacheException is kept.
				throw new FinderException(e.getMessage());
			}
			// Each find makes a new Bean, so compare beans with isIdentical rather than ==.
			return new Bean(this, key);
		}

		public Company findById(String id) throws FinderException {
			return findByPrimaryKey(new CompanyPk(id));
		}

		public void remove(Object key) throws RemoveException {
			try {
				// A key that is not a CompanyPk throws ClassCastException, not RemoveException.
				Sample.Company._deleteId(db, new Id(((CompanyPk) key).id));
			} catch (CacheException e) {
				throw new RemoveException(e.getMessage());
			}
		}

		public void remove(Handle handle) throws RemoveException {
			throw new RemoveException("this container removes beans by primary key only");
		}

		public EJBMetaData getEJBMetaData() throws RemoteException {
			throw new RemoteException("this container keeps no bean metadata");
		}

		public HomeHandle getHomeHandle() throws RemoteException {
			throw new RemoteException("this container gives no handles");
		}
	}

	/** The bean of one stored Sample.Company; its state stays in the server object. */
	public static class Bean implements Company {

		final Home home;
		final CompanyPk key;

		Bean(Home home, CompanyPk key) {
			this.home = home;
			this.key = key;
		}

		public String get_Name() throws RemoteException {
			try {
				return ((Sample.Company) key.getCacheObject(home.db)).getName();
			} catch (CacheException e) {
				throw new RemoteException(e.getMessage(), e);
			}
		}

		public EJBHome getEJBHome() {
			return home;
		}

		public Object getPrimaryKey() {
			return key;
		}

		public void remove() throws RemoveException {
			home.remove(key);
		}

		public Handle getHandle() throws RemoteException {
			throw new RemoteException("this container gives no handles");
		}

		public boolean isIdentical(EJBObject o) {
			// Beans from different Home instances are never identical, even with equal keys.
			return o instanceof Bean && ((Bean) o).home == home && ((Bean) o).key.equals(key);
		}
	}

	public static void main(String[] args) throws Exception {
		Connection con = DriverManager.getConnection(args[0], "_SYSTEM", "SYS");
		EJBDB ejbdb = new EJBDB();
		ejbdb.con = con;
		ejbdb.db = CacheDatabase.getDatabase(con);
		deploy(ejbdb.db);

		Sample.Company c = new Sample.Company(ejbdb.db);
		// Name falls back to "Acme" when only the URL is given.
		c.setName(args.length > 1 ? args[1] : "Acme");
		// Saved before the lookup so that the id exists; findByPrimaryKey throws
		// ObjectNotFoundException for an unsaved object.
		c._save();
		String id = c.getId().toString();

		Company bean = (Company) EJBFactory._open(EjbContainer.class.getClassLoader(), "Sample.ejb.Company", id);
		System.out.println("bean " + bean.getPrimaryKey() + ": " + bean.get_Name());
		ObjectHandle back = EJBFactory.getNewObjectHandle(ejbdb, bean);
		System.out.println("back: " + back._className(Boolean.TRUE) + " " + ((Sample.Company) back).getId());
		// The database is closed before the JDBC connection it was opened over.
		ejbdb.db.close();
		con.close();
	}
}
