// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package androidx.activity;
public class i_2{public static Object j;}
