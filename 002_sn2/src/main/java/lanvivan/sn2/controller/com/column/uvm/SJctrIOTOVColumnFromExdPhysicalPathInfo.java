/*
 * Shows, for each physical path row, the IO TOV of the target port that the path refers to.
 * getNeedModelData treats the row index itself as the physical path info, reads its target port ID
 * and resolves the port through the target port manager taken from modelData. toDispString renders
 * the port's fiber IO TOV in decimal and stores the string and its integer in numberMap. getNumber
 * overrides the parent's primary-key read with a lookup of the row's string in that map.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 物理パス一覧の_RO_RJNL_PATH_GROUP_FIBER_PATHS_IO_TOV カラム
 */
public class SJctrIOTOVColumnFromExdPhysicalPathInfo
                        extends SJctrIOTOVColumnFromExdTargetPortInfo {

    /**
     * Maps each decimal IO TOV string to its integer. It is created lazily with the table's row
     * count as capacity, and rows with equal timeouts share one entry.
     */
    protected Map<String, Integer> numberMap = null;
    
    /** コンストラクタ */
    public SJctrIOTOVColumnFromExdPhysicalPathInfo(String key) {
        super(key);
    }
    
    /**
     * 必要なデータの種類を返す。
     * @return データの種類
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Only the target port manager kind is read back in getNeedModelData, as the key into
        // modelData; element 0 under that key must be the manager.
        ArrayList<Class<? extends SJmoGetKind_IF>> list
                = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
        
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        list.add(SJmoGetExdTargetPortInfoMgr.class);

        return list;
    }
    
    /**
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData
     *              (java.lang.Object, java.util.Map)
     */
    public List<?> getNeedModelData(Object index,
                                    Map<Class<?>, List<?>> modelData) {
        // The list will hold one element, the target port resolved from the path's port ID, and
        // toDispString reads it as element 0.
        ArrayList<Object> list = new ArrayList<Object>();
        
        /** 該当物理パス情報(物理パス一覧の中の１つ)を取得する */
        SJmoExdPhysicalPathInfo physicalPath 
            = (SJmoExdPhysicalPathInfo) index;

        /** RMI物理パス情報から対象物理パスに指定されているターゲットポートNoを取得する */
        int targetPortID
            = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();

        /** 全ターゲットポート情報マネージャを取得する。 */
        SJmoExdTargetPortInfoMgr targetPortMgr= (SJmoExdTargetPortInfoMgr)
            modelData.get(SJmoGetExdTargetPortInfoMgr.class).get(0);
        
         /** ターゲットポート情報マネージャより対象ターゲットポート情報を取り出す */
        SJmoExdTargetPortInfo targetPortInfo
             = targetPortMgr.getExdTargetPortInfo(targetPortID);

        // The port is added as returned by the manager lookup, with no null check before
        // toDispString reads it.
        list.add(targetPortInfo);
        return list;
    }
    
    public String toDispString(List<?> dataList) {

        SJmoExdTargetPortInfo targetPort
                          = (SJmoExdTargetPortInfo)dataList.get(0);

        /** 外部ターゲットポート情報を外部ファイバターゲットポート情報として取得 */
        EXDTargetPort_Fiber targetPortFiber
                = (EXDTargetPort_Fiber) targetPort.getRmiExdTargetPortInfo();

        // IO TOV(Timeout according to IO from host)
        int ioTOV = targetPortFiber.getIoTov();
        // The decimal string is also the numberMap key below, which lets getNumber map the cell
        // text back to the integer.
        String strIOTOV = SJctrComUtility.toDecString(ioTOV);

        if(numberMap == null) {
            numberMap = new HashMap<String, Integer>(getTable().getRowCount());
        }
        numberMap.put(strIOTOV, ioTOV);
        
        return strIOTOV;
    }
    
    /**
     * ある行のnumberを取得する。
     * @param dat ある1行のデータ
     * @return number
     */
    protected long getNumber(Map<String, Object> dat) {
        String strNum  = getString(dat); 
        // The row's string must already have been put into numberMap by toDispString before this
        // lookup.
        return numberMap.get(strNum).intValue();
    }
    
}
