/*
 * Shows the emulation type for LUN list rows. It finds the LDEV detail whose index matches the
 * port LUN's LDKC, CU and LDEV numbers and formats it with the inherited method.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/***************************************************************************
 * <<クラス説明>>
 *   LUN一覧画面のEmulationTypeを表示する為のカラム
 *
*************************************************************************/
public class SJctrEmulationTypeColumnFromPortLunTableKey extends SJctrEmulationTypeFromLdevDetailColumn {
	
	public SJctrEmulationTypeColumnFromPortLunTableKey(String strColID) {
		super(strColID);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object>	list  = new ArrayList<Object>();
		Object data = null;
		SJctrPortLunTableKey	ptLunInfo = (SJctrPortLunTableKey)index;
		SJmoPortLunDetail ptLunDeteil = ptLunInfo.getPortLunDetail();
		List<SJmoLdevDetail>	ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
		// The key is a bare SJmoLdevIndex that carries only the three numbers read from the port
		// LUN detail.
		SJmoLdevIndex keyLdev = new SJmoLdevIndex();
		keyLdev.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
		// binarySearch needs the LDEV detail list sorted in the order SJmoLdevIndex compares, or
		// the result is undefined. A negative result means no match.
		int idx = Collections.binarySearch(ldevDetailList, keyLdev);
		if(idx >= 0) data = ldevDetailList.get(idx);
		// When there is no match, null is added so the list still has one element; toDispString
		// then shows "?".
		list.add(data);

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A row whose LDEV was not found (a null entry) shows "?".
		String ret = "?";
		if (dataList.get(0) != null) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
