/*
 * Checked exception that carries only a message string and is declared by every public native call
 * in these handle classes.
 */
package com.bravoria.clearquest.cqjni;

public class CQException extends Exception{
    public CQException(String s) {
        super(s);
    }
}
