package com.selberix.cache;

import com.selberix.classes.Dictionary.ClassDefinition;
import com.selberix.classes.Dictionary.MethodDefinition;
import com.selberix.classes.Dictionary.ParameterDefinition;
import com.selberix.classes.Dictionary.PropertyDefinition;
import com.selberix.objects.Database;
import com.selberix.objects.Id;

import java.io.PrintStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

 /*
 *  Utility for creating in Cache persistent classes corresponding to
 *  Java POJOs.
 */

public abstract class CacheClassGenerator {

  private static final String LIBRARY_PACKAGE = "%Library";
  private static final String INTEGER_TYPE = LIBRARY_PACKAGE+".Integer";
  private static final String FLOAT_TYPE = LIBRARY_PACKAGE + ".Float";
  private static final String BOOLEAN_TYPE = LIBRARY_PACKAGE + ".Boolean";
  private static final String STRING_TYPE = LIBRARY_PACKAGE + ".String";
  private static final String DATE_TYPE = LIBRARY_PACKAGE + ".Date";
  private static final String TIME_TYPE = LIBRARY_PACKAGE + ".Time";
  private static final String TIMEST_TYPE = LIBRARY_PACKAGE + ".TimeStamp";
  private static final String BASIC_TYPE = LIBRARY_PACKAGE + ".RegisteredObject";
  private static final String PERSSITENT_TYPE
          = LIBRARY_PACKAGE + ".Persistent";
  private static final String OBJECT_ARRAY_TYPE
          = LIBRARY_PACKAGE + ".ArrayOfObjects";
  private static final String DATA_ARRAY_TYPE
          = LIBRARY_PACKAGE + ".ArrayOfDataTypes";

  /**
   * Resolved when this class is initialized. If com.selberix.classes.CacheRootObject is not on the
   * classpath, class initialization fails.
   */
  private static final Class BASE_CACHE_CLASS
          = CacheClassGenerator.cacheRootObjectClass == null ?
          (CacheClassGenerator.cacheRootObjectClass =
              loadClass("com.selberix.classes.CacheRootObject")) :
          CacheClassGenerator.cacheRootObjectClass;

  // Mapper from Java to Cache names. Default one is sufficient in most
  // cases but can be easily replaced or customized.
  protected ClassNameMapper mMapper;

  private Set    mDependencies = new HashSet();
  private SortedSet mExclusions;
  private Map    mTypeMap;
  private Class  mInitialClass;
  private int    mAccessLevel;

  /**
   * Creates generator which only builds the class name map.
   */

  public static CacheClassGenerator createClassMapper() {

    return new ClassMapper();
  }

  /**
   * Creates generator which generates classes directly in Cache.
   */

  public static CacheClassGenerator createDirectGenerator(Database db) {

    return new DirectClassGenerator(db);
  }

  /**
   * Creates generator which prints CDL descriptions of the class.
   * In this way you can edit class into a file and correct it to meet
   * your needs before compilation.
   */

  public static CacheClassGenerator createCDLGenerator(PrintStream out) {

    return new CDLClassGenerator(out);
  }

  public void setMapper(ClassNameMapper mapper) {

      mMapper = mapper;
  }

  public int getMAccessLevel() {
    return mAccessLevel;
  }

  /**
   * Specifies access level of fields and methods to be included in
   * the Cache class.
   * @param accessLevel access level
   */

  public void setAccessLevel(int accessLevel) {

    // Checked from the most permissive level down. If several modifier bits are set, private wins.
    // A value with none of the three bits, such as 0 for package access, is rejected.
    if(Modifier.isPrivate(accessLevel)) {
      mAccessLevel = Modifier.PRIVATE;
    }
    else if(Modifier.isProtected(accessLevel)) {
      mAccessLevel = Modifier.PROTECTED;
    }
    else if(Modifier.isPublic(accessLevel)) {
      mAccessLevel = Modifier.PUBLIC;
    }
    else {
      throw new IllegalArgumentException(
        "Invalid value for access level:" + accessLevel);
    }
  }

  /**
   * Adds names of Java classes (or name prefixes) which should not be
   * included into the dependencies of generated Cache classes.
   * @param excludeClasses collection of Java class names to be excluded
   * from Cache class generation.
   */


  public void addExclusions(Collection excludeClasses) {

    if(mExclusions == null) {
      mExclusions = new TreeSet();
    }
    mExclusions.addAll(excludeClasses);
    // Exclusions are also passed to the current mapper, because the mapper is what adds
    // dependencies. A mapper set later with setMapper does not receive exclusions added before it.
    // This requires mMapper to be non-null.
    mMapper.addExclusions(excludeClasses);
  }

  /**
   * Returns set of classes the generated classes depend on.
   * @param includeMethodTypes specifies if set of types should be expanded
   * with types used in method return types and arguments of root class
   * being processed.
   * @return set of dependent classes
   */

  public Set getDependencies(boolean includeMethodTypes) {

      // Without method types, or before any class has been processed, the live dependency set is
      // returned, not a copy.
      if(includeMethodTypes && mInitialClass != null) {
          Set methodTypes = ClassAnalizer.getMethodDependentTypes(mInitialClass, mAccessLevel);

          // Exclude primitive and excluded types
          for(Iterator it = methodTypes.iterator(); it.hasNext(); ) {
              Class type = (Class)it.next();

              if(testForPrimitiveType(type) != null
                      || testForExclusion(mExclusions, type.getName())) {
                  it.remove();
              }
          }
          // The result is the filtered method types plus the field dependencies, built in the set
          // returned by ClassAnalizer.
          methodTypes.addAll(mDependencies);
          return methodTypes;
      }
      return mDependencies;
  }
  /**
   * Returns map which provides mapping from Java classnames to Cache class
   * names for all generated classes.
   * @return map of java class names to Cache names
   */

  public Map getTypeMap() {

    return mTypeMap;
  }

