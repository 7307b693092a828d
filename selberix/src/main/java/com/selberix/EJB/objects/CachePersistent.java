package com.selberix.EJB.objects;

/**
 * Marks the remote interface generated for a persistent server class. Its getPrimaryKey returns a
 * CachePrimaryKey, through which EJBFactory.getNewObjectHandle reopens the server object.
 */
public interface CachePersistent extends CacheGeneratedEJBObject {
}
