/*
 * Holds the resource display of the RSG screen and turns menu messages into actions. initListener
 * binds each RSG_RSC_MSG value to a make* method, so a menu listener that fires that value on a
 * model reaches the matching method here. makeAddRS is the only one with a body. It validates the
 * currently selected RSG, then creates the add-resources sub-wizard for it and passes the result
 * to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgIdSelectDC;
import lanvivan.sn2.controller.wizard.account.rsg.addresources.SJctrAddResourcesSubWizard;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

/**
 * RSG画面上のリソース表示内容を保持する機能を提供するクラスです<br>.
 */
public class SJctrRsgRscDC extends SJctrRsgIdSelectDC {


	protected static final int DISP_ID = 0;

	/** テーブルサマリdataobjectのモデルキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** テーブルdataobjectのモデルキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** アクションメニューdataobjectのモデルキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";


	/**
	 * RSG_RSC_MSG表示機能用enum
	 */
	public enum RSG_RSC_MSG implements SJctrNotifyState{
	ADD_RESOURCES,
	REMOVE_RESOURCES,
	EDIT_VIRTUAL_MANAGE_SET,
	ASSIGN_GAD_RESERVES,
	RELEASE_GAD_RESERVES
	}

	/**
	 * The display id is passed straight to SJctrRsgIdSelectDC.
	 */
	public SJctrRsgRscDC(int dispId) throws SJcException {
		super(dispId);
	}


	/**
	 * 処理用リスナを登録します<br>.
	 */
	protected void initListener() {

		// The anonymous listeners only forward to protected methods, so a subclass can change what
		// a message does by overriding makeAddRS and the others without touching these
		// registrations.
		addMessageEventListener(RSG_RSC_MSG.ADD_RESOURCES, new SJctrMessageEventListener(){
				public void doMessageAction(SJctrMessageEvent event,
										    SJctrDataObjectModel<?> dstModel) {
					makeAddRS(event,dstModel);
				}
		});

		addMessageEventListener(RSG_RSC_MSG.REMOVE_RESOURCES, new SJctrMessageEventListener(){
				public void doMessageAction(SJctrMessageEvent event,
										    SJctrDataObjectModel<?> dstModel) {
					makeRemoveRS(event,dstModel);
				}
		});

		addMessageEventListener(RSG_RSC_MSG.EDIT_VIRTUAL_MANAGE_SET, new SJctrMessageEventListener(){
				public void doMessageAction(SJctrMessageEvent event,
										    SJctrDataObjectModel<?> dstModel) {
					makeEditVirtualMng(event,dstModel);
				}
		});

		addMessageEventListener(RSG_RSC_MSG.ASSIGN_GAD_RESERVES, new SJctrMessageEventListener(){
				public void doMessageAction(SJctrMessageEvent event,
										    SJctrDataObjectModel<?> dstModel) {
					makeAssignGADReserves(event,dstModel);
				}
		});

		addMessageEventListener(RSG_RSC_MSG.RELEASE_GAD_RESERVES, new SJctrMessageEventListener(){
				public void doMessageAction(SJctrMessageEvent event,
										    SJctrDataObjectModel<?> dstModel) {
					makeReleaseGADReserves(event,dstModel);
				}
		});
	}

	/**
	 * 選択中のRSGを対象にリソース追加ウィザードを生成します。<br>.
	 * @param event	操作ボタン押下時に発行されるイベント<br>.
	 * @param dstModel 対象のデータオブジェクトモデル<br>.
	 */
	protected void makeAddRS(SJctrMessageEvent event,
			   			   SJctrDataObjectModel<?> dstModel) {
		//RSG情報の取得
		SJmoRSGInfo rsgInfo = getRsgInfo();

		// RSG id 0 is rejected first, so an RSG with id 0 gets this error even if it is also a
		// system RSG. For example, rsgId 0 logs and throws, while rsgId 5 moves on to the system
		// check.
		if(0 == rsgInfo.getRsgId()){

			getLogUty().putlog("makeAddRS", "A resource addition cannot be carried out at the resource group 0.");
			SJctrError err = new SJctrError(207, 22,
														105293);
			SJcException exp = err.createException();
			throw exp;
		}
		//システムRSGの場合はエラーとする(MPC環境を除く)
		if(SJctrRsgUtility.isSysRsg(rsgInfo)										&&
		    (SJcEnvUty.isMPC() == false)
		){
			// Reached only when the RSG is a system RSG and SJcEnvUty.isMPC() is false; in an MPC
			// environment a system RSG passes through to the wizard.
			getLogUty().putlog("makeAddRS", "Selected RSG is System RSG.");
			throw SJctrRsgUtility.makeException(205169);
		}

		//対象となるRSG情報のリストを作成
		List<SJmoRSGInfo> rsgDataList = new ArrayList<SJmoRSGInfo>();
		// The wizard is given a one-element list holding only the selected RSG.
		rsgDataList.add(rsgInfo);
		//宛先クラスとパラメータを設定
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		// The list is keyed by the fully qualified SJmoRSGInfo class name.
		param.put(SJmoRSGInfo.class.getName(),rsgDataList);

		//ウィザードを生成
		SJctrRelatedDispDataObject wizardRelated
							= createWizard(
										SJctrAddResourcesSubWizard.class,
										param);

		// Hands the related display returned by createWizard to addUpdateDisp; this last step runs
		// only after both checks have passed.
		addUpdateDisp(wizardRelated);
	}
	/**
	 * リソース削除の操作時に呼ばれます。本クラスでは何も行いません<br>.
	 * @param event	操作ボタン押下時に発行されるイベント<br>.
	 * @param dstModel 対象のデータオブジェクトモデル<br>.
	 */
	protected void makeRemoveRS(SJctrMessageEvent event,
			   			   SJctrDataObjectModel<?> dstModel){

	}

	protected void makeEditVirtualMng(SJctrMessageEvent event,
			   			   SJctrDataObjectModel<?> dstModel){

	}

	protected void makeAssignGADReserves(SJctrMessageEvent event,
			   			   SJctrDataObjectModel<?> dstModel){

	}

	protected void makeReleaseGADReserves(SJctrMessageEvent event,
			   			   SJctrDataObjectModel<?> dstModel){

	}
}
