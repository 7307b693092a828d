package Sample.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Home of the Sample.Company bean. Both finders fail with ObjectNotFoundException when the server
 * holds no Sample.Company with that id.
 */
public interface CompanyHome extends EJBHome {

	Company findByPrimaryKey(CompanyPk key) throws FinderException, RemoteException;

	/**
	 * Same lookup and failure as findByPrimaryKey, on the bare id.
	 */
	Company findById(String id) throws FinderException, RemoteException;
}
