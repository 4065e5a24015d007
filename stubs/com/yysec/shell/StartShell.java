// Stand-in for the protection shell's loader (com.yysec.shell), outside code that can't be had.
// The real shell puts back the method bodies it took out of the classes that call restore(n) and
// serves their hidden strings (F), resource ids (E) and string checks (A); this one restores and
// serves nothing: the hidden bodies throw StartException when called, and so do F, E and A.
package com.yysec.shell;

public final class StartShell {

    private StartShell() {
    }

    public static void restore(int index) {
    }

    public static String F(int index) {
        throw hidden(index);
    }

    public static int E(int index) {
        throw hidden(index);
    }

    public static boolean A(int index, String first, String second) {
        throw hidden(index);
    }

    private static IllegalStateException hidden(int index) {
        return new IllegalStateException(new StartException("function not found: " + index));
    }
}
