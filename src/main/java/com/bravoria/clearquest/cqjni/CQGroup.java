/*
 * A wrapper whose inherited finalize calls this synchronized native realDetach.
 */
package com.bravoria.clearquest.cqjni;

public class CQGroup extends CQJNIBaseObj {
	protected synchronized native void realDetach()  throws CQException;
};
