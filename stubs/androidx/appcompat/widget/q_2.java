// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package androidx.appcompat.widget;
public class q_2{}
