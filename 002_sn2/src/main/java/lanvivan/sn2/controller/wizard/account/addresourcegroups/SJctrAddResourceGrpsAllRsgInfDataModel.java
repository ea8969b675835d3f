/*
 * Builds the display state for the all-resource-groups setting of the add-resource-groups wizard.
 * The constructor registers a child model under COM_ALL_RSG. Later, makeDataObject reads the role
 * data from the proxy cache, sets that child's label from the all-resource-group flag, and enables
 * this model only when the flag is false.
 */
package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;

/**
 * 全リソースグループ情報の階層モデルクラス
 */
public class SJctrAddResourceGrpsAllRsgInfDataModel extends SJctrSelectableDataModel implements SJctrGuidIdDefinition {

	private static final String COM_ALL_RSG = "COM_ALL_RSG";

	/**
	 * コンストラクタ。
	 */
	public SJctrAddResourceGrpsAllRsgInfDataModel() {
		super();
		// Must run before makeDataObject, which fetches the child by the same key and casts it.
		initDataModel();
	}
	/**
	 * 選択状態が変化した時
	 */
	@Override
	public void fireItemSelected() {
	}
	/**
	 * ボタンの選択状態を設定
	 * @param flg 選択状態
	 */
	@Override
	public void setSelect(boolean flg) {
	}

	/**
	 * データモデルの初期設定をします。<br>
	 */
	protected void initDataModel(){
		addDataModel(COM_ALL_RSG,new SJctrAddResourceGrpsAllRsgDataModel());
	}

	/**
	 * データオブジェクトを生成します。<br>
	 */
	@Override
	public void makeDataObject() {
		String strLogSubTitle = "makeDataObject";
		getLogUty().putlog(strLogSubTitle, "start");

		// Only the first cached element is used; a null or empty cache throws before any cast.
		List<?> dat = getDataController().getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
        if (dat == null || dat.isEmpty()) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null,
					40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
        }
		SJctrAddRolesData addRolesData = (SJctrAddRolesData) dat.get(0);
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = getComUtility().getUserGrpInfoDetailUtility();
        if (addRolesData != null) {
            //全リソースグループ設定の表示ラベル
			((SJctrSelectableDataModel)getDataModel(COM_ALL_RSG)).setLabel(
            		userGrpInfoDetailUty.toALLRSGDisplay(addRolesData.getAllResourceGrp()));
			// enable設定
			setEnable(!addRolesData.getAllResourceGrp());
		}else{
			// A null first element also counts as missing data and throws the same error code.
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (Role Info Detail List) is Empty", null,
					40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		getLogUty().putlog(strLogSubTitle, "end");
	}
}
