/*
 * Implements the database-independent half of calling a server method: invokeLow checks for a
 * receiver, turns each Java argument into a Dataholder, records which positions are by-reference,
 * picks a return mode and hands all of it to the subclass's runMethodLow. The Dataholder array
 * that comes back holds the return value at index 0 and the by-reference results after it.
 * invokeLow writes those results back into the caller's args array in place, choosing a conversion
 * for each argument's kind. Signature and declaration strings built from the argument iterator
 * drive equals and toString.
 */
package com.selberix.cache;

import com.selberix.classes.ObjectHandle;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Holder;
import com.selberix.objects.StatusCode;
import com.selberix.objects.reflect.CacheArgument;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheMethod;
import com.selberix.objects.reflect.CacheModifier;

import java.util.Iterator;

/**
 * Database independent part of CacheMethod implementation.
 * The actual server call is delegated to <code>runMethodLow</code>, which subclasses implement.
 */
public abstract class AbstractCacheMethod implements CacheMethod {

  /**
   * Server-side return type; a null becomes "" and is shown only by getDeclaration.
   */
  protected final String mReturnType;
  /**
   * Java class name used by getJavaReturnType and to convert literal return values.
   */
  protected final String mJavaReturnType;
  protected final String mName;
  protected final CacheClass mClass;
  /**
   * Nothing here assigns this, so it stays 0 unless a subclass sets it; it decides the static
   * check and the return mode in invokeLow.
   */
  protected int mModifiers;

  public AbstractCacheMethod(CacheClass cls, String ret, String jret, String name) {
    this.mReturnType = ret == null ? "" : ret.trim();
    this.mJavaReturnType = jret == null ? "" : jret.trim();
    this.mClass = cls;
    this.mName = name;
  }

  public CacheClass getDeclaringClass() throws CacheException {
    return mClass;
  }

  // here is method name, NOT full signature.
  public String getName() {
    return mName;
  }

  public String getJavaReturnTypeName() throws CacheException {
    return mJavaReturnType;
  }

  public Class getJavaReturnType() throws CacheException {
    try {
      // With a null jret this name is "", so the lookup fails and a CacheException is thrown.
      return Class.forName(mJavaReturnType);
    } catch (ClassNotFoundException e) {
      throw new CacheException(e,"Can not find return type for method " + getName());
    }
  }

  public Object invoke(RegisteredObject obj, Object[] args) throws CacheException, IllegalArgumentException {
    // A null object becomes oref 0, which invokeLow accepts only for static methods; object return
    // values come back as new Java instances.
    return invokeLow(obj == null ? 0 : obj.getOref(), args, false);
  }

  public Object invoke(int oref, Object[] args) throws CacheException, IllegalArgumentException {
    // Passing true makes non-literal return values come back through getInteger instead of as new
    // Java instances.
    return invokeLow(oref, args, true);
  }

