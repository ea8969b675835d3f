/*
 * Renders the load balance mode of an external volume as a column cell. Only volumes whose RMI
 * info is the extended type carry a mode; all others show "-". The text for each mode value comes
 * from the ext utility once and is then cached in dispMap. bSetting decides whether the write-time
 * or the display-time text is asked for.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部LUN一覧の LBM カラム
 *
 */
public class SJctrLoadBalanceModeColumnFromExdVolumeInfo
                                                extends SJctrColumn {

    /**
     * Caches the display text per mode value for this column instance. Because bSetting is fixed
     * at construction, every cached entry matches the same context.
     */
    private Map<Short,String> dispMap = new HashMap<Short,String>();

    /** 書き込み用フラグ true:書込時、false:表示時 */
    private boolean bSetting = false;

    /**
     * コンストラクタ
     * @param key codekey用のキー
     */
    public SJctrLoadBalanceModeColumnFromExdVolumeInfo(String key) {
        super(key);
        setPartsId("LOAD_BALANCE_MODE");
    }

    /**
     * flg becomes bSetting: true asks for write-time text, false for display-time text, as with
     * the one-argument constructor.
     */
    public SJctrLoadBalanceModeColumnFromExdVolumeInfo(String key, boolean flg) {
        super(key);
        setPartsId("LOAD_BALANCE_MODE");
        bSetting = flg;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list
            = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdVolumeInfoMgr.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {

        String ret = "-";
        SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo) dataList.get(0);
        EXDExternalVolume exdVolInfo  = volumeInfo.getRmiExdVolumeInfo();

        if(exdVolInfo instanceof EXDExternalVolumeEx){
            EXDExternalVolumeEx exdVolInfoEx = (EXDExternalVolumeEx)exdVolInfo;
            short lbm = exdVolInfoEx.getLBmode();

            // The short mode is autoboxed to a Short key, so it matches entries put below.
            ret = dispMap.get(lbm);

            // A null result means this mode has not been cached yet; the utility is asked once and
            // its text is stored for later rows.
            if(ret == null){
                SJctrExtUtility util
                    = getTable().getComUtility().getExtUtility();
                ret = util.getLBMDisplay(lbm, bSetting);
                dispMap.put(lbm, ret);
            }

        }

        return ret;
    }

    @Override
    public int getFilterType() {
        // Returns 3, which differs from the 0 that the numeric columns in this package return.
        return 3;
    }
}
