// Stand-in for the protection shell's exception (com.yysec.shell), outside code that can't be had:
// thrown by a method whose body the shell did not restore.
package com.yysec.shell;

public class StartException extends Exception {

    public StartException(String message) {
        super(message);
    }
}
