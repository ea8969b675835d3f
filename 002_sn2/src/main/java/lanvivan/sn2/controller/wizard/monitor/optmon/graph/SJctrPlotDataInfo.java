/*
 * Holds the plot data for one selected object: its row info, the plot values as strings, the
 * largest value seen, and the number of the panel it is drawn on, which is 0 by default.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.util.List;

/**
 * プロットデータ
 */
public class SJctrPlotDataInfo {
    
    //選択対象情報
    private SJctrSelectedObjectInfo rowData;
    
    //プロットデータ
    private List<String> protDatas;

    //最大値
    private double maxData = -1;
    
    // 表示パネルNo
    private int panelNo = 0;
    
    public int getPanelNo() {
        return panelNo;
    }

    public void setPanelNo(int panelNo) {
        this.panelNo = panelNo;
    }

    public double getMaxData() {
        return maxData;
    }

    public void setMaxData(double maxData) {
        // Keeps a running maximum that starts at -1. Setting 5 and then 3 leaves 5, because any
        // value not above the current maximum is ignored.
        if (this.maxData < maxData) {
            this.maxData = maxData;
        }
    }

    public SJctrSelectedObjectInfo getRowData() {
        return rowData;
    }

    public void setRowData(SJctrSelectedObjectInfo rowData) {
        this.rowData = rowData;
    }

    public List<String> getPlotDatas() {
        return protDatas;
    }

    public void setPlotDatas(List<String> protDatas) {
        this.protDatas = protDatas;
    }
}
