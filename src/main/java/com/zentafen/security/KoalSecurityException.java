/*
 * Checked exception carrying an int error code from ErrorCode and an optional cause held in its
 * own field. Constructors set the message, cause and code in any combination. The code stays -1
 * when none is given, and the int-only constructor takes its message from ErrorCode.getErrorDesc.
 * getMessage joins this exception's message with the deepest message of its cause chain, while
 * getDetailMessage joins it with the immediate cause's full message.
 */
package com.zentafen.security;

public class KoalSecurityException extends Exception {
    /**
     * The cause is stored here rather than passed to Throwable's constructor, and getCause and
     * initCause both work on this field.
     */
    protected Throwable cause;
    static final int NORMAL = 0;
    static final int DETAIL = 1;
    protected int errorCode = ErrorCode.KE_CA_UnKnowError;

    public KoalSecurityException() {
        super("Error occurred in application.");

    }

    /**
     * The message becomes the ErrorCode description, e.g. -60008 gives "-60008, 没有找到指定证书". An
     * unknown code still sets errorCode but gets the fallback text.
     */
    public KoalSecurityException(int errcode) {
        this(ErrorCode.getErrorDesc(errcode), errcode);
    }

    public KoalSecurityException(String message) {
        super(message);
    }

    public KoalSecurityException(String message, int errcode) {
        super(message);
        errorCode = errcode;
    }

    public KoalSecurityException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public KoalSecurityException(String message, Throwable cause, int errcode) {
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
     * The result does not depend on level; only one level of cause is added. For main's outer
     * exception this gives "ddmmff:dongmf:exception", because the middle exception's getMessage
     * already reaches "exception".
     */
    public String getDetailMessage(int level) {
        String msg = super.getMessage();

        if (cause != null) {
            msg += ":" + cause.getMessage();
        }

        return msg;
    }

    /**
     * Messages of intermediate KoalSecurityExceptions are skipped, so main prints
     * "ddmmff:exception" for its three-level chain. If the chain ends in a KoalSecurityException
     * with no cause, that exception's own message is appended.
     */
    public String getMessage() {
        String msg = super.getMessage();
        if (cause != null) {
            if (cause instanceof KoalSecurityException) {
                msg += ":" + ((KoalSecurityException) cause).getDeepMessage();
            } else {
                msg += ":" + cause.getMessage();
            }
        }
        return msg;

    }

    /**
     * Unlike getMessage, this replaces rather than appends, so each KoalSecurityException in the
     * chain drops its own text and only the innermost message survives.
     */
    private String getDeepMessage() {
        String msg = super.getMessage();
        if (cause != null) {
            if (cause instanceof KoalSecurityException) {
                msg = ((KoalSecurityException) cause).getDeepMessage();
            } else {
                msg = cause.getMessage();
            }
        }
        return msg;
    }


    public Throwable getCause() {
        return cause;
    }


  /**
   * Builds a three-level chain in which each level copies the error code from the one it wraps, so
   * -345 reaches the outer catch.
   */
  public static void main(String[] args) {
        try {
            try {
                try {
                    throw new KoalSecurityException("dmf",
                            new Exception("exception"), -345);
                }
                catch (KoalSecurityException ex) {


                    // Always true, since the class extends Exception, so "ok!" is printed once.
                    if (ex instanceof Exception) {
                        System.out.println("ok!");
                    }
                    throw new KoalSecurityException("dongmf", ex, ex.getErrorCode());
                }
            }
            catch (KoalSecurityException ex) {

                throw new KoalSecurityException("ddmmff", ex, ex.getErrorCode());
            }
        }
        catch (KoalSecurityException ex) {

            // Prints "ddmmff:exceptionError Code is :-345"; there is no separator before "Error
            // Code".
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
