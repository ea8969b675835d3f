/*
 * Serializable holder for what the resync confirmation screen needs: the pairs to resync, detail
 * lists keyed by data class name, and a map that holds the copy type and an LU path map under
 * fixed string keys. The getters return the stored objects themselves, so changes made by callers
 * show up here.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TCペア再同期の確認画面のデータクラスを表します。
 */
public class SJctrResyncTCPairsConfirmData implements Serializable {

  /**
   * シリアルバージョンUID
   */
  private static final long serialVersionUID = -8445704131848214248L;

  /**
   * 再同期対象ペア情報リスト
   */
  private List<SJmoTrueCopyPairVolInfo> pairsInfo = new ArrayList<SJmoTrueCopyPairVolInfo>();

  /**
   * 付加情報リスト
   */
  private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

  /**
   * 再同期対象情報
   */
  private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

  /**
   * コピータイプのキー
   */
  private static final String KEY_COPY_TYPE = "COM_COPY_TYPE";

  /**
   * LUPATHMAPのキー
   */
  private static final String KEY_LUPATH_MAP = "COM_LUPATH_MAP";

  /**
   * 再同期対象ペア情報リストを取得します。
   * 
   * @return 再同期対象ペア情報リスト
   */
  public List<SJmoTrueCopyPairVolInfo> getPairsInfo() {
    return this.pairsInfo;
  }

  /**
   * 再同期対象ペア情報リストを設定します。
   * 
   * @param pairsInfo 再同期対象ペア情報リスト
   */
  public void setPairsInfo(List<SJmoTrueCopyPairVolInfo> pairsInfo) {
    // Stores the caller's list reference as is; a null here makes the controller's for-each loops
    // over getPairsInfo throw.
    this.pairsInfo = pairsInfo;
  }

  /**
   * 付加情報リストを取得します。
   * 
   * @return 付加情報リスト
   */
  public Map<String, List<?>> getNeedDataMap() {
    return this.needDataMap;
  }

  /**
   * 付加情報リストを設定します。
   * 
   * @param dc データコントローラ
   */
  public void setNeedData(SJctrDataController dc) {
    // The utility receives the existing needDataMap, and the field keeps that same map object.
    SJctrRemoteReplicationUtility.setCacheTCPairDetailData(needDataMap, dc);
  }

  /**
   * コピータイプを取得します。
   * 
   * @return コピータイプ
   */
  public int getCopyType() {
	// If setCopyType was never called the entry is null, and unboxing it throws
	// NullPointerException.
	Integer copytype = (Integer)confirmDataMap.get(KEY_COPY_TYPE);
	return copytype.intValue();
  }

  /**
   * コピータイプを設定します。
   * 
   * @param copytype コピータイプ
   */
  public void setCopyType(int copytype) {
    // The int is autoboxed to Integer, which is the type getCopyType casts back to.
    confirmDataMap.put(KEY_COPY_TYPE, copytype);
  }

  /**
   * LUPATHMAPを取得します。
   * 
   * @return LUPATHMAP
   */
  public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
	// Returns null if setLUPathMap was never called; the generic cast is unchecked, so only the
	// Map type itself is verified here.
	@SuppressWarnings("unchecked")
	Map<Integer, List<SJmoPortLunDetail>> map = 
			(Map<Integer, List<SJmoPortLunDetail>>)confirmDataMap.get(KEY_LUPATH_MAP);
    return map;
  }

  /**
   * LUPATHMAPを設定します。
   * 
   * @param ldevLUPathMap LUPATHMAP
   */
  public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap){
    confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
  }
}
