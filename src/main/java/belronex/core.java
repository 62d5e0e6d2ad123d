/*
 * Forwards the standard Object methods and the program entry point to Clojure functions held in
 * private vars of the csv-widths.core namespace, falling back to Object's behaviour when a var is
 * unbound. The static block loads that namespace when the class loads, so the vars can be bound
 * before any method reads them.
 */
package belronex;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class core {
    /**
     * Interning creates the var even if the namespace never defines it, so isBound is what
     * separates a defined function from a missing one.
     */
    private static final Var mainVar = Var.internPrivate("csv-widths.core", "-main");
    private static final Var equalsVar = Var.internPrivate("csv-widths.core", "-equals");
    private static final Var toStringVar = Var.internPrivate("csv-widths.core", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("csv-widths.core", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("csv-widths.core", "-clone");

    public boolean equals(Object other) {
        Object fn = equalsVar.isBound() ? equalsVar.get() : null;
        // The function's result is cast to Boolean, so it must return one.
        return fn != null ? ((Boolean) ((IFn) fn).invoke(this, other)).booleanValue() : super.equals(other);
    }

    public String toString() {
        Object fn = toStringVar.isBound() ? toStringVar.get() : null;
        return fn != null ? (String) ((IFn) fn).invoke(this) : super.toString();
    }

    public int hashCode() {
        Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        return fn != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();
    }

    public Object clone() {
        try {
            Object fn = cloneVar.isBound() ? cloneVar.get() : null;
            return fn != null ? ((IFn) fn).invoke(this) : super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void main(String[] args) {
        Object fn = mainVar.isBound() ? mainVar.get() : null;
        if (fn != null) {
            ((IFn) fn).applyTo(RT.seq(args));
            return;
        }
        throw new UnsupportedOperationException("csv-widths.core/-main not defined");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }

    static {
       try {
           Util.loadWithClass("/csv_widths/core", core.class);
       } catch (Throwable thrown) {
           throw rethrow(thrown);
       }
    }
}
