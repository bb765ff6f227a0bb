/*
 * Plain mutable pair of ints, an index number and an image id. Both are set in the constructor and
 * can be replaced through setters, with no validation on either.
 */
package com.talbetro.nuranidoarvandar.model;

public class Index {

    private int indexNo;
    private int indexImageId;

    public Index(int indexNo, int indexImageId) {
        this.indexNo = indexNo;
        this.indexImageId = indexImageId;
    }

    public int getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public int getIndexImageId() {
        return indexImageId;
    }

    public void setIndexImageId(int indexImageId) {
        this.indexImageId = indexImageId;
    }
}
