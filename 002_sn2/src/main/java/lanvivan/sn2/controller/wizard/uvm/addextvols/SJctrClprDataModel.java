/*
 * CLPR combo box model. makeDataObject builds one item per CLPR in the volume data controller's
 * cache and records name-to-ID pairs in clprMap. makeDataModel then preselects the policy's CLPR,
 * and getSelectClpr maps the current selection back to its short ID.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * CLPR選択コンボボックスの動作を担うデータモデルクラスです。<p>
 * 具体的にはモデルの持つCLPR数分だけコンボボックス内に項目を作成し、ストレージから取得したCLPR-IDと紐付けて保持する機能を提供します。
 */
public class SJctrClprDataModel extends SJctrComboBoxDataModel {

	/**
	 * コンボボックスの表示項目(<b>CLPR-IDの16進文字列</b>と<b>CLPR-ID</b>の<code>Map</code>)
	 */
	Map<String, Short> clprMap	= null;

	/*
	 * (非 Javadoc)
	 * CLPR選択コンボボックスの構築・CLPR毎の項目定義を行います。<p>
	 * <b>CLPR-IDの16進文字列が項目名となり、CLPRの表示文字列が項目のラベルとなります。</b>
	 * @see	lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel#makeDataObject()
	 */
	@Override
	protected void makeDataObject() {
		SJctrExtVolsDC dc = (SJctrExtVolsDC)getDataController();
		// Storageから取得したCLPRリストから当モデルのComboboxアイテムを作成する
		List<SJmoClprInfo> modelClprInfoList = (List<SJmoClprInfo>)dc.getCache(SJmoGetClprInfo.class);
		clprMap	= new HashMap<String, Short>(modelClprInfoList.size());
		SJctrLdevUtility ldevUtil = dc.getOwner().getComUtility().getLdevUtility();

		for (SJmoClprInfo clprInfo : modelClprInfoList) {
			short clpr = clprInfo.getSClpr();
			// Names use SJctrComUtility.toHexString with width 2. makeDataModel formats the policy
			// CLPR with the same call, so the default matches an item name.
			String name = SJctrComUtility.toHexString(clpr, 2, true);
			String label = ldevUtil.toClprDisplay(clprInfo);
			addItem(name, label);
			clprMap.put(name, clpr);
		}
	}

	/**
	 * CLPR選択コンボボックスの初期選択肢決定を行います。<p>
	 * ポリシ情報<code>SJctrExdPolicyData</code>のCLPRを初期選択状態とします。<p>
	 * @see lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel#makeDataModel()
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();

		SJctrUserController uc = getDataController().getOwner();
		SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);
		short defaultValue = policyData.getClpr();
		// The result of setSelection is not checked. A policy CLPR that is missing from the list
		// leaves the selection to whatever the base class does.
		setSelection(SJctrComUtility.toHexString(defaultValue,2,true));
	}

	/**
	 * 現在CLPR選択コンボボックスにおいて選択されているCLPR-IDを取得します。<p>
	 * @return	選択したCLPR-ID
	 */
	public short getSelectClpr() {
		String name = getSelection();
		// The selection must be a name from clprMap; otherwise the null returned cannot unbox to
		// short.
		short clpr = clprMap.get(name);
		return clpr;
	}

}
