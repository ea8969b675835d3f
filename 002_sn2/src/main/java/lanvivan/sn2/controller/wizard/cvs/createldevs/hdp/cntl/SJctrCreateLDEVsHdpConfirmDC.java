/*
 * Sets up the confirmation data controller for HDP LDEV creation. It registers the confirmation
 * table model under "COM_TABLE" and, under "COM_CHILD", a model that hands out a pending warning
 * once. showWarningMsg checks the cached confirmation data for any TSE volume and, if it finds
 * one, stores a message dialog object that the "COM_CHILD" model returns on its next call.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpConfirmTableModel;

/**
 *
 * LDEV拡張（HDP)確認用DataController
 * LDEV拡張（HDP)確認用メインDataController。
 **/

public class SJctrCreateLDEVsHdpConfirmDC extends SJctrCreateLDEVsBaseConfirmDC implements SJctrCreateLDEVsDef,SJctrCVSMacro {

	// WarningMsg
	private SJctrRelatedDispDataObject _WarningMsg = null;

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrCreateLDEVsHdpConfirmDC() throws SJcException{
		super();
		// Module Model initialize
		initDataModel();

		//TSE Warning用クラス　設定
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject)  {
				// The pending warning is returned in a one-element list and then cleared, so it is
				// delivered only once; when none is pending, an empty list is returned.
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList <SJctrRelatedDispDataObject>();
				if ( _WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}		
		} );
	}

	/**
	 * DataModelの初期設定を行います。
	 */
	private void initDataModel(){
		// 明細用Modelのセット
		addDataObjectModel("COM_TABLE",new SJctrHdpConfirmTableModel());
	}
	/**
	 * TSE仮想ボリュームが存在する場合、警告を表示する。
	 */
	public void showWarningMsg(){
		List<?> confirmDataList = getProxy().getCache(KEY_CLASS_CONFIRMDATA);
		// Only the first cached confirmation data object is used, so the cache entry must hold at
		// least one element.
		SJctrCreateLDEVsHdpConfirmData confirmData = (SJctrCreateLDEVsHdpConfirmData)confirmDataList.get(0);
		// TMT:TSE仮想ボリューム(False)
		boolean wkTse = false;
		boolean wk4TbOver = false;

		ArrayList<SJctrLDEVDetail> ldevList =  (ArrayList<SJctrLDEVDetail>)confirmData.getLdevDetailList();
		// The loop stops at the first TSE volume, since one is enough to raise the warning.
		for(int i = 0; i < ldevList.size(); i++ ){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
			//　仮想ボリューム　メッセージ
			if(ldev.getbTseVol()){
				wkTse = true;
				break;
			}
		}

		// When no TSE volume is found, _WarningMsg is left as it was; the function, mode and
		// message numbers are passed to SJcMessage as decimal strings.
		if( wkTse){
			String strFunc = Integer.toString(30);
			String strModo = Integer.toString(22);
			// メッセージを文内容取得する。
			String strErr = Integer.toString(105435);
			_WarningMsg = createMsgDialog(new SJcMessage ( strFunc, strModo, strErr));
		}
	}
}
