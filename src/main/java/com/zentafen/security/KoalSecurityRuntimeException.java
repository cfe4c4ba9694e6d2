/*
 * Unchecked counterpart of KoalSecurityException, with the same cause field, error code default
 * and message-joining rules. It differs in two ways. First, the int-only constructor keeps a fixed
 * generic message instead of looking up ErrorCode. Second, the three printStackTrace overloads
 * print this exception's trace and then the stored cause's trace to the same target. getMessage
 * follows nested KoalSecurityRuntimeException causes down to the innermost message. A
 * KoalSecurityException cause is treated like any other Throwable and contributes its own
 * getMessage.
 */
package com.zentafen.security;

import java.io.PrintStream;
import java.io.PrintWriter;

public class KoalSecurityRuntimeException extends RuntimeException {
    /**
     * Kept outside Throwable's own cause; getCause, initCause, the message methods and
     * printStackTrace all read this field.
     */
    protected Throwable cause;
    static final int NORMAL = 0;
    static final int DETAIL = 1;
    protected int errorCode = ErrorCode.KE_CA_UnKnowError;

    public KoalSecurityRuntimeException() {
        super("Error occurred in application.");

    }

    /**
     * The message is always "Error occurred in application." whatever the code; e.g. code -81003
     * does not bring in its ErrorCode description.
     */
    public KoalSecurityRuntimeException(int errcode) {
        super("Error occurred in application.");
        errorCode = errcode;
    }

    public KoalSecurityRuntimeException(String message) {
        super(message);
    }

    public KoalSecurityRuntimeException(String message, int errcode) {
        super(message);
        errorCode = errcode;
    }

    public KoalSecurityRuntimeException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public KoalSecurityRuntimeException(String message, Throwable cause, int errcode) {
        super(message);
        this.cause = cause;
        errorCode = errcode;
    }


    /**
     * Replaces the cause on every call and returns this.
     */
    public Throwable initCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    /**
     * Adds only the immediate cause's getMessage, whatever level is passed.
     */
    public String getDetailMessage(int level) {
        String msg = super.getMessage();

        if (cause != null) {
            msg += ":" + cause.getMessage();
        }

        return msg;
    }

    /**
     * With main's chain this returns "ddmmff:exception": getDeepMessage drops the middle "dongmf".
     */
    public String getMessage() {
        String msg = super.getMessage();
        if (cause != null) {
            if (cause instanceof KoalSecurityRuntimeException) {
                msg += ":" + ((KoalSecurityRuntimeException) cause).getDeepMessage();
            } else {
                msg += ":" + cause.getMessage();
            }
        }
        return msg;

    }

    /**
     * Follows causes recursively and returns the last one's own message when the chain ends in this
     * class with no cause.
     * A cycle built through initCause recurses until the stack overflows.
     */
    private String getDeepMessage() {
        String msg = super.getMessage();
        if (cause != null) {
            if (cause instanceof KoalSecurityRuntimeException) {
                msg = ((KoalSecurityRuntimeException) cause).getDeepMessage();
            } else {
                msg = cause.getMessage();
            }
        }
        return msg;
    }

    /**
     * Prints this trace first and then the cause's. A KoalSecurityRuntimeException cause prints
     * its own cause in turn, so each link of the chain is printed, outermost first.
     */
    public void printStackTrace() {
        super.printStackTrace();
        if (cause != null) {
            cause.printStackTrace();
        }
    }

    /**
     * Same outer-then-cause order as printStackTrace(), sent to the given stream; the cause is
     * passed the same stream.
     */
    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);
        if (cause != null) {
            cause.printStackTrace(s);
        }
    }


    /**
     * Writer variant of the same outer-then-cause order.
     */
    public void printStackTrace(PrintWriter w) {
        super.printStackTrace(w);
        if (cause != null) {
            cause.printStackTrace(w);
        }
    }

    /**
     * Returns the field, so it is null when no cause was given.
     */
    public Throwable getCause() {
        return cause;
    }

    /**
     * Same demo as the checked class, using code -234: it prints "ok!" and then
     * "ddmmff:exceptionError Code is :-234".
     */
    public static void main(String[] args) {
        try {
            try {
                try {
                    throw new KoalSecurityRuntimeException("dmf",
                            new Exception("exception"), -234);
                }
                catch (KoalSecurityRuntimeException ex) {


                    if (ex instanceof Exception) {
                        System.out.println("ok!");
                    }
                    throw new KoalSecurityRuntimeException("dongmf", ex, ex.getErrorCode());
                }
            }
            catch (KoalSecurityRuntimeException ex) {

                throw new KoalSecurityRuntimeException("ddmmff", ex, ex.getErrorCode());
            }
        }
        catch (KoalSecurityRuntimeException ex) {

            System.out.println(ex.getMessage() + "Error Code is :" + ex.getErrorCode());
        }
    }

    /**
     * getErrorCode
     *
     * @return int
     */
    public int getErrorCode() {
        // -1 unless a constructor was given a code.
        return errorCode;
    }

}
