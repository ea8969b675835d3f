/*
 * Shows the virtual LDEV ID for a port LUN table row. getNeedModelData finds the row's virtual
 * LDEV by binary search, as the device name column does, and also records it in ldevMap under the
 * row key. getObject later reads that map through the row's primary key object and returns the
 * record's virtual LDEV index, so it only finds rows that have already passed through
 * getNeedModelData.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Class Name : SJctrVSSLdevIdColumnFromPortLunTableKey SJctrVssLdevIdColumnFromVirtualLdev
 * 仮想モデル:SJmoHUVMVirtiualLdev
 * 表示用データ:List<?>
 */
public class SJctrVSSLdevIdColumnFromPortLunTableKey extends SJctrVssLdevIdColumnFromVirtualLdev {

  @Override
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
    ArrayList<Object> ret = new ArrayList<>();
    /** 仮想LDEV詳細情報リスト */
    List<SJmoHUVMVirtualLdev> vLdevList = null;
    /** パスLUN詳細情報 */
    SJmoPortLunDetail portLunDetail = ((SJctrPortLunTableKey)index).getPortLunDetail();
    vLdevList = (List<SJmoHUVMVirtualLdev>)basicData.get(SJmoGetHUVMVirtualLdev.class);
    SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
    if (portLunDetail != null) {
      ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
    }
    int vLdevIndex = Collections.binarySearch(vLdevList, ldevIndex);
    if (vLdevIndex >= 0) {
      // ldevMap starts as Collections.emptyMap(), which rejects put, so a HashMap replaces it
      // before the first entry is stored.
      if (ldevMap.isEmpty()) {
        ldevMap = new HashMap<>();
      }
      SJmoHUVMVirtualLdev vLdev = vLdevList.get(vLdevIndex);
      ldevMap.put(index, vLdev);
      ret.add(vLdev);
    }
    return ret;
  }

  /** ディフォルト値 */
  private static SJmoLdevIndex defaultLdev = new SJmoLdevIndex();

  /** 最新のLDEVマップ */
  Map<Object, SJmoHUVMVirtualLdev> ldevMap = Collections.emptyMap();

  /*(非 Javadoc)
   * 仮想ボリュームモデルのバーチャルLDEV情報マップよりレコードのバーチャルLDEV情報を探して、返す
   * @param dat 指定レコードのデータハッシュマップ
   */
  @Override
  protected Object getObject(Map<String, Object> dat) {
    // Rows with no recorded match all share the static default index.
    SJmoLdevIndex rtn = defaultLdev;
    Object primarykey = getPrimaryKeyObject(dat);
    // The lookup only hits when the primary key object equals the index object that
    // getNeedModelData stored.
    SJmoHUVMVirtualLdev vLdev = ldevMap.get(primarykey);
    if(vLdev != null) {
      rtn = vLdev.getVirtualLdev();
    }
    return rtn;
  }

  /**
   * コンストラクタ
   * @param key キー
   */
  public SJctrVSSLdevIdColumnFromPortLunTableKey(String key) {
    super(key);
  }
}
