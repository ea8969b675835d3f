package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Thin Imageペア作成ウィザード P-VOL LDEV Name コラムコントローラ.<br>
 *
 */
public class SJctrPVolLdevNameColumnFrouPortLunDetail extends SJctrLdevNameColumnFromPortLunDetail {
	/** LDEVインデックス */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();


	/**
	 * コンストラクタ.<br>
	 *
	 * @param modelKey テーブルデータモデルのキー
	 */
	public SJctrPVolLdevNameColumnFrouPortLunDetail(final String modelKey) {
		super(modelKey);
	}

	/**
	 * このコントローラを実行するために必要とするモデルオブジェクトを指定する.<br>
	 *
	 * @return   必要とするモデルの列挙型のクラスをリストにして返す<br>
	 *           <br>
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> dat = super.getNeedModelKind();
		// Appended after the parent's kinds so the supplied model data keeps the same order.
		dat.add( SJmoGetLocalReplicationPairVolInfoMgr.class );
		return dat;
	}

	/**
	 * このコントローラを実行するために必要とするモデルデータを取得する<br>
	 * <br>
	 * コントローラが動作する際には、以下のようなリストが渡される<br>
	 * <br>
	 * List{データモデル1の値,データモデル2の値,...}<br>
	 * <br>
	 * {@link #getNeedModelKind()}で返されるリストと同じ順序で<br>
	 * 値が格納される<br>
	 * <br>
	 * これらの値は以下のように取り出すことができる<br>
	 * <br>
	 * <li>値のクラス型
	 * <li>値そのもの
	 * <br>
	 * <br>
	 * 値のクラス型<br>
	 * <br>
	 * <code>
	 * </code>
	 * <br>
	 * 値そのもの<br>
	 * <br>
	 * <code>
	 *      SJmoPortIndex portIndex = modelData.get( ((List)modelData.get( SJmoGetPortMgr.class )).get(0) );
	 * </code>
	 *
	 * @param keyData テーブルデータモデルのキーとなる値<br>
	 *                 (テーブルのPORT(WWN)列 に対するキーがWWNなら
	 *                  WWNが返る)
	 * @param modelData 説明参照
	 *
	 */
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(final Object keyData,final Map<Class<?>,List<?>> modelData) {
		List<Object> dat = new ArrayList<Object>();
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)keyData;
		// One shared index instance is overwritten per row; it is used only for the lookup in this
		// call.
		this.ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		List<SJmoLocalReplicationPairVolInfoMgr> pairMgrLs = (List<SJmoLocalReplicationPairVolInfoMgr>)modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		// Assumes exactly one pair manager; an empty list throws.
		SJmoLocalReplicationPairVolInfoMgr pairMgr = pairMgrLs.get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(this.ldevIndex);
		// Unpaired rows, or pairs without a P-VOL, leave the data list empty.
		if (pairInfo != null) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if (pVolIndex != null) {
				SJmoLdevNicknameInfo ldevNameInfo = this.getLdevNameInfo(pVolIndex,modelData);
				dat.add(ldevNameInfo);
			}
		}
		return dat;
	}
}
