/*
 * Serializable holder for the CU matrix dialog's view settings: a legend type plus lists of CUs to
 * show as set or released. The listener sends one with the top legend and empty lists. The info
 * model reads both lists only for the 86 legend.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SJctrViewCUMatrixViewData implements Serializable {

    /**
     * Serial Version
     */
    private static final long serialVersionUID = 1L;

    public static final int KEY_LEGEND_TYPE_TOP = 0;

    public static final int KEY_LEGEND_TYPE_86 = 1;

    private int legendType;
    private List<Integer> monitorCus = new ArrayList<Integer>();
    private List<Integer> nonMonitorCus = new ArrayList<Integer>();

    public SJctrViewCUMatrixViewData(int legendType) {
        this.legendType = legendType;
    }

    /**
     * @return legendType
     */
    public int getLegendType() {
        return legendType;
    }

    /**
     * @param legendType セットする legendType
     */
    public void setLegendType(int legendType) {
        this.legendType = legendType;
    }

    /**
     * @return monitorCus
     */
    public List<Integer> getMonitorCus() {
        // Returns the stored list itself, so changes made through it alter this object.
        return monitorCus;
    }

    /**
     * @param monitorCus セットする monitorCus
     */
    public void setMonitorCus(List<Integer> monitorCus) {
        // Stores the given reference without copying it.
        this.monitorCus = monitorCus;
    }

    /**
     * @return nonMonitorCus
     */
    public List<Integer> getNonMonitorCus() {
        return nonMonitorCus;
    }

    /**
     * @param nonMonitorCus セットする nonMonitorCus
     */
    public void setNonMonitorCus(List<Integer> nonMonitorCus) {
        this.nonMonitorCus = nonMonitorCus;
    }

}