  /**
   * Generates Cache class from Java POJO. Persistable fields of the Java
   * class are converted to Cache properties. The Cache package is derived
   * from the Java package name.
   * @param javaClass Java class to be processed
   * @param persistent specifies whether the generated class should be
   * persistent
   * @exception Exception
   */

  public void generateClass(Class javaClass, boolean persistent)
          throws Exception {

    mInitialClass = javaClass;

    // Passing null for the Cache package makes it default to the Java package. A class with no
    // package (the unnamed one included) ends up in "User".
    Set fields = ClassAnalizer.getPersistableFields(javaClass,
            null, mAccessLevel);
    Package pack = javaClass.getPackage();
    String name = javaClass.getName();
    String sqlPackage = null;

    String javaPackage = pack == null || pack.getName().isEmpty() ? null : pack.getName();

    generateClass(fields, persistent, name,
        null, sqlPackage, javaPackage);
  }

  public void generateBeanClass(Class javaClass, boolean persistent)
          throws Exception {

    mInitialClass = javaClass;

    // Bean mode uses getter/setter pairs in place of fields. Each property's type is taken from a
    // method's return type.
    Set methods = ClassAnalizer.getGetSetPairs(javaClass);
    Package pack = javaClass.getPackage();
    String name = javaClass.getName();
    String sqlPackage = null;
    String javaPackage = pack == null || pack.getName().isEmpty() ? null : pack.getName();

    generateClass(methods, persistent, name,
        null, sqlPackage, javaPackage);
  }

  /**
   * Creates instance of target cache object for future population and save.
   * @param cacheName name of cache class
   * @return target object
   * @throws Exception
   */

  public abstract Object createEmptyClass(String cacheName)
      throws Exception;

  /**
   * Specifies procedure block flag. For more info see Caché documentation.
   * @param target target class definition
   * @param isSet defines if procedure block is set
   * @throws Exception
   */

  public abstract  void useProcedureBlock(Object target, boolean isSet)
      throws Exception;

  /**
   * Adds superclass to target class definition
   * @param  target  target class definition
   * @param  super_  name of the superclass
   * @throws Exception
   */

  public abstract void addSuper(Object target, String super_)
           throws Exception;

  /**
   * Specifies class as persistent.
   * @param  target  target class definition
   * @throws Exception
   */

  public abstract void defineIsPersistent(Object target)
           throws Exception;

  /**
   * Specifies class as serial.
   * @param  target  target class definition
   * @throws Exception
   */

  public abstract void defineIsSerial(Object target)
           throws Exception;

  /**
   * Specifies class as data type.
   * @param  target  target class definition
   * @throws Exception
   */

  public abstract void defineIsDatatype(Object target)
           throws Exception;

  /**
   * Specifies class as abstract.
   * @param  target  target class definition
   * @throws Exception
   */

  public abstract void defineIsAbstract(Object target)
           throws Exception;

  /**
   * Creates parameter on owner class definition.
   * @param  owner  target class definition
   * @throws Exception
   */

  public abstract Object createParameter(
          Object owner, String name, String value)
           throws Exception;

  /**
   * Creates property in target class.
   * @param  target  target class definition
   * @throws Exception
   */

  public abstract Object createProperty(Object target, String name)
           throws Exception;

  /**
   * Sets type of the target property.
   * @param  target  target property definition
   * @param  type the name of the required class
   * @throws Exception
   */


  public abstract void defineType(Object target, String type)
           throws Exception;

  /**
   * Specifies target [property] as representation of List datatype.
   * @param target target property definition
   * @throws Exception
   */

  public abstract void defineIsList(Object target)
           throws Exception;

  /**
   * Specifies target [property] as representation of Array datatype.
   * @param target target property definition
   * @throws Exception
   */

  public abstract void defineIsArray(Object target)
           throws Exception;

  /**
   * Specifies whether target [property] is transient.
   * @param target target property definition
   * @param isTransient specifies whether the property is transient
   * @throws Exception
   */

  public abstract void defineIsTransient(Object target, boolean isTransient)
           throws Exception;

  /**
   * Specifies whether the value of the target [property] 
   * should be explicitly set when saving the object.
   * @param target target property definition
   * @param required specifies whether the property is required
   * @throws Exception
   */

  public abstract void defineIsRequired(Object target, boolean required)
           throws Exception;

  /**
   * Sets inverse of the target property.
   * @param target target property definition
   * @param inverse name of the inverse property
   * @throws Exception
   */

  public abstract void defineInverse(Object target, String inverse)
           throws Exception;

  /**
   * Creates method in target class.
   * @param  target  target class definition
   * @throws Exception
   */

  public abstract Object createMethod(Object target,
                      String name) throws Exception;

  /**
   * Sets return type of the target method.
   * @param  target  target method definition
   * @param  type the name of the return object class
   * @throws Exception
   */

  public abstract void defineReturnType(Object target, String type)
           throws Exception;

  /**
   * Speficies target  as final: may be not overloaded or redefined
   * in sublasses.
   * @param target target method or parameter definition
   * @param isFinal specifies whether the target is final
   * @throws Exception
   */

  public abstract void defineIsFinal(Object target, boolean isFinal)
           throws Exception;

  /**
   * Speficies target method as class (static).
   * @param target target method definition
   * @param isStatic specifies whether the method is static
   * @throws Exception
   */

  public abstract void defineIsStatic(Object target, boolean isStatic)
           throws Exception;

  /**
   * Writes method body for the specified target method.
   * @param target target method definition
   * @param body method body
   * @throws Exception
   */

  public abstract void defineBody(Object target, String body)
           throws Exception;

  /**
   * Sets method arguments.
   * @param target target method definition
   * @param types array of argument type names
   * @param names array of argument names
   * @param byref specifies is parameter is to be passed by reference
   * @param defaults array of argument defaults
   * @throws Exception
   */

  public abstract void defineArguments(Object target, String types[],
      String names[], boolean byref[], String default_[])
           throws Exception;

  /**
   * Saves class in target database.
   * @param target target class definition
   * @throws Exception
   */

