/*
 * Renders the LUN of an external volume's first logical path as a column cell, in decimal or in
 * hex depending on a session setting read in initGuidance. toDispString stores each rendered
 * string with its integer LUN in numberMap. getNumber later turns a row's string back into that
 * integer. The text "?" marks a volume whose first logical path entry is null, and getNumber
 * returns -1 for it without a lookup.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部LUN一覧の Highest Priority LUN Path カラム
 */
public class SJctrHighestPriorityLUNColumnFromExdlVolumeInfo extends SJctrColumn {

    /**
     * Maps each display string to its LUN. It is created lazily with the table's row count as
     * initial capacity, filled by toDispString and read by getNumber, so a string must be rendered
     * before its number is asked for.
     */
    protected Map<String, Integer> numberMap = null;
    
    /** 10進数値で表示するフラグ */
    private boolean bDecDisplay = false;
    
    /**
     * コンストラクタ
     * @param key codekey用のキー
     */
    public SJctrHighestPriorityLUNColumnFromExdlVolumeInfo(String key) {
        super(key);
        setPartsId("LUN_HIGHEST_PRIORITY");
    }
    
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        
        SJctrUserController uc =
            getTable().getDataController().getOwner();
    
        // This flag sets both the radix in toDispString and the pattern in getInputFormat, so
        // initGuidance must run before either one for decimal mode to take effect.
        bDecDisplay = SJctrPortUtility.isLunIdDecimal(uc.getUserSession());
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

        String strLun = "?";
        SJmoExdVolumeInfo exdVol= (SJmoExdVolumeInfo) dataList.get(0);

        // Only element 0 of the logical path list is read, cast to the fiber type. A null entry
        // keeps the "?" placeholder and adds nothing to numberMap.
        EXDLogicalPath_Fiber logicalPath = (EXDLogicalPath_Fiber)exdVol.getRmiExdVolumeInfo().getLogicalPathList()[0];
        if(logicalPath != null){

            int lun = logicalPath.getLun();

            if(bDecDisplay){
                strLun = SJctrComUtility.toDecString(lun);
            }else{
                // toHexString is called with width 4 and flag true, which fits the one to four hex
                // digits that getInputFormat accepts in this mode.
                strLun = SJctrComUtility.toHexString(lun, 4, true);
            }

            if(numberMap == null) {
                numberMap = new HashMap<String, Integer>(getTable().getRowCount());
            }
            numberMap.put(strLun, lun);
        }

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
     * 入力は16進数（最大４桁）、10進表示時は10進数（最大19桁）とする。
     * @return LUN用の正規表現文字列
     */
    public String getInputFormat() {
        // By default the pattern accepts one to four hex digits, so "1A" matches and "12345" does
        // not. In decimal mode it accepts one to nineteen digits.
        String ret = "^([0-9A-Fa-f]{1,4})$";

        if(bDecDisplay){
            ret = "^\\d{1,19}$";
        }
        return ret;
    }

    /**
     * ある行のnumberを取得する。
     * @param dat ある1行のデータ
     * @return number
     */
    protected long getNumber(Map<String, Object> dat) {
        // -1 is the result for the "?" placeholder; any other string must already be a key in
        // numberMap.
        int num = -1;
        String strNum  = getString(dat); 
        if(!strNum.equals("?")) {
            num = numberMap.get(strNum).intValue();
        }
        return num;
    }
}
