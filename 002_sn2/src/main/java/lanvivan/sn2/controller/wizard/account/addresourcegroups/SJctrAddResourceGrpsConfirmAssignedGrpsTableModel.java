/*
 * Lists the resource groups already assigned, on the confirmation page for adding resource groups.
 * It reuses the confirm resource-group table model it extends, but overrides getBasicDataList to
 * take its rows from the assigned list in the wizard's cached data. It also adds a detail button
 * that fires DETAIL_ASSIGNED.
 */
package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;

/**
 * 「リソースグループの追加」確認ウィンドウの割り当て済みリスト表部モデルクラス<br>
 * 割り当て済みのリソースグループリストの表を制御します。<br>
 *
 */
public class SJctrAddResourceGrpsConfirmAssignedGrpsTableModel extends SJctrAddResourceGrpsConfirmResourceGrpsTableModel
{
	public SJctrAddResourceGrpsConfirmAssignedGrpsTableModel() {
		super();
		initDataModel();
	}

	/**
     * BasicDataの取得を行う。
     *
     * @param infClass リソースグループインタフェースクラス
     * @return リソースグループ情報リスト
     */
	@Override
	public List<?> getBasicDataList(@SuppressWarnings("unused") Class<?> infClass)
    {
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");

		SJctrAddResourceGrpsConfirmDC dc = (SJctrAddResourceGrpsConfirmDC)this.getDataController();
		List<?> dat = (List<?>)dc.getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA);

		// The cached data must pass the data controller's check against
		// WIZARD_ADDRESOURCEGRPSEX_DATA; otherwise this method throws the shared error code
		// without logging it itself.
		if (!dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPSEX_DATA)) {

			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// Only the first cached element is read, and it must be an SJctrAddResourceGrpsExData.
		SJctrAddResourceGrpsExData addResourceGrpData = (SJctrAddResourceGrpsExData)dat.get(0);
		List<SJctrRsgUserInfo> rsgUserInfoList = addResourceGrpData.getAssignedRsgUserInfoList();
		// Copies the assigned list into a new ArrayList, so the returned rows are a separate list
		// from the one the data object holds.
		ArrayList<SJctrRsgUserInfo> tableKeyList = new ArrayList<SJctrRsgUserInfo>();
		for (SJctrRsgUserInfo rsgUserInfo : rsgUserInfoList) {
			tableKeyList.add(rsgUserInfo);
		}


		getLogUty().putlog(strLogSubTitle, "end");
		return tableKeyList;
    }

	/**
	 * データモデルの初期設定をします。<br>
	 */
	private void initDataModel(){

		// 詳細ボタン
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {
			{
				this.addItemSelectListener(new SJctrItemSelectListener() {

					@Override
					public void selectChanged(@SuppressWarnings("unused") SJctrItemSelectEvent<?> event) {
						fireMessageEvent(SJctrAddResourceGrpsConfirmDC.SELECT_MSG.DETAIL_ASSIGNED);
					}
				});
			}
			@Override
			public Object getDataObject(@SuppressWarnings("unused") SJctrDataObject inputObject) {
				return null;
			}
		};
		// These literal keys are the same strings as COM_DETAIL and COM_BUTTON_GROUP in the
		// available-groups table model.
		buttonGroup.addDataModel("COM_DETAIL", detail);
		this.addDataModel("COM_BUTTON_GROUP", buttonGroup);
	}
}
