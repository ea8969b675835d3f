/*
 * Carries data between the add-iSCSI-path wizard screens: the chosen path list and a map of cached
 * lists keyed by class name. The confirmation controller copies that map into its own cache. Both
 * start empty, and setNeedData fills the map from the wizard controller.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * Wizardデータ緒画面間でやり取りする確認データ
 *
 */
public class SJctrAddIscsiPathConfirmData implements Serializable {

	private static final long serialVersionUID = -754877811937565105L;

	private List<? extends SJmoIscsiTargetPathInfo> iscsiPathInfo = new ArrayList<SJmoIscsiTargetPathInfo>();

	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * @return iSCSIパス情報
	 */
	public List<? extends SJmoIscsiTargetPathInfo> getIscsiPathInfo() {
		return this.iscsiPathInfo;
	}

	/**
	 * @param info
	 *            パス情報
	 */
	public void setIscsiPathInfo(List<? extends SJmoIscsiTargetPathInfo> info) {
		// Keeps the given reference; passing null replaces the empty default list.
		this.iscsiPathInfo = info;
	}

	/**
	 * @return Wizard用コントローラーから確認データ用コントローラーに受け渡すためのキャッシュデータ
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return this.needDataMap;
	}

	/**
	 * 初期化処理
	 *
	 * @param dc
	 *            Wizard用のController
	 */
	public void setNeedData(SJctrDataController dc) {
		// Only SJmoGetPortDetail data is requested; the confirm controller reads it back under
		// that class's name.
		List<Class<?>> clazzList = Arrays.asList(new Class<?>[] { SJmoGetPortDetail.class });

		SJctrIscsiUtility.setNeedDataMap(dc, clazzList, this.needDataMap);
	}
}
