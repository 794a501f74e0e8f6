/*
 * Wrapper type; CQJNIBaseObj.finalize calls its synchronized native realDetach when collected.
 */
package com.bravoria.clearquest.cqjni;

public class CQLinks extends CQJNIBaseObj {
	protected synchronized native void realDetach()  throws CQException;
};
