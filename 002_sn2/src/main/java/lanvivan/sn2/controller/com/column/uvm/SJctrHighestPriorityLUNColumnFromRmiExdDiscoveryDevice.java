/*
 * Renders the LUN of a discovered external device's logical path as hex text in a column cell.
 * toDispString records each string with its integer LUN in numberMap, and getNumber uses that map
 * to turn a row's text back into the number. There is no decimal mode, so getInputFormat always
 * accepts one to four hex digits.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 外部LUN一覧の Highest Priority LUN Path カラム
 */
public class SJctrHighestPriorityLUNColumnFromRmiExdDiscoveryDevice 
                                                extends SJctrColumn {

    /**
     * Maps each display string to its LUN. It is created lazily, sized to the table's row count,
     * and two LUNs that render the same string share one entry.
     */
    protected Map<String, Integer> numberMap = null;
    
    /**
     * コンストラクタ
     * @param key codekey用のキー
     */
    public SJctrHighestPriorityLUNColumnFromRmiExdDiscoveryDevice(String key) {
        super(key);
        setPartsId("LUN_HIGHEST_PRIORITY");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
        return list;
    }
    
    /**
     * データのリストを表示する文字列に変換する。
     * @param dataList オブジェクトのリスト
     * @return 変換後の文字列
     */
    public String toDispString(List<?> dataList) {

        EXDDiscoveryDevice discoveryDev
                  = (EXDDiscoveryDevice)dataList.get(0);
        
        // The logical path is cast to the fiber type and read without a null check, so every
        // device shown in this column must carry one. There is no "?" fallback here.
        EXDLogicalPath_Fiber logicalPath 
                  = (EXDLogicalPath_Fiber)discoveryDev.getLogicalPath();
        
        int lun = logicalPath.getLun();
        
        // Width 4 and flag true are the same arguments the volume-based LUN column uses in hex
        // mode.
        String strLun = SJctrComUtility.toHexString(lun, 4, true); 
        
        if(numberMap == null) {
            numberMap = new HashMap<String, Integer>(getTable().getRowCount());
        }
        numberMap.put(strLun, lun);
        
        return strLun;
    }
    
    /**
     * フィルタを付加する文字列の種類を返す。
     * @return フィルタを付加する文字列の種類
     */
    public int getFilterType() {
        return 0;
    }
    
    /**
     * ソートのタイプを返す。
     * @return ソートのタイプ
     */
    public int getSortType() {
        return 1;
    }
    
    /**
     * 入力されたLUN用の正規表現文字列を取得する。
     * 入力は16進数のみ（最大４桁）とする。
     * @return LUN用の正規表現文字列
     */
    public String getInputFormat() {
        return "^([0-9A-Fa-f]{1,4})$";
    }

    /**
     * ある行のnumberを取得する。
     * @param dat ある1行のデータ
     * @return number
     */
    protected long getNumber(Map<String, Object> dat) {
        int num = -1;
        String strNum  = getString(dat); 
        // Any string other than "?" must have been rendered by toDispString beforehand, or
        // numberMap holds no entry for it.
        if(!strNum.equals("?")) {
            num = numberMap.get(strNum).intValue();
        }
        return num;
    }
    
}
