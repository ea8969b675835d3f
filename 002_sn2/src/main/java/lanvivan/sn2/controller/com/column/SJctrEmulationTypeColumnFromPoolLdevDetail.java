/*
 * Shows the emulation type for pool-volume rows, whose key is an SJctrPoolLdevDetail. The key is
 * unwrapped to its LDEV detail so the inherited formatting receives an SJmoLdevDetail at index 0.
 * Any other key gives an empty list and a warning.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/***************************************************************************
 * <<クラス説明>>
 *   プールボリュームのエミュレーションタイプを表示する為のカラム
 *
*************************************************************************/
public class SJctrEmulationTypeColumnFromPoolLdevDetail extends SJctrEmulationTypeFromLdevDetailColumn {
	
	public SJctrEmulationTypeColumnFromPoolLdevDetail(String strColID) {
		super(strColID);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<SJmoLdevDetail>	retList  = new ArrayList<SJmoLdevDetail>();

		if(null != index && index instanceof SJctrPoolLdevDetail){
			SJctrPoolLdevDetail  idxPoolLdevDtl = (SJctrPoolLdevDetail)index;
			SJmoLdevDetail  ldevDtl = idxPoolLdevDtl.getLdevDetail();
			retList.add(ldevDtl);
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData","index is null or Class Error");
		}
		return retList;
	}
}