  private Object invokeLow(int oref, Object[] args, boolean returnIntegerResults) throws CacheException, IllegalArgumentException {

    // Any oref of zero or below counts as no receiver.
    if (oref <= 0 && !CacheModifier.isStatic(getModifiers()))
      throw new NullPointerException("Method " + getName()
                                     + " in class " + getDeclaringClass().getName()
                                     + " is an instance method and thus requires an object");

    if (args == null) args = new Object[0];
    // The declaring class name is what runMethodLow receives as classCacheName.
    String threadKey = mClass.getName();
    // results of by-reference arguments are set directly to input arguments
    Dataholder[] actualArgs = new Dataholder[args.length];

    // i counts declared arguments visited. With declared (a, b) where b has a default and one
    // value passed, i reaches 2, b is missing but has a default, so the loop breaks and the call
    // goes on.
    int i = 0;
    int numOutArgs = 0;
    Iterator argit = getArgumentIterator();
    while (argit.hasNext()) {

      CacheArgument arg = (CacheArgument) argit.next();
      i++;
      int modifiers = arg.getModifiers();
      if (i <= args.length) {
        if (CacheModifier.byReference(modifiers))
          ++numOutArgs;
        try {
          // A ClassCastException from makeDataholder is reported as a wrong type at the 1-based
          // position i.
          actualArgs[i - 1] = makeDataholder(arg, args[i - 1]);
        } catch (ClassCastException e) {
          throw new IllegalArgumentException("Wrong type of argument #" + i +
                                             " in call to invoke of " + this);
        }

      } else if (!CacheModifier.hasDefaultValue(modifiers)) {
        throw new IllegalArgumentException("Incorrect number of arguments in call to invoke");
      } else {
        break;
      }
    }

    // More values than declared arguments leaves i short. For example, 2 declared and 3 passed
    // gives i = 2 < 3, which throws.
    if (i < args.length) {
      throw new IllegalArgumentException("Incorrect number of arguments in call to invoke");
    }

    // Holds 1-based positions of by-reference arguments in declaration order. For declared (x, y&,
    // z&) it becomes [2, 3]. Supplied values are a prefix of the declared list, so scanning from
    // the start finds exactly the counted ones.
    int[] outArgValuesBackMapping = new int[numOutArgs];
    int argOffset = 0;
    int outArgDataHolderIdx = 0;
    argit = getArgumentIterator();
    while (argit.hasNext() && outArgDataHolderIdx < numOutArgs) {
      CacheArgument arg = (CacheArgument) argit.next();
      int modifiers = arg.getModifiers();
      if (CacheModifier.byReference(modifiers)) {
        outArgValuesBackMapping[outArgDataHolderIdx++] = argOffset + 1;
      }
      argOffset++;
    }

    // runFlags: 0 - literal return value, 1 - object return value, 3 - no return value
    int runFlags;
    // A literal return gives 0, an object return gives 1, and no return value gives 3.
    if (CacheModifier.returnsValue(getModifiers())) {
      runFlags = CacheModifier.isLiteral(getModifiers()) ? 0 : 1;
    } else {
      runFlags = 3;
    }

    Dataholder[] result = runMethodLow(oref, threadKey, mName, outArgValuesBackMapping, actualArgs, runFlags);
    // put out and inout values back; result[0] is the return value
    for (int vi = 0; vi < outArgValuesBackMapping.length; ++vi) {
      // Mapping entry vi pairs with result[vi + 1]; subtracting 1 turns the stored position back
      // into an args index.
      int outArgIndex = outArgValuesBackMapping[vi] - 1;
      Dataholder curResult = result[vi + 1];

      // Branch order matters: a Dataholder is replaced whole, an ObjectHandle or a null object
      // argument gets a fresh Java instance, a Holder is updated in place, and a
      // StatusCodeHolder-typed argument gets a status value.
      if (args[outArgIndex] instanceof Dataholder) {
        // set dataholder directly, not a dataholder's value
        args[outArgIndex] = curResult;

      } else if (args[outArgIndex] instanceof com.selberix.classes.ObjectHandle ||
                 (args[outArgIndex] == null &&
                  !CacheModifier.isLiteral(getArgumentTypes()[outArgIndex].getModifiers()))) {
        CacheObject proxyObject = curResult.getCacheObject();
        if (proxyObject == null) {
          args[outArgIndex] = null;
        } else {
          Object obj = proxyObject.newJavaInstance(true);
          args[outArgIndex] = obj;
        }

      } else if (args[outArgIndex] instanceof Holder) {
        Holder h = (Holder) args[outArgIndex];
        h.setValue(curResult);

      } else if ((statusCodeHolderClass == null ? (statusCodeHolderClass = loadClass("com.selberix.objects.StatusCodeHolder")) : statusCodeHolderClass)
        .getName().equals(getArgumentTypes()[outArgIndex].getJavaTypeName())) {
        StatusCode sc = curResult.getStatusCode();
        // An error status with a null argument is parsed to an Integer instead; if parsing throws,
        // the exception itself is stored in the argument.
        if (!(sc.isError() && args[outArgIndex] == null)) {
          args[outArgIndex] = sc;
        } else {
          try {
            int intsc = getDatabase().parseStatus(sc);
            args[outArgIndex] = new Integer(intsc);
          } catch (CacheException cse) {
            args[outArgIndex] = cse;
          }
        }
      } else {
        // Any other argument is replaced by the plain Java value.
        args[outArgIndex] = curResult.getObject();
      }
    }

    // get the result;
    if (CacheModifier.returnsValue(getModifiers()) && CacheModifier.isLiteral(getModifiers())) {
      // Literal results convert by the Java return type name, whichever invoke overload was used.
      return result[0].getObject(getJavaReturnTypeName());
    } else if (returnIntegerResults && CacheModifier.returnsValue(getModifiers())) {
      return result[0].getInteger();
    } else if (CacheModifier.returnsValue(getModifiers())) {
      CacheObject co = result[0].getCacheObject();
      if (co == null)    // objects may be null here
      {
        return null;
      } else {
        Object o = co.newJavaInstance(true);
        return o;
      }
    } else {
      return null;
    }
  }

