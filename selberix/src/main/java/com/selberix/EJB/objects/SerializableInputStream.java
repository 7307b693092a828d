package com.selberix.EJB.objects;

import java.io.InputStream;
import java.io.Serializable;

/**
 * An InputStream that can be serialized with the bean that holds it, so its subclasses keep their
 * data in memory rather than in a server stream.
 */
public abstract class SerializableInputStream extends InputStream implements Serializable {
}