  public abstract void saveClass(Object target)
           throws Exception;


  /**
   * Sets method arguments setting all arguments as by value and empty default.
   * @param target target method definition
   * @param types array of argument type names
   * @param names array of argument names
   * @throws Exception
   */

  public void defineArguments(Object target, String types[],
      String names[]) throws Exception {
      // Every argument is passed by value. Null defaults mean no "=default" is written.
      boolean[] byref = new boolean[types.length];
      for(int i = 0; i < byref.length; i++) {
          byref[i] = false;
      }
      defineArguments(target, types, names, byref, new String[types.length]);
  }

  public void generateClass(Set fields, boolean persistent, String fullName,
            String super_, String cachePackage, String javaPackage)
      throws Exception
  {
    // Set default Cache package name if no package provided at all
    if(cachePackage == null && javaPackage == null) {
        // With no package of any kind, the class goes into the Cache package "User".
        cachePackage = "User";
    }
    else if(cachePackage == null) {
        // A null Cache package falls back to the Java package name as it stands.
        cachePackage = javaPackage;
    }

    // Java package should not be included as prefix into fullName
    if(javaPackage != null && fullName.startsWith(javaPackage)) {
        // The +1 also drops the dot after the package. For example, package "com.x" and fullName
        // "com.x.Foo" give "Foo".
        fullName = fullName.substring(javaPackage.length() + 1);
    }

    // Fill in symbolic name of Java class/package
    String className = javaPackage == null ? fullName :
        javaPackage + '.' + fullName;

    // Map full name initially under passed cache package
    fullName = cachePackage + '.' + fullName;

    // Normalize names replacing $ and _
    String cacheClassName = mMapper.replaceDollars(fullName);
    cacheClassName = mMapper.replaceUnderscores(cacheClassName);

    // Try to set initial class if it is not known yet
    if(mInitialClass == null) {
        try {
            // Only a name that resolves on the classpath sets the initial class. getDependencies
            // needs it to add method types.
            mInitialClass = Class.forName(className);
        }

        // Not a problem: initial class simply stays unknown
        catch(ClassNotFoundException ex) { ; }
    }

    // Put map entry
    mTypeMap.put(className, cacheClassName);

    define(NAME, cacheClassName);
    if(persistent) {
      // Persistent classes default to %Library.Persistent as superclass. A caller-supplied super_
      // is kept unchanged.
      define(TYPE, persistent);
      if(super_ == null) {
        super_ = PERSSITENT_TYPE;
      }
    }
    if(super_ == null) {
      // A class that is not persistent and has no given superclass extends
      // %Library.RegisteredObject.
      super_ = BASIC_TYPE;
    }
    define(SUPER, super_);
    if(javaPackage != null) {
         define(JAVAPACKAGE, javaPackage);
    }
    // Create list of names to allow Java name corretor make names unique
    Set fieldNames = new HashSet(fields.size());
    for(Iterator iter = fields.iterator(); iter.hasNext();) {
        fieldNames.add(((Member)iter.next()).getName());
    }

    for(Iterator iter = fields.iterator(); iter.hasNext();) {

      // A Field keeps its declared type. A getter/setter Method is reduced to its name without the
      // "get"/"set" prefix, and its return type is used.
      VirtualField vField = getTypeAndName(iter.next(), fieldNames);

      // Check if field is primitive
      String type = testForPrimitiveType(vField.type);
      if(type != null) {
        // Wrapper and primitive Java types are recorded under their own Java name, for example
        // "int" or "java.lang.Integer".
        mTypeMap.put(vField.type.getName(), type);
        writeSimpleAttribute(vField.name, type);
      }
      else {
        // First check if field is array
        if(vField.type.isArray()) {
          writeArrayField(vField.name, vField.type);
        }
        // Then check if is Collection or Map
        else if((collectionClass == null ? collectionClass = loadClass("java.util.Collection") :
            collectionClass).isAssignableFrom(vField.type)) {
          writeCollectionField(vField.name, vField.type);
        }
        //   Map
        else if((mapClass == null ? mapClass = loadClass("java.util.Map") :
            mapClass).isAssignableFrom(vField.type)) {
          writeCollectionField(vField.name, vField.type);
        }
        // Treat all remaining fields as nested classes
        else {
          // This call can add vField.type to the dependency set, unless the type is excluded, is
          // an interface, or is a Cache class.
          String name = mMapper.cacheClassNameFor(vField.type);

          // Put map entry
          mTypeMap.put(vField.type.getName(), name);

          writeSimpleAttribute(vField.name, name);
        }
      }
    }
    // In the direct generator, CLASS_END saves the class definition. In the CDL generator, it
    // closes the printed block.
    define(CLASS_END);
  }

  private VirtualField getTypeAndName(Object ref, Set fieldNames)
  {
    String fieldName = null;

    Class fieldType = null;
    if(ref instanceof Field) {
        Field javaField = (Field)ref;
        fieldType = javaField.getType();
        fieldName = mMapper.cacheFieldNameFor(javaField, fieldNames);
    }
    else if(ref instanceof Method) {
        Method method = (Method)ref;
        fieldName = method.getName();

        // Following is valid as result of search for methods
        if(fieldName.startsWith("get") || fieldName.startsWith("set")) {
            // Cuts exactly three characters, so "getName" becomes "Name". Other method names keep
            // their full text.
            fieldName = fieldName.substring(3);
        }
        fieldName = mMapper.replaceUnderscores(fieldName);
        fieldType = method.getReturnType();
    }
    return new VirtualField(fieldName, fieldType);
}

  private void writeSimpleAttribute(String name, String type)
       throws Exception
  {
    define(SINGLE_PROPERTY);
    define(PROPERTY_NAME, name);

    define(PROPERTY_TYPE, type);

    define(PROPERTY_END);
  }

