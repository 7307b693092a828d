package com.selberix.EJB.objects;

/**
 * Marks the EJB classes generated for server classes: the remote interfaces of persistent
 * classes (CachePersistent) and the serializable classes of serial ones (CacheSerial).
 */
public interface CacheGeneratedEJBObject {
}
