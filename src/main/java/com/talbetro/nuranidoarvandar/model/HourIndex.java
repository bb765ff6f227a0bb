/*
 * Plain mutable holder for an hour entry: an int number plus the two texts pageText and indexText.
 * All three are set in the constructor, can be changed later through setters, and are stored
 * without any checks.
 */
package com.talbetro.nuranidoarvandar.model;

public class HourIndex {

    private int indexNo;
    private String pageText;
    private String indexText;

    public HourIndex(int indexNo, String pageText, String indexText) {
        this.indexNo = indexNo;
        this.pageText = pageText;
        this.indexText = indexText;
    }

    public int getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public String getPageText() {
        return pageText;
    }

    public void setPageText(String pageText) {
        this.pageText = pageText;
    }

    public String getIndexText() {
        return indexText;
    }

    public void setIndexText(String indexText) {
        this.indexText = indexText;
    }
}