  private void writeArrayAttribute(String name, String type, boolean isList)
       throws Exception
  {
    define(ARRAY_PROPERTY);
    define(PROPERTY_NAME, name);
    define(PROPERTY_TYPE, type);
    // Only true means list with a CLASSNAME parameter. The direct generator ignores the value and
    // always puts CLASSNAME=1.
    define(COLLECTION_WITH_CLASSNAME, isList);
    define(PROPERTY_END);
  }

  private void writeCollectionField(String name, Class fieldType)
      throws Exception
  {
    // Map field name into %Library type
    String type = PERSSITENT_TYPE;
    writeArrayAttribute(name, type, true);
  }

  private void writeArrayField(String name, Class fieldType)
      throws Exception
  {

    // Basic array, including nested
    Class basicType = fieldType.getComponentType();

    // First check it is a primitive type
    String type = testForPrimitiveType(basicType);
    if(type != null) {
     writeArrayAttribute(name, type, false);
    }

    // Check for array (nested)
    else if(basicType.isArray())  {

      // Just check component element. Note that this still does not
      // solve the problem 100% because C[] extends Object (or any interface)
      type = testForPrimitiveType(basicType.getComponentType());
      // A nested array whose inner element maps to a %Library data type becomes ArrayOfDataTypes.
      // Anything else becomes ArrayOfObjects.
      writeArrayAttribute(name, type == null ? OBJECT_ARRAY_TYPE :
            DATA_ARRAY_TYPE, false);
    }

    // check for Collection or Map; all Java containers are generated
    // as %Library.ArrayOfObjects
    else if((collectionClass == null ? collectionClass = loadClass("java.util.Collection") :
        collectionClass).isAssignableFrom(basicType)) {
      writeArrayAttribute(name, OBJECT_ARRAY_TYPE, false);
    }
    else if((mapClass == null ? mapClass = loadClass("java.util.Map") :
        mapClass).isAssignableFrom(basicType)) {
      writeArrayAttribute(name, OBJECT_ARRAY_TYPE, false);
    }

    // Now treat the rest as standard objects
    else {
      type = mMapper.cacheClassNameFor(basicType);

      // Put map entry
      mTypeMap.put(basicType.getName(), type);
      // Arrays of object types become lists of the mapped Cache class. Arrays of primitives become
      // non-list array properties.
      writeArrayAttribute(name, type, true);
    }
  }

  /**
   * Returns null for any type with no %Library equivalent. Callers use null to mean "object, array
   * or container". Wrapper and primitive forms map the same way, and only the java.sql date and
   * time classes are recognized.
   */
  private static String testForPrimitiveType(Class basicType)
  {
    String retType;
    if(basicType.equals(integerClass == null ?
        integerClass = loadClass("java.lang.Integer") :
        integerClass) || basicType.equals(int.class))
    {
      retType = INTEGER_TYPE;
    }
    else if(basicType.equals(longClass == null ?
        longClass = loadClass("java.lang.Long") :
        longClass) || basicType.equals(long.class))
    {
      retType = INTEGER_TYPE;
    }

    // Process short as %Library.Integer
    else if(basicType.equals(shortClass == null ?
        shortClass = loadClass("java.lang.Short") :
        shortClass) || basicType.equals(short.class)) {
        retType = INTEGER_TYPE;
    }

    // Float
    else if(basicType.equals(floatClass == null ?
         floatClass = loadClass("java.lang.Float") :
         floatClass) || basicType.equals(float.class)) {
        retType = FLOAT_TYPE;
    }
    else if(basicType.equals(doubleClass == null ?
         doubleClass = loadClass("java.lang.Double") :
         doubleClass) || basicType.equals(double.class)) {
        retType = FLOAT_TYPE;
    }

    // Short-circuit character and byte into %Library.Integer
    else if(basicType.equals(characterClass == null ?
        characterClass = loadClass("java.lang.Character") :
        characterClass) || basicType.equals(char.class)) {
        // char and byte are stored as %Library.Integer, so a char keeps its numeric code, not a
        // one-character string.
        retType = INTEGER_TYPE;
    }
    else if(basicType.equals(byteClass == null ?
        byteClass = loadClass("java.lang.Byte") :
        byteClass) || basicType.equals(byte.class)) {
        retType = INTEGER_TYPE;
    }

    // Boolean
    else if(basicType.equals(booleanClass == null ?
        booleanClass = loadClass("java.lang.Boolean") :
        booleanClass) || basicType.equals(boolean.class)) {
        retType = BOOLEAN_TYPE;
    }

    // String
    else if(basicType.equals(stringClass == null ?
        stringClass = loadClass("java.lang.String") :
        stringClass)) {
       retType = STRING_TYPE;
    }

    // Date/Time/Timestamp
    else if(basicType.equals(sqlDateClass == null ?
        sqlDateClass = loadClass("java.sql.Date") :
        sqlDateClass)) {
        retType = DATE_TYPE;
    }
    else if(basicType.equals(sqlTimeClass == null ?
        sqlTimeClass = loadClass("java.sql.Time") :
        sqlTimeClass)) {
        retType = TIME_TYPE;
    }
    else if(basicType.equals(sqlTimestampClass == null ?
        sqlTimestampClass = loadClass("java.sql.Timestamp") :
        sqlTimestampClass)) {
        retType = TIMEST_TYPE;
    }
    else {
      retType = null;
    }
    return retType;
  }

  /*
     Further overloads for creation of parameters.
   */

  public abstract Object createParameter(Object target, String name, int value)
      throws Exception;
  public abstract Object createParameter(Object target, String name,
      boolean value) throws Exception;
  public abstract Object createParameter(Object target, String name,
      Object value, String type) throws Exception;


/**********************************************************************
*  Data structures and lookup functions for dependencies
***********************************************************************/

  private static Map objectMap = null;

  /**
   * Lookup for framework types that map to fixed %Library names. The map is filled on first use.
   */
  private static String findInMap(Class className)
  {
    if(objectMap == null) {
        initMap();
    }
    return (String)objectMap.get(className);
  }