  public int getModifiers() {
    return mModifiers;
  }

  public String toString() {
    try {
      return getDeclaringClass() + ": " + getDeclaration();
    } catch (CacheException cx) {
      return mName + " <exception occured: " + cx.toString() + ">";
    }
  }

  /**
   * A String matches either the signature with by-reference markers or the form without them. A
   * CacheMethod must match the marked signature, and any exception yields false.
   */
  public boolean equals(Object o) {
    try {
      String name = getSignature();
      if (o instanceof String) {
        String n2 = (String) o;
        return name.equals(n2) ? true :
                getSignature(false).equals(n2);

      } else if (o instanceof CacheMethod) {
        String name2 = ((CacheMethod) o).getSignature();
        if (name.equals(name2)) {
          return true;
        }

      } else {
        return false;
      }
    } catch (Exception x) {
      return false;
    }

    return false;
  }


  protected abstract Dataholder[] runMethodLow(int oref, String classCacheName, String methodName, int[] outargs, Dataholder[] actualArgs, int runFlags) throws CacheException;

  /**
   * A Holder is unwrapped first, so its value, not the holder, is what gets sent.
   */
  protected static Dataholder makeDataholder(CacheArgument carg, Object o) throws CacheException, ClassCastException {
    if (o instanceof Holder) {
      o = ((Holder) o).getValue();
    }

    if (!CacheModifier.isLiteral(carg.getModifiers()) && o == null) {
      // A null object argument is sent using type code 1026 rather than through Dataholder.create.
      return new Dataholder(1026, o);
    } else {
      if (!CacheModifier.isLiteral(carg.getModifiers())
          && o instanceof RegisteredObject) {
        RegisteredObject ro = (RegisteredObject) o;
        // Registered objects passed to object arguments travel as their proxy.
        return new Dataholder(ro.getProxy());
      } else {
        return Dataholder.create(o);
      }
    }
  }

  public String getSignature() throws CacheException {
    return constructSignature(mName, getArgumentIterator(), true);
  }

  /**
   * typesOnly is passed on as the byReference flag, so false drops the "&" markers.
   */
  private String getSignature(boolean typesOnly) throws CacheException {
    return constructSignature(mName, getArgumentIterator(), typesOnly);
  }

  /**
   * Arguments of types A and B with B by reference give "m(A,B&)", or "m(A,B)" with byReference
   * false. CacheClass elements contribute their name, and other elements add nothing but still get
   * a comma.
   */
  public static String constructSignature(String name, Iterator argit, boolean byReference) throws CacheException {
    String res = name + "(";
    while (argit.hasNext()) {
      Object o = argit.next();
      if (o instanceof CacheArgument) {
        CacheArgument arg = (CacheArgument) o;
        res += arg.getTypeName();
        if (byReference && CacheModifier.byReference(arg.getModifiers())) {
          res += "&";
        }
      } else if (o instanceof CacheClass) {
        CacheClass cls = (CacheClass) o;
        res += cls.getName();
      }
      if (argit.hasNext()) {
        res += ",";
      }
    }
    res += ")";
    return res;
  }

  String getDeclaration() throws CacheException {
    // Yields text such as "R m(A x, B& y)", which toString appends to the class.
    String res = mReturnType + " " + mName + "(";
    Iterator it = getArgumentIterator();
    while (it.hasNext()) {
      CacheArgument arg = (CacheArgument) it.next();
      res += arg.getTypeName();
      if (CacheModifier.byReference(arg.getModifiers())) {
        res += "&";
      }

      res += " " + arg.getName();
      if (it.hasNext()) {
        res += ", ";
      }
    }
    res += ")";
    return res;
  }

  protected abstract Database getDatabase();

  /**
   * Shared by all instances and filled lazily by invokeLow.
   */
  static Class statusCodeHolderClass;

  static Class loadClass(String clazz) {
    try {
      return Class.forName(clazz);
    } catch (ClassNotFoundException e) {
      // A missing class becomes an unchecked NoClassDefFoundError, so callers need not declare it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
