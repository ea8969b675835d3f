/*
 * Shows the TI pair status for rows indexed by an LDEV detail. getNeedModelData finds the row's
 * local replication pair through the pair manager. It passes the pair to the parent status column
 * only when isVolPos(8388608) is true, and otherwise returns an empty list, which toDispString
 * shows as "".
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV詳細からTIペアのペアステータスを返す。<br>
 * 
 */
public class SJctrTIPairStatusColumnFromLdevDetail extends SJctrPairStatusColumnFromPairVolInfo {
	
	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラムコード。<br>
	 */
	public SJctrTIPairStatusColumnFromLdevDetail(String t10piCode) {
		super(t10piCode);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		
		// ペア情報の取得元を追加する。
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		// The pair manager kind must be requested because getNeedModelData reads element 0 of its
		// list.
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<?> list = new ArrayList<Object>();

		SJmoLocalReplicationPairVolInfoMgr pairMgr =
				(SJmoLocalReplicationPairVolInfoMgr)
				modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		// Looks up the pair directly by the LDEV detail. The cast throws if the row index is of
		// another type.
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo((SJmoLdevDetail)index);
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
		
		// The list is either the parent's result for the pair or a new empty list.
		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";
		if (!dataList.isEmpty()) {
			// The parent formats only non-empty data; a row without a matching pair shows "".
			ret = super.toDispString(dataList);
		}
		return(ret);
	}
}
