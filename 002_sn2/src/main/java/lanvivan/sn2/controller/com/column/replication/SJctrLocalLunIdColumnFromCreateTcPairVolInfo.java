package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLunIdColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TC複製ペア作成テーブルにＬＵＮフィールド名称を定義。
 */
public class SJctrLocalLunIdColumnFromCreateTcPairVolInfo extends
                SJctrLunIdColumnFromLdevIndex {
	
	/** 計画したポート情報。 */
	private static List<SJmoPortLunDetail> portLunDetailList = new ArrayList<SJmoPortLunDetail>(1);
	/** 計画したポート情報。 */
	private static SJmoPortLunDetail portLunDetail = new SJmoPortLunDetail();
    /**
     * コンストラクタ
     * 
     * @param key フルパス名称。
     */
    public SJctrLocalLunIdColumnFromCreateTcPairVolInfo(String key) {
        // Every instance appends the same shared static detail, so the static list grows by one
        // entry per column created.
        super(key);
        portLunDetailList.add(portLunDetail);
    }

    /**
     * 常にnullを戻す。
     * 
     * @return null
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
    	// No LDEV is looked up; the LUN ID comes straight from the create-pair row.
    	return null;
    }
    
    
	/**
	 * 行データのローカルＬＵＮ ＩＤを返す。
	 * 
	 * @param dat 行データ
	 * @return ローカルＬＵＮ ＩＤ。
	 */
	@Override
	public long getNumber(Map<String, Object> dat) {
		
        // The sort number is the LUN ID widened from short, so it follows the short cast in
        // getLunId.
        return getLunId(getPrimaryKeyObject(dat));
	}
	

	
    /**
     * テーブルデータのローカルＬＵＮ ＩＤを設定したポート情報リストを戻す。
     * 
     * @param  index table key object.
     * @return ポート情報リスト。
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
    	// The shared static detail is overwritten on each call, so a returned list reflects only
    	// the latest row.
    	portLunDetail.setSLUN(getLunId(index));
    	
    	return portLunDetailList;
	}
    
    /**
     * ポートＬＵＮＩＤを戻す関数。
     * サブクラスでオーバライドされる。
     * 
     * @param index table key object.
     * @return ＬＵＮＩＤ。
     */
    protected short getLunId(Object index) {
    	// index <- SJctrCreateTrueCopyPairVolInfo
    	SJctrCreateTrueCopyPairVolInfo pairInfo =
    	            (SJctrCreateTrueCopyPairVolInfo)index;
    	
		// The cast to short keeps only the low 16 bits; a value of 65536 would become 0.
		return (short)pairInfo.getLocalLunId();
	}

}
