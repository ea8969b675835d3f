/*
 * Shows the IO TOV of the target port that a row's physical path refers to, for rows keyed by a
 * path-group/physical-path table key. getNeedModelData takes the physical path from the key, reads
 * its target port ID and looks that ID up in the target port manager taken from the model data.
 * toDispString renders the port's fiber IO TOV in decimal and records it in numberMap. getNumber
 * replaces the parent's version, which reads the port from the primary key object, with a lookup
 * of the row's string in that map.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 論理パス毎の物理パス一覧の IO TOV from myARRAY (sec) カラム
 */
public class SJctrIOTOVColumnFromExdPathGroupPhysicalPathInfoTableKey
                extends SJctrIOTOVColumnFromExdTargetPortInfo {

    /**
     * Maps each decimal IO TOV string to its integer. It is created lazily with the table's row
     * count as capacity, filled by toDispString and read by getNumber.
     */
    protected Map<String, Integer> numberMap = null;
    
    /** コンストラクタ */
    public SJctrIOTOVColumnFromExdPathGroupPhysicalPathInfoTableKey(String key) {
        super(key);
    }
    
    /**
     * 必要なデータの種類を返す。
     * @return データの種類
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Of the three kinds listed, only the target port manager kind is read back in
        // getNeedModelData, where its class is the key into modelData.
        ArrayList<Class<? extends SJmoGetKind_IF>> list
                = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 

        list.add(SJmoGetExdPathGroupInfoMgr.class);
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
        ArrayList<Object> list = new ArrayList<Object>();
        // The row index must be a path-group/physical-path table key; any other type fails this
        // cast.
        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey
            = (SJctrExdPathGroupPhysicalPathInfoTableKey) index;

        /** 該当物理パス情報(物理パス一覧の中の１つ)を取得する */
        SJmoExdPhysicalPathInfo physicalPath = tableKey.getPhysicalPathInfo();

        /** RMI物理パス情報から対象物理パスに指定されているターゲットポートNoを取得する */
        int targetPortID
            = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();

        /** 全ターゲットポート情報マネージャを取得する。 */
        SJmoExdTargetPortInfoMgr targetPortMgr= (SJmoExdTargetPortInfoMgr)
            modelData.get(SJmoGetExdTargetPortInfoMgr.class).get(0);
        
         /** ターゲットポート情報マネージャより対象ターゲットポート情報を取り出す */
        SJmoExdTargetPortInfo targetPortInfo
             = targetPortMgr.getExdTargetPortInfo(targetPortID);

        // The list holds exactly one element, the resolved port, which toDispString reads as
        // element 0.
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
        int ioTov = targetPortFiber.getIoTov();
        // The same string is used below as the numberMap key, so getNumber can recover the integer
        // from the cell text.
        String strIOTOV = SJctrComUtility.toDecString(ioTov);

        if(numberMap == null) {
            numberMap = new HashMap<String, Integer>(getTable().getRowCount());
        }
        numberMap.put(strIOTOV, ioTov);
        
        return strIOTOV;
    }
    
    /**
     * ある行のnumberを取得する。
     * @param dat ある1行のデータ
     * @return number
     */
    protected long getNumber(Map<String, Object> dat) {
        String strNum  = getString(dat); 
        // Precondition: the row's string must already be a key in numberMap, so toDispString must
        // have rendered that value before getNumber is called.
        return numberMap.get(strNum).intValue();
    }
}