  private static void initMap()
  {
    objectMap = new HashMap();
    // Oid and Id values are both stored as %Library.String.
    objectMap.put(oidClass == null ?
         oidClass = loadClass("com.selberix.objects.Oid") :
         oidClass, STRING_TYPE);
    objectMap.put(idClass == null ?
         idClass = loadClass("com.selberix.objects.Id") :
         idClass, STRING_TYPE);
    objectMap.put(slistClass == null ?
         slistClass = loadClass("com.selberix.objects.SList") :
         slistClass, LIBRARY_PACKAGE+".List");
  }

  // Checks if name starts with one of the excluded prefixes
  private static boolean testForExclusion(SortedSet exclusions, String name)
  {
      // No exclusions have been added yet, so nothing is excluded.
      if(exclusions == null) {
          return false;
      }

      // Takes every exclusion that sorts no higher than the name itself. A prefix always sorts at
      // or below the name it prefixes. For example, with exclusions
      // {"java.", "javax."} and name "java.util.List", the head set is {"java."}, and that entry
      // is a prefix, so the name is excluded.
      SortedSet truncSet = exclusions.headSet(name + "\0");
      if(truncSet.isEmpty()) {
          return false;
      }
      // Every candidate is tested as a prefix. An empty head set has already returned
      // false above.
      for(Iterator it = truncSet.iterator(); it.hasNext(); ) {
          if(name.startsWith((String)it.next())) {
              return true;
          }
      }
      return false;
  }

/*----------------------------------------------------------------
*  Common defines for direct generator and CDL generator
------------------------------------------------------------------*/

  protected static final int NAME = 1;
  protected static final int TYPE = 2;
  protected static final int SUPER = 3;
  protected static final int CLASS_END = 999;
  protected static final int JAVAPACKAGE = 101;
  protected static final int SINGLE_PROPERTY = 201;
  protected static final int ARRAY_PROPERTY = 202;
  protected static final int PROPERTY_NAME = 203;
  protected static final int PROPERTY_TYPE = 204;
  protected static final int PROPERTY_END = 290;
  protected static final int COLLECTION_WITH_CLASSNAME = 310;

  protected abstract void define(int mode, String value) throws Exception;
  protected abstract void define(int mode, boolean value) throws Exception;
  protected abstract void define(int mode, int value) throws Exception;
  protected abstract void define(int mode) throws Exception;

  // Lazily loaded classes
  static Class cacheRootObjectClass;
  static Class collectionClass;
  static Class mapClass;
  static Class integerClass;
  static Class longClass;
  static Class shortClass;
  static Class floatClass;
  static Class doubleClass;
  static Class characterClass;
  static Class byteClass;
  static Class booleanClass;
  static Class stringClass;
  static Class sqlDateClass;
  static Class sqlTimeClass;
  static Class sqlTimestampClass;
  static Class oidClass;
  static Class idClass;
  static Class slistClass;

