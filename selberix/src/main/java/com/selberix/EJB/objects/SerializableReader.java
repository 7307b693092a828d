package com.selberix.EJB.objects;

import java.io.Reader;
import java.io.Serializable;

/**
 * A Reader that can be serialized with the bean that holds it, so its subclasses keep their
 * characters in memory rather than in a server stream.
 */
public abstract class SerializableReader extends Reader implements Serializable {
}
