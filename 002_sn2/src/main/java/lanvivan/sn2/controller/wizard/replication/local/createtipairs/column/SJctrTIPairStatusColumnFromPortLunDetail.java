/*
 * Shows the TI pair status for rows indexed by a port LUN detail. getNeedModelData fills the
 * shared ldevIndex from the detail's LDKC, CU and LDEV values and looks up the pair. It delegates
 * to the parent status column only for a pair passing isVolPos(8388608), and otherwise returns an
 * empty list. toDispString turns an empty list into "" and sends all other data to the parent.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * PortLUN詳細からTIペアのペアステータスを返す。<br>
 * 
 */
public class SJctrTIPairStatusColumnFromPortLunDetail extends SJctrPairStatusColumnFromPairVolInfo {

	/** ペア情報検索用のLDEVインデックス */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラムコード。<br>
	 */
	public SJctrTIPairStatusColumnFromPortLunDetail(String t10piCode) {
		super(t10piCode);
	}

    /**
     * {@inheritDoc}<br>
     */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// Adds the port LUN and pair manager kinds to the parent's list. getNeedModelData depends
		// on the pair manager kind.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortLunInfo.class);
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<?> list = Collections.emptyList();
		
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		// Shared field overwritten per call. Its contents are meaningful only for the lookup that
		// follows.
		ldevIndex.setLdevIndex(
				luPathInfo.getSLDKC(),
				luPathInfo.getSCU(),
				luPathInfo.getSLDEV()
				);

		// Throws if the pair manager entry is missing from modelData or its list is empty.
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)
				modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
		// このLDEVが対象ポジションのペアかどうかをここで見る。
		if( pairInfo != null && pairInfo.isVolPos(8388608))
		{
			// ペア
			list = super.getNeedModelData(pairInfo, modelData);

		}else
		{
			// ペアでない。
			list = new ArrayList<Object>();
		}

		// Never returns the initial Collections.emptyList(): each branch assigns either the
		// parent's list or a new ArrayList.
		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";
		if (!dataList.isEmpty()) {
			// Empty data, meaning no pair in the checked position, skips the parent and leaves "".
			ret = super.toDispString(dataList);
		}
		return(ret);
	}
}
