/*
 * Identifies a Sample.Company by its id string. getCacheObject opens the matching server object in
 * the given database, and equals, hashCode and toString all work on that id.
 */
package Sample.ejb;

import com.selberix.EJB.objects.CachePrimaryKey;
import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;

import java.io.Serializable;

/**
 * Primary key of the Sample.Company bean: the server object's id.
 */
public class CompanyPk implements CachePrimaryKey, Serializable {

	public String id;

	public CompanyPk(String id) {
		this.id = id;
	}

	public String getCacheClass() {
		return "Sample.Company";
	}

	public ObjectHandle getCacheObject(Database db) throws CacheException {
		return Sample.Company._open(db, new Id(id));
	}

	public boolean equals(Object o) {
		// String.valueOf lets a null id compare and hash as the text null, so two keys with null
		// ids are equal.
		return o instanceof CompanyPk && String.valueOf(id).equals(String.valueOf(((CompanyPk) o).id));
	}

	public int hashCode() {
		return String.valueOf(id).hashCode();
	}

	public String toString() {
		return id;
	}
}
