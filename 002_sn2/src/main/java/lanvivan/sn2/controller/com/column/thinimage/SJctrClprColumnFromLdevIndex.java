/*
 * Finds the CLPR info for a volume in two steps. A subclass maps the row key to an SJmoLdevIndex,
 * which locates an LdevDetail. That detail's CLPR number then locates the entry in the ClprInfo
 * list. Both lookups use binary search, so both lists must be sorted compatibly with their keys.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrClprColumnFromPoolLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrClprColumnFromLdevIndex extends SJctrClprColumnFromPoolLdevDetail
{

	//------------
	// constructors
	
	public SJctrClprColumnFromLdevIndex(String partsId)
	{
		super(partsId);
	}

	
	
	//------------
	// methods
	
	//-- リライト
	
	/**
	 * 動作するのに必要なモデルデータを取得します。
	 */ 
	@Override
	public List<?> getNeedModelData(Object objId, Map<Class<?>, List<?>> modelDataInfo)
	{
		// Ends up with either exactly one CLPR info or nothing.
		List<Object> needModelDataList = new ArrayList<Object>();

		//
		// get model data
		// LdevDetailList
		List<?> ldevDetailList = modelDataInfo.get(SJmoGetLdevDetail.class);

		//
		// get VolDetail
		SJmoLdevIndex pVolIndex = this.getLdevIndex(objId);
		if (pVolIndex != null)
		{
			// The raw List cast lets binarySearch compare details against an index key; a negative
			// result means no detail.
			int nLdevDetailTargetIndex = Collections.binarySearch((List) ldevDetailList, pVolIndex);
			if (0 <= nLdevDetailTargetIndex)
			{
				SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(nLdevDetailTargetIndex);
	
				//
				// get ClprInfo
				SJmoClprIndex clprIndex = new SJmoClprIndex();
				clprIndex.setSClpr(ldevDetail.getSCLPR());
				List<?> clprInfoList = modelDataInfo.get(SJmoGetClprInfo.class);
				// The ClprInfo list must be sorted so that it can be compared with an
				// SJmoClprIndex key.
				int nClprInfoTargetIndex = Collections.binarySearch((List) clprInfoList, clprIndex);
				if (0 <= nClprInfoTargetIndex)
				{
					// 見つかった
					needModelDataList.add(clprInfoList.get(nClprInfoTargetIndex));
				}
			}
		}

		// Empty when the index is null or when either search misses.
		return needModelDataList;
	}
	
	
	
	//-- サブクラスに置いてもらうもの
	
	// テーブルモデルに保存されたLdevIndex(PvolIndex)を取り出します。
	protected abstract SJmoLdevIndex getLdevIndex(Object objId);
	
}
