/*
 * Base confirm controller that groups tab-managed sub confirm controllers. A subclass registers
 * them during construction, and their data object models are then added to this controller under
 * their own keys. getTabManageConfirmData lets each sub controller contribute to one shared
 * confirm-data map seeded with the inherited data.
 */
package lanvivan.sn2.controller.wizard.tabmanage.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubConfirmDC;

public abstract class SJctrTabManageConfirmDC extends SJctrConfirmDataController {

	private List<SJctrTabManageSubConfirmDC> managedSubConfirmDCs = new ArrayList<SJctrTabManageSubConfirmDC>();


	public SJctrTabManageConfirmDC(int dispId) throws SJcException {
		super(dispId);
		// Registration must come first, because initManagedConfirmDataModel only sees sub
		// controllers already in the list.
		addSubConfirmDCs();
		initManagedConfirmDataModel();
	}

	/**
	 * サブconfirmDCが管理するデータのデータモデルをkeyごとに登録する<br>
	 */
	private void initManagedConfirmDataModel() {

		for(SJctrTabManageSubConfirmDC subConfirmDC : managedSubConfirmDCs) {
			Map<String, SJctrDataObjectModel<?>> map = subConfirmDC.getDataObjects();

			// A sub controller with no data objects contributes no models.
			if(map == null) {
				continue;
			}

			for (Map.Entry<String, SJctrDataObjectModel<?>> entry : map.entrySet()) {
				String key = entry.getKey();
				addDataObjectModel(key, map.get(key));
			}
		}
	}

	protected Map<String, List<?>> getTabManageConfirmData(String key, SJctrMultiInheritedData data) {


		// The map starts with the given key mapped to a one-element list holding the inherited
		// data; then each sub controller, in registration order, receives the same data and map to
		// add its own entries.
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		List<SJctrMultiInheritedData> dataList = new ArrayList<SJctrMultiInheritedData>();
		dataList.add(data);
		map.put(key, dataList);

		for(SJctrTabManageSubConfirmDC subDC : managedSubConfirmDCs) {
			subDC.getConfirmData(data, map);
		}
		return map;
	}

	/**
	 * 引数で与えられたSJctrTabManageSubConfirmDCをリストに追加する<br>
	 * @param subConfirmDC
	 */
	protected void addSubConfirmDC(SJctrTabManageSubConfirmDC subConfirmDC) {
		managedSubConfirmDCs.add(subConfirmDC);
	}


	/**
	 * 管理するSJctrTabManageSubConfirmDCをリストに追加する<br>
	 * サブクラスで実装すること<br>
	 */
	protected abstract void addSubConfirmDCs();

}
