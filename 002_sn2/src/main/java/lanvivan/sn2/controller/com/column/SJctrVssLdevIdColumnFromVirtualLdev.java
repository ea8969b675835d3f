/*
 * Shows an LDEV ID column in the virtual storage system device list, building on the
 * LDEV-index-based LDEV ID column. getNeedModelData stores the model data map in _basicData before
 * it looks up the row's virtual LDEV list. getObject later reuses that stored map to repeat the
 * lookup from a row's primary key. Until getNeedModelData has run, getObject returns an empty
 * SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <pre>
 * VIRTUAL STORAGE SYSTEM画面のControlコンポーネントの装置リストテーブルのLDEV情報カラムです。
 * </pre>
 *
 */
public class SJctrVssLdevIdColumnFromVirtualLdev extends SJctrLdevIdColummnFromLdevIndex {

    /**
     * Holds the last model data map passed to getNeedModelData and is shared with getObject. It is
     * null until the first call and is replaced on every call.
     */
    protected Map<Class<?>, List<?>> _basicData;

    /**
     * コンストラクタ
     */
    public SJctrVssLdevIdColumnFromVirtualLdev(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        _basicData = basicData;
        return SJctrRsgUtility.getTargetVssLdevList(index, basicData);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Adds the virtual LDEV kind to the kinds the parent requests, so both data sets are
        // fetched.
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetHUVMVirtualLdev.class);

        return list;
    }

    /**
     * 表示用の文字列を取得し、返します。<br>
     * 表示用リストを引数として受け取ります。<br>
     *
     * @return 表示用文字列
     */
    @Override
    public String toDispString(List<?> dataList){
        // Returned when the list is null or empty.
        String rtn = "?";

        if(dataList != null && dataList.size() > 0){
            SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev) dataList.get(0);
            // The LDEV utility is passed along with the virtual LDEV, and both utilities come from
            // the owning table.
            rtn = getTable().getComUtility().getRsgUtility().toDispStringVssLdevID(wkLdev, getTable().getComUtility().getLdevUtility());
        }
        return rtn;
    }

    /**
     * オブジェクトを取得します。<br>
     * datから主キーを取得してモデルのリストを取得し、最初のモデルの仮想LDEVが有効であれば
     * その仮想LDEVを返します。それ以外は空のSJmoLdevIndexオブジェクトを返します。<br>
     * @param dat モデルデータのMap
     * @return 主キーのオブジェクト（キー項目を含んでいればいい）
     */
    @Override
    protected Object getObject(Map<String, Object> dat) {

        // The default result when dat or _basicData is null, when the lookup list is empty, or
        // when the first virtual LDEV does not report a valid index.
        SJmoLdevIndex rtn = new SJmoLdevIndex();

        if(dat != null && _basicData != null){
            // The primary key object is cast to SJmoLdevIndex and reused as the lookup key into
            // the stored model data.
            SJmoLdevIndex index = (SJmoLdevIndex) getPrimaryKeyObject(dat);

            List ModelList = SJctrRsgUtility.getTargetVssLdevList(index, _basicData);
            if(ModelList != null && ModelList.size() > 0){
                SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev) ModelList.get(0);
                // The virtual LDEV is returned only when its index is valid, so rows without one
                // get the empty index.
                if (wkLdev.isValidIndexVirtualLdev()) {
                    rtn = wkLdev.getVirtualLdev();
                }
            }
        }

        return rtn;
    }
}
