/*
 * Base IO TOV column for target port rows. toDispString renders the fiber target port's IO TOV in
 * decimal from the first data element. getNumber reads the same value straight from the row's
 * primary key object instead of parsing the text, and returns 0 when that object is null. The two
 * physical-path subclasses in this package replace the data lookup and getNumber and keep this
 * constructor's parts ID.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * ターゲットポート一覧及び物理パス一覧の_RO_RJNL_PATH_GROUP_FIBER_PATHS_IO_TOV カラム
 */
public class SJctrIOTOVColumnFromExdTargetPortInfo extends SJctrColumn {
    
    /** コンストラクタ */
    public SJctrIOTOVColumnFromExdTargetPortInfo(String key) {
        super(key);
        // The parts ID "IO_TOV_UNIT" set here is also used by both physical-path subclasses, which
        // call this constructor and set none of their own.
        setPartsId("IO_TOV_UNIT");
    }
    
    /**
     * 必要なデータの種類を返す。
     * @return データの種類
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list 
                                = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
        
        list.add(SJmoGetExdTargetPortInfoMgr.class);
        return list;
    }
    
    /**
     * データのリストを表示する文字列に変換する。
     * @param dataList オブジェクトのリスト
     * @return 変換後の文字列
     */
    public String toDispString(List<?> dataList) {

        SJmoExdTargetPortInfo targetPort
                                = (SJmoExdTargetPortInfo)dataList.get(0);

        /** 外部ターゲットポート情報を外部ファイバターゲットポート情報として取得 */
        EXDTargetPort_Fiber targetPortFiber
                = (EXDTargetPort_Fiber) targetPort.getRmiExdTargetPortInfo();

        // The port info is cast to the fiber type, so only fiber target ports are expected in this
        // column.
        return SJctrComUtility.toDecString(targetPortFiber.getIoTov());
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
     * ある行のnumberを取得する。
     * @param dat ある1行のデータ
     * @return number
     */
    protected long getNumber(Map<String, Object> dat) {
        // 0 is the default returned when the row has no primary key object.
        int ioTov = 0;
        SJmoExdTargetPortInfo targetPortInfo  
            = (SJmoExdTargetPortInfo) getPrimaryKeyObject(dat);
        
        if(targetPortInfo != null){
            /** 外部ターゲットポート情報を外部ファイバターゲットポート情報として取得 */
            EXDTargetPort_Fiber targetPortFiber
                = (EXDTargetPort_Fiber) targetPortInfo.getRmiExdTargetPortInfo();
            ioTov = targetPortFiber.getIoTov();
        }

        return ioTov;
    }
}
