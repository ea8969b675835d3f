/*
 * Reuses the LDEV-row Cascade column for LU path rows by turning each SJmoPortLunDetail into an
 * LDEV index before the parent's model lookup.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCascadeColumnFromPortLunDetail extends SJctrCascadeColumnFromLdevDetail
{

	/**
	 * SJctrCascadeColumnFromPortLunDetail のコンストラクタ<br>
	 */
	public SJctrCascadeColumnFromPortLunDetail(String key)
	{
		super(key);
		setPartsId("CASCADE");		// parts ID
	}


	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		// The index passed in must be an SJmoPortLunDetail, not an LDEV index.
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(
			luPathInfo.getSLDKC(),
			luPathInfo.getSCU(),
			luPathInfo.getSLDEV());
		// The parent casts its index argument to SJmoLdevIndex, so it gets the converted index.
		return super.getNeedModelData(ldevIndex,modelData);
	}
}
