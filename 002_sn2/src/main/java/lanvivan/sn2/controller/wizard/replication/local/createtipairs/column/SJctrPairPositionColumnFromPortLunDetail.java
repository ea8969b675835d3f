package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Column showing the TI pair position of the LDEV behind an LU path.
 *
 */
public class SJctrPairPositionColumnFromPortLunDetail extends
		SJctrPairPositionColumnFromLdevDetail {

	/**
	 * Constructor
	 * @param key column key
	 */
	public SJctrPairPositionColumnFromPortLunDetail(String key) {
		super(key);
		setPartsId("TI_PAIR_POSITION");
	}

	/*
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(Object, java.util.Map)
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Converts the LU path into its LDEV index so the parent's LDEV-based lookup can be
		// reused.
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		return super.getNeedModelData(ldevIndex, modelData);
	}
}