  /**
   * The default mapper shares mDependencies, so classes it marks as dependent show up in
   * getDependencies. The default access level is PRIVATE.
   */
  protected CacheClassGenerator() {

    mMapper = new DefaultClassNameMapper(mDependencies);
    mTypeMap = new HashMap();
    mAccessLevel = Modifier.PRIVATE;
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so this can be called inside field
   * initializers and conditional expressions. A missing class fails with NoClassDefFoundError.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /***************************************************************************
  *
  *   Standard class mapper defines how Java class and field names are mapped
  *   to Cache. May be redefined by user.
  *   Exclusions specify if dependent classes should be included in
  *   dependence list
  *
  ***************************************************************************/

  public interface ClassNameMapper {

      public String cacheClassNameFor(Class cls);
      public String cacheFieldNameFor(Field field, Set existingNames);
      public String replaceDollars(String name);
      public String replaceUnderscores(String name);
      public void addExclusions(Collection exclusions);
  }

  public static class DefaultClassNameMapper implements ClassNameMapper {

      private Set mDependencies;
      private SortedSet mExclusions;

      public DefaultClassNameMapper(Set dependencies) {
          mDependencies = dependencies;
      }

      public DefaultClassNameMapper() {}

      /**
       * Capitalizes the first letter, so "name" becomes "Name". This is skipped if a sibling
       * already has that capitalized name, so "name" and "Name" stay distinct. Field names are
       * never empty, so charAt(0) is valid.
       */
      public String cacheFieldNameFor(Field field, Set existingNames) {

          String fieldName = field.getName();

          // Eliminate collisions with property names if they differ in
          // case of first character only
          char first = fieldName.charAt(0);

          if(Character.isLowerCase(first)) {
              first = Character.toUpperCase(first);
              String tempName = first + fieldName.substring(1);
              if(!existingNames.contains(tempName)) {
                  fieldName = tempName;
              }
          }
          return replaceUnderscores(fieldName);
      }

      public String cacheClassNameFor(Class cls) {

          // Any interface maps to %Library.RegisteredObject and is never added as a dependency.
          if(cls.isInterface()) {
              return BASIC_TYPE;
          }
          String r = findInMap(cls);
          if(r != null) {
              return r;
          }

          // If it's recognized by cache return Cache defined name
          if(BASE_CACHE_CLASS.isAssignableFrom(cls)) {
            try {
              return getCacheClassName(cls);
            }
            catch(Exception ex) {
            }
          }

          // Mark class as dependent unless it is excluded
          String fullName = cls.getName();
          // A mapper built with no dependency set only maps names and records nothing.
          if(mDependencies != null && !testForExclusion(mExclusions, fullName)) {
              mDependencies.add(cls);
          }
          String className = replaceDollars(fullName);
          className = replaceUnderscores(className);

          return className;
      }

      public void addExclusions(Collection exclusions) {
          if(mExclusions == null) {
              mExclusions = new TreeSet();
          }
          mExclusions.addAll(exclusions);
      }


      public String replaceDollars(String name)
      {
      final char dollar = '$';

          // Each attempt starts from the original name, and the first result of at most 31
          // characters wins. For example, "A$B" becomes "ADollarB". A name still over 31
          // characters with "D" is returned as it is.
          String result = replace(name, dollar, "Dollar");
          if(result.length() > 31) {
          result = replace(name, dollar, "Dlr");
          }
          if(result.length() > 31) {
          result = replace(name, dollar, "D");
          }
          return result;
      }

      public String replaceUnderscores(String name)
      {
      final char underscore = '_';

          // Works in the same way as replaceDollars: "Underscore", then "Und", then "U", shortened
          // only while the result is over 31 characters.
          String result = replace(name, underscore, "Underscore");
          if(result.length() > 31) {
              result = replace(name, underscore, "Und");
          }
          if(result.length() > 31) {
              result = replace(name, underscore, "U");
          }
          return result;
      }

      /**
       * Rescans from the start after each substitution until ch no longer appears. sub must not
       * contain ch, or the loop never ends.
       */
      public String replace(String text, char ch, String sub)
      {
      int i = text.indexOf(ch);
          while(i >= 0) {
            if(i == 0) {
              text = sub + text.substring(i + 1);
            }
            else {
              text = text.substring(0, i) + sub + text.substring(i + 1);
            }
            i = text.indexOf(ch);
          }
          return text;
      }

      private String getCacheClassName(Class cls) throws Exception {
          // Throws NoSuchFieldException if the class does not declare CACHE_CLASS_NAME itself.
          // Inherited fields are not found.
          Field field = cls.getDeclaredField("CACHE_CLASS_NAME");

          // Only a static field holds the Cache class name
          if(!Modifier.isStatic(field.getModifiers())) {
          throw new Exception("Class " + cls.getName()
               + " does not seem to be a Cache class");
          }
          field.setAccessible(true); // Try to make even private accessible
          // field.get(null) reads the static value. A non-String value fails the cast.
          return (String)field.get(null);
      }
  }

  /***************************************************************************
  *
  *   Cache class generator which does generation directly in system classes.
  *
  ***************************************************************************/

  private static class DirectClassGenerator extends CacheClassGenerator {

      private Database mDB;
      private ClassDefinition cdef;
      private PropertyDefinition pdef;
      private MethodDefinition mdef;

      public DirectClassGenerator(Database db) {
          mDB = db;
      }

      public Object createEmptyClass(String name) throws Exception
      {
          newClassDefinition(name);
          // A new class definition starts with procedure block on.
          cdef.setProcedureBlock(Boolean.TRUE);
          return cdef;
      }
      public void useProcedureBlock(Object target, boolean isSet)
            throws Exception
      {
          // Acts on the last class definition touched, not on target.
          cdef.setProcedureBlock(new Boolean(isSet));
      }

      public void addSuper(Object target, String super_)
             throws Exception
      {
          cdef = (ClassDefinition)target;

          // This method may be called multiple times to ensure mandatory
          // superclasses
          String super0 = cdef.getSuper();
          // Superclasses accumulate as a comma-separated list. The check is a substring match, so
          // a name that appears inside an existing entry is not added again.
          if(super0 == null || super0.length() == 0) {
              cdef.setSuper(super_);
          }

          // Search if specified super is already defined
          else if(super0.indexOf(super_) < 0) {
              cdef.setSuper(super0 + "," + super_);
          }
      }

      public void defineIsPersistent(Object target) throws Exception
      {
          cdef = (ClassDefinition)target;
          cdef.setClassType("persistent");
      }

      public void defineIsSerial(Object target) throws Exception
      {
          cdef = (ClassDefinition)target;
          cdef.setClassType("serial");
      }

      public void defineIsDatatype(Object target) throws Exception
      {
          cdef = (ClassDefinition)target;
          cdef.setClassType("datatype");
      }

      public void defineIsAbstract(Object target) throws Exception
      {
          cdef = (ClassDefinition)target;
          cdef.setAbstract(new Boolean(true));
      }

      public Object createParameter(Object target, String name, String value)
            throws Exception
      {
          return createParameter(target, name, value,
              "STRING");
      }

      public Object createParameter(Object target, String name, int value)
            throws Exception
      {
          return createParameter(target, name, String.valueOf(value),
              "INTEGER");
      }

      public Object createParameter(Object target, String name, boolean value)
            throws Exception
      {
          return createParameter(target, name, String.valueOf(value),
              "BOOLEAN");
      }

      public Object createParameter(Object target, String name, Object value,
          String type)
             throws Exception
      {
          cdef = (ClassDefinition)target;
          ParameterDefinition pdef = new ParameterDefinition(mDB);

          pdef.setName(name);
          // A null value leaves the parameter with no default. Any other object is stored through
          // toString().
          if(value == null) {
              pdef.setDefault(null);
          }
          else {
              pdef.setDefault(value.toString());
          }
          pdef.setFinal(Boolean.FALSE);
          pdef.setparent(cdef);
          pdef.setType(type);
          return pdef;
      }

      public Object createProperty(Object target, String name)
             throws Exception
      {
          name = mMapper.replaceUnderscores(name);
          cdef = (ClassDefinition)target;
          pdef = new PropertyDefinition(mDB);

          pdef.setName(name);
          pdef.setparent(cdef);
          return pdef;
      }

      public void defineType(Object target, String type)
             throws Exception
      {
          pdef = (PropertyDefinition)target;
          pdef.setType(type);
      }

      public void defineIsList(Object target) throws Exception
      {
          pdef = (PropertyDefinition)target;
          pdef.setCollection("list");
      }

      public void defineIsArray(Object target) throws Exception
      {
          pdef = (PropertyDefinition)target;
          pdef.setCollection("array");
      }

      public void defineIsTransient(Object target, boolean isTransient)
            throws Exception
      {
          pdef = (PropertyDefinition)target;
          pdef.setTransient(new Boolean(isTransient));
      }

      public void defineIsRequired(Object target, boolean required)
            throws Exception
      {
          pdef = (PropertyDefinition)target;
          pdef.setRequired(new Boolean(required));
      }

      public void defineInverse(Object target, String name)
            throws Exception
      {
          pdef = (PropertyDefinition)target;
          pdef.setInverse(name);
      }

      public Object createMethod(Object target, String name)
             throws Exception
      {
          name = mMapper.replaceUnderscores(name);
          cdef = (ClassDefinition)target;
          MethodDefinition mdef = new MethodDefinition(mDB);

          mdef.setName(name);
          mdef.setparent(cdef);
          return mdef;
      }

      public void defineReturnType(Object target, String type)
             throws Exception
      {
          mdef = (MethodDefinition)target;
          mdef.setReturnType(type);
      }

      public void defineIsFinal(Object target, boolean isFinal) throws Exception
      {
          if(target instanceof MethodDefinition) {
              mdef = (MethodDefinition)target;
              mdef.setFinal(new Boolean(isFinal));
          }
          else if(target instanceof ParameterDefinition) {
              ParameterDefinition pdef = (ParameterDefinition)target;
              pdef.setFinal(new Boolean(isFinal));
          }
          else {
              throw new Exception("Unsupported type: " + target.getClass().getName());
          }
      }

      public void defineIsStatic(Object target, boolean isStatic)
            throws Exception
      {
          mdef = (MethodDefinition)target;
          mdef.setClassMethod(new Boolean(isStatic));
      }

      public void defineBody(Object target, String body)
            throws Exception
      {
          mdef = (MethodDefinition)target;
          Writer out = mdef.getImplementationOut();
          // Flushed so the body reaches the method definition before the class is saved.
          out.write(body);
          out.flush();
      }
      /**
       * types, names, byref and default_ must all have at least types.length entries. For example,
       * a,b of types %Integer,%String with byref {true,false} and defaults {null,"1"} give
       * "&a:%Integer,b:%String=1".
       */
      public void defineArguments(Object target, String types[],
                        String names[], boolean byref[], String default_[])
            throws Exception
      {
          mdef = (MethodDefinition)target;

          StringBuffer text = new StringBuffer();
          for(int i = 0; i < types.length; i++) {
              if(byref[i]) {
                  text.append('&');
              }
              text.append(names[i]).append(':').append(types[i]);
              if(default_[i] != null) {
                  text.append('=').append(default_[i]);
              }
              if(i < types.length - 1) {
                  text.append(',');
              }
          }
          mdef.setFormalSpec(text.toString());
      }
      public void saveClass(Object target) throws Exception
      {
          cdef = (ClassDefinition)target;
          cdef.save();
      }

      /**
       * Modes arrive in a fixed order from generateClass. NAME first creates cdef, and
       * PROPERTY_NAME and PROPERTY_TYPE write to the pdef created by the most recent
       * SINGLE_PROPERTY or ARRAY_PROPERTY.
       */
      protected void define(int mode, String value) throws Exception
      {
          switch(mode) {
          case NAME:
              newClassDefinition(value);
              break;

          case SUPER:
              cdef.setSuper(value);
              break;

          case JAVAPACKAGE:
          {
              ParameterDefinition pdef = new ParameterDefinition(mDB);
              pdef.setName("JAVAPACKAGE");
              pdef.setDefault(value);
              pdef.setFinal(Boolean.FALSE);
              pdef.setparent(cdef);
              break;
          }

          case PROPERTY_NAME:
              pdef.setName(value);
              break;

          case PROPERTY_TYPE:
              pdef.setType(value);
              break;
          }
      }

      protected void define(int mode, boolean value) throws Exception
      {
          switch(mode) {
          case TYPE:
              if(value) {
                  cdef.setClassType("persistent");
              }
              break;

          case COLLECTION_WITH_CLASSNAME:
              // The boolean is not consulted here. CLASSNAME=1 is put on the property whenever
              // this mode is used.
              pdef.getParameters().put("CLASSNAME", new Integer(1));
              break;
          };
      }
      protected void define(int mode, int value) throws Exception
      {
      }
      protected void define(int mode) throws Exception
      {
          switch(mode) {
          case SINGLE_PROPERTY:
              pdef = new PropertyDefinition(mDB);
              break;

          case ARRAY_PROPERTY:
              pdef = new PropertyDefinition(mDB);
              pdef.setCollection("array");
              break;

          case PROPERTY_END:
              // The property is attached to the class only once its name and type are set.
              pdef.setparent(cdef);
              break;

          case CLASS_END:
              cdef.save();
              break;
          }
      }

      /**
       * Generating over an existing class replaces it. The old definition is deleted first, and
       * the new one is created unsaved.
       */
      private void newClassDefinition(String name) throws Exception
      {
          // Delete an existing class definition with the same name
          Id id = new Id(ClassDefinition.NormalizeClassname(mDB, name));
          if(ClassDefinition.exists(mDB, id)) {
              ClassDefinition.delete(mDB, id);
          }
          cdef = new ClassDefinition(mDB);
          cdef.NameSet(name);
      }
  }

  /****************************************************************************
  *
  *  CDL flavor generates class into Print stream in Caché definition language.
  *  Main purpose of this flavor is to allow editing class after it is
  *  generated.
  *
  ****************************************************************************/

  private static class CDLClassGenerator extends CacheClassGenerator {

      private PrintStream out;

      public CDLClassGenerator(PrintStream out) {
          this.out = out;
      }

      public Object createEmptyClass(String name) throws Exception
      {
          return null;
      }

      public void useProcedureBlock(Object target, boolean isSet)
      {
      }

      public void addSuper(Object target, String super_)
             throws Exception
      {
      }
      public void defineIsPersistent(Object target) throws Exception
      {
      }
      public void defineIsSerial(Object target) throws Exception
      {
      }
      public void defineIsDatatype(Object target) throws Exception
      {
      }
      public void defineIsAbstract(Object target) throws Exception
      {
      }
      public Object createParameter(Object target, String name, String value)
            throws Exception
      {
          return null;
      }

      public Object createProperty(Object target, String name)
             throws Exception
      {
          return null;
      }

      public void defineType(Object target, String type)
             throws Exception
      {
      }

      public void defineIsList(Object target) throws Exception
      {
      }

      public void defineIsArray(Object target) throws Exception
      {
      }

      public void defineIsTransient(Object target, boolean isTransient)
            throws Exception
      {
      }

      public void defineIsRequired(Object target, boolean required)
            throws Exception
      {
      }

      public void defineInverse(Object target, String name)
            throws Exception
      {
      }

      public Object createMethod(Object target, String name)
             throws Exception
      {
          return null;
      }

      public void defineReturnType(Object target, String type)
             throws Exception
      {
      }

      public void defineIsFinal(Object target, boolean isFinal)
            throws Exception
      {
      }

      public void defineIsStatic(Object target, boolean isStatic)
            throws Exception
      {
      }

      public void defineBody(Object target, String body)
            throws Exception
      {
      }

      public void defineArguments(Object target, String types[],
                        String names[], boolean byref[], String default_[])
             throws Exception
      {
      }

      public void saveClass(Object cls) throws Exception
      {
      }

      public Object createParameter(Object target, String name, int value)
            throws Exception
      {
          return null;
      }

      public Object createParameter(Object target, String name, boolean value)
            throws Exception
      {
          return null;
      }

      public Object createParameter(Object target, String name, Object value,
          String type)
             throws Exception
      {
          return null;
      }

      /**
       * Only the define calls produce text. The object-building methods above print nothing and
       * return null.
       */
      protected void define(int mode, String value)
      {
          switch(mode) {
          case NAME:
              println("create class " + value + '{');
              break;

          case SUPER:
              println("\tsuper = " + value + ';');
              break;

          case JAVAPACKAGE:
              println("\tparameter JAVAPACKAGE { default = \"" + value + "\"; not final; }");
              break;

          case PROPERTY_NAME:
              // The property line is assembled across several print calls, for example
              // "\tattribute Name {  type = %Library.String ; }".
              print(value + " { ");
              break;

          case PROPERTY_TYPE:
              print(" type = " + value);
              break;
          }
      }

      protected void define(int mode, boolean value)
      {
          switch(mode) {
          case TYPE:
              if(value) {
                  println("\tclasstype = persistent;");
              }
              break;

          case COLLECTION_WITH_CLASSNAME:
              if(value == true) {
                  print("(CLASSNAME=1)");
              }
              break;
          };
      }

      protected void define(int mode, int value)
      {
      }

      protected void define(int mode)
      {
          switch(mode) {

          case SINGLE_PROPERTY:
              print("\tattribute ");
              break;

          case ARRAY_PROPERTY:
              print("\t array attribute ");
              break;

          case PROPERTY_END:
              println(" ; }");
              break;

          case CLASS_END:
              println("}");
              break;
          }
      }

      private void println(String str)
      {
          // With a null stream, generation still runs and updates the type map and dependencies,
          // but prints nothing.
          if(out == null) {
              return;
          }
          out.println(str);
      }

      private void print(String str)
      {
          if(out == null) {
              return;
          }
          out.print(str);
      }
  }

  /*************************************************************************
  *
  * Class name mapper finctionality without code generation.
  *
  **************************************************************************/

  private static class ClassMapper extends CacheClassGenerator {

      /**
       * Every generation step is a no-op. Running generateClass therefore only fills the type map
       * and the dependency set.
       */
      public ClassMapper() {}

      public Object createEmptyClass(String name)
      {
          return null;
      }
      public void useProcedureBlock(Object target, boolean isSet)
      {
      }
      public void addSuper(Object target, String super_)
             throws Exception
      {
      }
      public void defineIsPersistent(Object target) throws Exception
      {
      }
      public void defineIsSerial(Object target) throws Exception
      {
      }
      public void defineIsDatatype(Object target) throws Exception
      {
      }
      public void defineIsAbstract(Object target) throws Exception
      {
      }
      public Object createParameter(Object target, String name, String value)
            throws Exception
      {
          return null;
      }

      public Object createProperty(Object target, String name)
             throws Exception
      {
          return null;
      }

      public void defineType(Object target, String type)
             throws Exception
      {
      }

      public void defineIsList(Object target) throws Exception
      {
      }

      public void defineIsArray(Object target) throws Exception
      {
      }

      public void defineIsTransient(Object target, boolean isTransient)
            throws Exception
      {
      }

      public void defineIsRequired(Object target, boolean required)
            throws Exception
      {
      }

      public void defineInverse(Object target, String name)
            throws Exception
      {
      }

      public Object createMethod(Object target, String name)
             throws Exception
      {
          return null;
      }

      public void defineReturnType(Object target, String type)
             throws Exception
      {
      }

      public void defineIsFinal(Object target, boolean isFinal)
            throws Exception
      {
      }

      public void defineIsStatic(Object target, boolean isStatic)
            throws Exception
      {
      }

      public void defineBody(Object target, String body)
            throws Exception
      {
      }
      public void defineArguments(Object target, String types[],
                        String names[], boolean byref[], String default_[])
            throws Exception
      {
      }
      public void saveClass(Object target) throws Exception
      {
      }

      public Object createParameter(Object target, String name, int value)
            throws Exception
      {
          return null;
      }

      public Object createParameter(Object target, String name, boolean value)
            throws Exception
      {
          return null;
      }

      public Object createParameter(Object target, String name, Object value,
          String type)
             throws Exception
      {
          return null;
      }

      protected void define(int mode, String value)
      {
      }
      protected void define(int mode, boolean value)
      {
      }
      protected void define(int mode, int value)
      {
      }
      protected void define(int mode)
      {
      }
      private void println(String str)
      {
      }
      private void print(String str)
      {
      }
  }

  /**
   * Name and type of one Cache property. It is built from either a Field or an accessor Method.
   */
  private static class VirtualField {
      public String name;
      public Class type;

      public VirtualField(String name, Class clazz) {
          this.name = name;
          this.type = clazz;
      }
  }
}
