/*
 * Serializable holder for the display term chosen in the performance monitor window: the data
 * type, whether a term is selected, the start and end term strings, and the oldest and newest
 * enabled dates. The controller reads it from its term model, checks it in checkEndData and, on
 * Apply, passes it to the monitor window in a one-element list.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.io.Serializable;

/**
 * 表示期間情報
 */
public class SJctrSelectDispTermInfo implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    /**
     * These are the data-type values. The controller compares only against MONDATATYPE_SHORT and
     * treats any other value as long.
     */
    public static final int MONDATATYPE_SHORT = 0;
    public static final int MONDATATYPE_LONG = 1;
    /**
     * Until it is set, this is 0, which equals MONDATATYPE_SHORT.
     */
    private int monDataType;
    private boolean selectTerm;
    private String startDateTerm;
    private String endDateTerm;
    private String enableOldDate;
    private String enableNewDate;
    
    /**
     * @return monDataType
     */
    public int getMonDataType() {
        return monDataType;
    }
    /**
     * @param monDataType セットする monDataType
     */
    public void setMonDataType(int monDataType) {
        this.monDataType = monDataType;
    }
    /**
     * @return selectTerm
     */
    public boolean isSelectTerm() {
        return selectTerm;
    }
    /**
     * @param selectTerm セットする selectTerm
     */
    public void setSelectTerm(boolean selectTerm) {
        this.selectTerm = selectTerm;
    }
    /**
     * @return startDateTerm
     */
    public String getStartDateTerm() {
        return startDateTerm;
    }
    /**
     * @param startDateTerm セットする startDateTerm
     */
    public void setStartDateTerm(String startDateTerm) {
        this.startDateTerm = startDateTerm;
    }
    /**
     * @return endDateTerm
     */
    public String getEndDateTerm() {
        return endDateTerm;
    }
    /**
     * @param endDateTerm セットする endDateTerm
     */
    public void setEndDateTerm(String endDateTerm) {
        this.endDateTerm = endDateTerm;
    }
    /**
     * @return enableOldDate
     */
    public String getEnableOldDate() {
        return enableOldDate;
    }
    /**
     * @param enableOldDate セットする enableOldDate
     */
    public void setEnableOldDate(String enableOldDate) {
        this.enableOldDate = enableOldDate;
    }
    /**
     * @return enableNewDate
     */
    public String getEnableNewDate() {
        return enableNewDate;
    }
    /**
     * @param enableNewDate セットする enableNewDate
     */
    public void setEnableNewDate(String enableNewDate) {
        this.enableNewDate = enableNewDate;
    }    
}
