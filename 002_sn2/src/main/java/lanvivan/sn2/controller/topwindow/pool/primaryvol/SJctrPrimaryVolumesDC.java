/*
 * Data controller for the primary volumes screen with display id 2308, built on the pool-selection
 * controller. Its constructor registers the table model and the action menu under KEY_TABLE and
 * KEY_ACTION_MENU; the export listener later finds the table through KEY_TABLE. getModelDirect
 * extends the parent's fetch requests with requests for all RSGs and for TI P-VOL status, both
 * with no range and no filter.
 */
package lanvivan.sn2.controller.topwindow.pool.primaryvol;

import java.util.ArrayList;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;

public class SJctrPrimaryVolumesDC extends SJctrPoolSelectDC {

	//ウインドウBOのID
	public static final int DISP_ID=2308;

	//メニューやテーブルのキー
	public static final String KEY_TABLE="COM_TABLE";
	//メニューやテーブルのキー
	public static final String KEY_ACTION_MENU="COM_ACTION_MENU";

	public SJctrPrimaryVolumesDC()throws SJcException{
		super(DISP_ID);

		//DATAモデルの初期化
		initDataModel();
	}

	//DataModelの初期化
	private void initDataModel(){
		//テーブルモデル
		tableModel=new SJctrPrimaryVolumesTableModel();
		addDataObjectModel(KEY_TABLE,tableModel);

		//アクションメニューモデル
		addDataObjectModel(KEY_ACTION_MENU,new SJctrPrimaryVolumesActionMenuModel());
	}

	/**
	 * This initializer runs right after super(DISP_ID) returns, before initDataModel, so the table
	 * model assigned there is kept.
	 */
	private SJctrPrimaryVolumesTableModel tableModel=null;

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		//NOTE 親クラスからの処理の取得
		Set<SJctrGetDirectWrapper> set=super.getModelDirect();

        //RSG情報取得要求を設定する
		SJmoGetKind_IF kind=new SJmoGetRSGgetAllRsgs();
		// A null range with an empty filter list asks for the whole RSG list.
		SJmoGetRange_IF range=null;
		ArrayList<SJmoSearchTerm_IF> filterList=new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct=new SJmoGetDirect(kind, range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

        //TiPvolStatus情報取得要求を設定する
		SJmoGetKind_IF kind1=new SJmoGetTiPvolStatus();
		SJmoGetRange_IF range1=null;
		ArrayList<SJmoSearchTerm_IF> filterList1=new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct1=new SJmoGetDirect(kind1, range1 , filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		return set;
	}

}
