package Sample.ejb;

import com.selberix.EJB.objects.CachePersistent;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the bean generated for the persistent server class Sample.Company. Its
 * primary key class is CompanyPk and its home CompanyHome, bound at java:comp/env/ejb/Company.
 */
public interface Company extends EJBObject, CachePersistent {

	/** The company's Name, read from the server object. */
	String get_Name() throws RemoteException;
}
