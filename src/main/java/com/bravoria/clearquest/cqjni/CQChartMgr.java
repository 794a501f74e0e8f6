/*
 * Wraps a native chart producer. Get and set pairs hold the quality, progressive, gray-scale,
 * compression, interlaced, width and height settings, and SetResultSet supplies a CQResultSet.
 * MakeJPEG or MakePNG then writes an image to a file name and returns a boolean. No Java field in
 * this class holds the settings, and each call is synchronized on the instance. Nothing here
 * checks that SetResultSet was called before MakeJPEG or MakePNG.
 */
package com.bravoria.clearquest.cqjni;

public class CQChartMgr extends CQJNIBaseObj {
    /************************************************************************
    * constructor
    ************************************************************************/
    private synchronized native void _jni_initialize();
    public CQChartMgr() {
        _jni_initialize();
    }
    
    /************************************************************************
    * clone
    ************************************************************************/
    private synchronized native void _jni_clone(CQChartMgr clonemyguts); 
    public Object clone() throws CloneNotSupportedException {
        CQChartMgr x = (CQChartMgr)super.clone();
        _jni_clone(x);
        return x;
    } 

    /************************************************************************
    * native methods
    ************************************************************************/
    protected synchronized native void realDetach() throws CQException;
    public synchronized native String GetClassName() throws CQException;
    /**
     * Quality, width and height are longs passed through unchecked; Java applies no range, so any
     * limits rest with the native call.
     */
    public synchronized native long GetQuality() throws CQException;
    public synchronized native void SetQuality(long pQuality) throws CQException;
    public synchronized native boolean GetProgressive() throws CQException;
    public synchronized native void SetProgressive(boolean pProgressive) throws CQException;
    public synchronized native boolean GetGrayScale() throws CQException;
    public synchronized native void SetGrayScale(boolean pGrayScale) throws CQException;
    public synchronized native boolean GetOptimizeCompression() throws CQException;
    public synchronized native void SetOptimizeCompression(boolean pOptimizeCompression) throws CQException;
    public synchronized native boolean GetInterlaced() throws CQException;
    public synchronized native void SetInterlaced(boolean pInterlaced) throws CQException;
    public synchronized native long GetWidth() throws CQException;
    public synchronized native void SetWidth(long pWidth) throws CQException;
    public synchronized native long GetHeight() throws CQException;
    public synchronized native void SetHeight(long pHeight) throws CQException;
    public synchronized native void SetResultSet(CQResultSet pResultSet) throws CQException;
    /**
     * The writers take only a file name, so every other option must already be set on this object
     * before the call.
     */
    public synchronized native boolean MakeJPEG(String fileName) throws CQException;
    public synchronized native boolean MakePNG(String fileName) throws CQException;
}
