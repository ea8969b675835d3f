/*
 * Describes one object chosen for monitoring by its object, its monitor data and its display name,
 * together with a row object and an array of combo strings. Two orderings are offered: compareTo
 * sorts by object, then monitor data, then name, while compareToTableData compares the name first.
 * Both compare strings through the shared utility's doCompare. The accessors read fixed positions
 * of the combo array.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.io.Serializable;

/**
 * 選択対象情報
 */
public class SJctrSelectedObjectInfo implements Comparable<Object>, Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    
    //選択対象
     private String object;
     //モニタデータ
     private String monitorData;
     //表示名
     private String objectName;
     //表示オブジェクト
     private Object rowObject;
    //コンボ情報
     private String[] comboInfos;

     /**
      * コンストラクタ
      * @param obj
      * @param monitorData
      * @param objectName
      * @param rowData
      * @param comboInfos コンボ情報
      */
     public SJctrSelectedObjectInfo(String obj, String monitorData, String objectName, Object rowData, String[] comboInfos){
        this.object = obj;
        this.monitorData = monitorData;
        this.objectName = objectName;
        this.rowObject = rowData;
        // The combo array is stored as it was passed, not copied, and getComboInfos returns that
        // same array, so a caller's changes to it show here.
        this.comboInfos = comboInfos;
     }
     
    /**
     * コンボ情報を返す
     * @return コンボ情報
     */
    public String[] getComboInfos() {
        return comboInfos;
    }
    
    /**
     * 比較処理
     */
    @Override
    public int compareTo(Object obj) {
        // The argument is cast without a check, so any other type raises ClassCastException.
        // Example: two entries with object "P1" and monitor data "A" and "B" tie on object, so
        // monitor data decides and the names are never compared.
        int ret = compareToObject((SJctrSelectedObjectInfo)obj);
        if (ret == 0) {
            ret = compareToMonitorData((SJctrSelectedObjectInfo)obj);
            if (ret == 0) {
                ret = compareToObjectName((SJctrSelectedObjectInfo)obj);
            }
        }
        return ret;
    }
    
    /**
     * 比較処理
     */
    public int compareToTableData(Object obj) {
        // Compares the same three keys but with the name first, so entries with equal names fall
        // back to object and then to monitor data.
        int ret = compareToObjectName((SJctrSelectedObjectInfo)obj);
        if (ret == 0) {
            ret = compareToObject((SJctrSelectedObjectInfo)obj);
            if (ret == 0) {
                ret = compareToMonitorData((SJctrSelectedObjectInfo)obj);
            }
        }
        return ret;
    }
    
    /**
     * オブジェクト比較処理
     * @param obj　：　SJctrSelectedObjectInfo
     */
    public int compareToObject(SJctrSelectedObjectInfo obj) {
        int ret = 0;
        String monData1 = object;
        String monData2 = obj.object;
        
        ret = this.doCompare(monData1, monData2);
        
        return ret;
    }
    
    /**
     * monitorData比較処理
     * @param obj　：　SJctrSelectedObjectInfo
     */
    public int compareToMonitorData(SJctrSelectedObjectInfo obj) {
        int ret = 0;
        String monData1 = monitorData;
        String monData2 = obj.monitorData;
        
        ret = this.doCompare(monData1, monData2);
        
        return ret;
    }
    
    /**
     * 名称比較処理
     * @param obj　：　SJctrSelectedObjectInfo
     */
    public int compareToObjectName(SJctrSelectedObjectInfo obj) {
        int ret = 0;
        String objName1 = objectName;
        String objName2 = obj.objectName;
        
        ret = this.doCompare(objName1, objName2);
        
        return ret;
    }
    
    /**
     * Every field comparison goes through this one method, so how nulls and equal strings are
     * ordered depends on SJctrMonitorPerformanceUtility.doCompare.
     */
    protected int doCompare(String val1, String val2){
        return SJctrMonitorPerformanceUtility.doCompare(val1, val2);
    }

    /**
     * Getter
     * @return object
     */
    public String getObject() {
        return object;
    }

    /**
     * Setter
     * @param object セットする object
     */
    public void setObject(String object) {
        this.object = object;
    }

    /**
     * Getter
     * @return monitorData
     */
    public String getMonitorData() {
        return monitorData;
    }

    /**
     * Setter
     * @param monitorData セットする monitorData
     */
    public void setMonitorData(String monitorData) {
        this.monitorData = monitorData;
    }

    /**
     * Getter
     * @return objectName
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * Setter
     * @param objectName セットする objectName
     */
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Getter
     * @return rowObject
     */
    public Object getRowObject() {
        return rowObject;
    }

    /**
     * Setter
     * @param rowObject セットする rowObject
     */
    public void setRowObject(Object rowObject) {
        this.rowObject = rowObject;
    }

    /**
     * 表示情報対 1
     * @return 表示情報対 1
     */
    public String getDispObj1() {
        // Indexes 0 to 3 and index 6 are read, so getUnitType needs an array of at least 7
        // elements or it throws ArrayIndexOutOfBoundsException; a null array throws
        // NullPointerException.
        return comboInfos[0];
    }
    
    /**
     * 表示情報対 2
     * @return 表示情報対 2
     */
    public String getDispObj2() {
        return comboInfos[1];
    }
    
    /**
     * モニタデータ 1
     * @return モニタデータ 1
     */
    public String getMonData1() {
        return comboInfos[2];
    }
    
    /**
     * モニタデータ 2
     * @return モニタデータ 2
     */
    public String getMonData2() {
        return comboInfos[3];
    }
    
    /**
     * 単位
     * @return 単位
     */
    public String getUnitType() {
        return comboInfos[6];
    }
    
    @Override
    public String toString(){
        // Joins the three key fields with no separator, and a null field appears as "null".
        return object+monitorData+objectName;
    }
}
