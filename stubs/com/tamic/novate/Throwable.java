// Stand-in for Novate's (not served) error type: the failure's message and an int code, the HTTP
// status for an HTTP error and -1 otherwise.
package com.tamic.novate;

public class Throwable extends Exception {
    private final int code;

    public Throwable(java.lang.Throwable cause, int code) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Wraps any failure; an HTTP error keeps its status as the code. */
    public static Throwable of(java.lang.Throwable e) {
        if (e instanceof Throwable)
            return (Throwable) e;
        if (e instanceof retrofit2.HttpException)
            return new Throwable(e, ((retrofit2.HttpException) e).code());
        return new Throwable(e, -1);
    }
}
