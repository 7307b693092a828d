/*
 * Reflection helpers that collect facts about Java classes: getter/setter pairs, fields eligible
 * for persistence, types used in method signatures, and the names of a class with its superclasses
 * and interfaces. Getter pairing sorts the public methods by name with a comparator that also
 * accepts plain strings, so binary search can look up methods by a bare name.
 */
package com.selberix.cache;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ClassAnalizer
{
    /**
     * Created on first use and then shared; it holds no state.
     */
    private static MemeberComparator mc = null;
    public static Set getGetSetPairs(Class cls)
    {
        if (mc == null) mc = new MemeberComparator();

        Set ans = new HashSet();

        Method[] methods = cls.getMethods();
        Arrays.sort(methods, mc);
        // Searching for the bare name locates where getter names begin in the sorted array.
        int pos = Arrays.binarySearch(methods, "get", mc);

        // start at the first method sorted after "get"
        if (pos < 0) pos = -pos - 1;
        else         pos = pos + 1;

        for ( ; pos < methods.length; pos++) {
            Method mg = methods[pos];
            String gettername = mg.getName();
            // Sorted order keeps all get-prefixed names together, so the first other name ends the
            // scan.
            if (!gettername.startsWith("get")) break;

            int gmods = mg.getModifiers();
            if (Modifier.isStatic(gmods)) continue;
            if (mg.getParameterTypes().length != 0) continue;

            // Pairs getX with a method named setX, found by name alone, e.g. getName with setName;
            // the pair counts only if that setter takes exactly one parameter of the getter's
            // return type.
            int ps = Arrays.binarySearch(methods, "set" + gettername.substring(3), mc);
            if (ps < 0) continue;

            Method ms = methods[ps];
            Class[] spars = ms.getParameterTypes();
            if (spars.length != 1) continue;

            if (mg.getReturnType().equals(spars[0]))
                ans.add(mg);
        }

        return ans;
    }

    /**
     * Collects non-static, non-transient fields into ans, or into a new set if ans is null. PUBLIC
     * level uses public fields, inherited ones included, and stops there. Other levels take each
     * class's declared fields, make them accessible, and repeat up the superclass chain into the
     * same set.
     */
    public static Set getPersistableFields(Class cls,
                                           Set ans,
                                           int accessLevel)
    {
        if (ans == null) ans = new HashSet();
        Field[] flds;
        if (accessLevel == Modifier.PUBLIC) {
            flds = cls.getFields();
        } else {
            flds = cls.getDeclaredFields();
            Field.setAccessible(flds, true);
        }
        for (int i = 0; i < flds.length; i++) {
            Field f = flds[i];
            int mods = f.getModifiers();
            if (!checkAccess(accessLevel, mods)) continue;
            if (!Modifier.isStatic(mods) &&
                !Modifier.isTransient(mods))
                ans.add(f);
        }

        if (accessLevel == Modifier.PUBLIC) return ans;
        Class c = cls.getSuperclass();
        if (c != null) getPersistableFields(c, ans, accessLevel);
        return ans;
    }

    /**
     * Array types are reduced to their element type, e.g. String[][] to String; void returns are
     * left out, but primitive types are kept.
     */
    public static Set getMethodDependentTypes(Class cls, int accessLevel)
    {
        Set ans = new HashSet();
        Method[] methods = cls.getMethods();


        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (!checkAccess(accessLevel, m.getModifiers())) continue;

            Class cl = getElementClass(m.getReturnType());
            if (cl != void.class) ans.add(cl);

            Class[] classes = m.getParameterTypes();
            for (int j = 0; j < classes.length; j++) {
                cl = getElementClass(classes[j]);
                ans.add(cl);
            }
        }
        return ans;
    }

    /**
     * Public members always pass. For non-public ones, PUBLIC level rejects, PRIVATE level accepts
     * all, and PROTECTED level accepts only protected members, falling through to false otherwise;
     * any other level rejects.
     */
    private static boolean checkAccess(int accessLvl, int modifiers)
    {
        if (Modifier.isPublic(modifiers)) return true;
        switch (accessLvl) {
            case Modifier.PUBLIC:
                return false;
            case Modifier.PRIVATE:
                return true;
            case Modifier.PROTECTED:
                if (Modifier.isProtected(modifiers)) return true;
            default:
                return false;
        }
    }

    private static Class getElementClass(Class cls)
    {
        if (!cls.isArray()) return cls;
        return getElementClass(cls.getComponentType());
    }

    /**
     * Keys are positions as strings: 0 for the class, then its superclasses up to Object, then the
     * interfaces the class itself declares. For example, a class with one interface and no other
     * superclass gives 0 for itself, 1 for java.lang.Object, and 2 for the interface.
     */
    public static Map getAllClasses(Class cls)
    {
        Map ans = new HashMap();
        String name;
        int inc = 0;
        Class c = cls;
        while (c != null) {
            name = c.getName();
            ans.put(String.valueOf(inc++), name);
            c = c.getSuperclass();
        }
        Class[] classes = cls.getInterfaces();
        for (int i = 0; i < classes.length; i++) {
            name = classes[i].getName();
            ans.put(String.valueOf(inc++), name);
        }
        return ans;
    }

    private static class MemeberComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            String s1 = toString(o1);
            String s2 = toString(o2);
            return s1.compareTo(s2);
        }

        /**
         * Any two comparators of this class are treated as equal.
         */
        public boolean equals(Object obj)
        {
            return this.getClass().isInstance(obj);
        }

        /**
         * Strings compare as themselves and members by name; anything else throws
         * ClassCastException.
         */
        private String toString(Object o)
        {
            if (o instanceof java.lang.String) return (String)o;
            if (o instanceof java.lang.reflect.Member) return ((Member)o).getName();
            throw new ClassCastException();
        }
    }
}
