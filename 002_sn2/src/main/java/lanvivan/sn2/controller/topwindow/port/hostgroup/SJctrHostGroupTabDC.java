/*
 * Tab controller for a host group screen that adds one of two sets of three sub-tabs, depending on
 * whether the handled port is an iSCSI port. setParameter takes the port number from the second
 * argument before passing all arguments to the superclass. getModelDirect adds a port-detail
 * request so that makeDataModel can look that port up. If the port is not found in the returned
 * list, the non-iSCSI tab set is used.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrHostGroupHostDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrIscsiTargetHostDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.hostopt.SJctrHostModeOptionDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.lun.SJctrHostGroupLunDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.lun.SJctrIscsiHostGroupLunDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ホストグループタブ画面コントローラクラス
 * @see #makeDataModel()
 */
public class SJctrHostGroupTabDC extends SJctrTabDataController {

	// ==
	// 定数定義 : DC活性タブID
	// ==
	/** タブID：ホスト情報 */
	public static final String TAB_HGHOST   = "TAB_HGHOST";
	/** タブID：ＬＵ情報 */
	public static final String TAB_HGLUN    = "TAB_HGLUN";

	public static final String TAB_MOSTMODEOPT = "TAB_MOSTMODEOPT";

	private static final String TAB_CHAP_USERS = "TAB_ISCSI_TARGET_CHAP_USERS";

	public static final String TAB_ITHOST = "TAB_ITHOST";
	public static final String TAB_ITLUN = "TAB_ITLUN";
	public static final String TAB_IT_MOSTMODEOPT = "TAB_IT_MOSTMODEOPT";
	/** ポートＩＤ */
	private int portId = 0;

	/** 画面ID */
	private static final int DISP_ID = 1050371;

	// コンストラクタ
	public SJctrHostGroupTabDC() throws SJcException{
		// タブコントローラを作成
		super(DISP_ID);
	}

	/**
	 * makeDataModel が読むポート詳細情報を取得する。
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds a port-detail request with no range and an empty filter list to the requests the
		// superclass collects; makeDataModel reads its result through getModelData.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPortDetail(), null, new ArrayList<Object>())));
		return set;
	}

	/**
	 * サブDCを生成する
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();
		// ユーティリティ取得
		SJctrComUtility util = this.getComUtility();
		// ポート詳細情報リスト取得
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)this.getModelData(SJmoGetPortDetail.class);
		SJmoPortIndex portIndex = new SJmoPortIndex();
		// portId is narrowed to short; it stays 0 unless setParameter ran before this method.
		portIndex.setSPort((short)portId);
		boolean bIscsi = false;
		// ハンドリングポートの属性取得
		int seach = Collections.binarySearch(portDtlList, portIndex);
		if (seach >= 0) {
			SJmoPortDetail ptDtl = portDtlList.get(seach);
			bIscsi = SJctrPortUtility.isIscsiPort(ptDtl);
		}
		if (!bIscsi) { 
			// 「ホスト情報更新」サブDC
			String tabLabel = util.getGuidance("HOSTS");
			this.addTab(TAB_HGHOST, tabLabel, SJctrHostGroupHostDC.class);
			// 「ＬＵ情報更新」サブDC
			String tabLabel1 = util.getGuidance("LUNS");
			this.addTab(TAB_HGLUN, tabLabel1, SJctrHostGroupLunDC.class);
			// ホストモードオプション更新サブDC
			String tabLabel2 = util.getGuidance("LUNM", "DISP_HMOS");
			this.addTab(TAB_MOSTMODEOPT, tabLabel2, SJctrHostModeOptionDC.class);
		} else { // iSCSIポート
			// iSCSIターゲット ホスト画面
			String tabLabel = util.getGuidance("HOSTS");
			this.addTab(TAB_ITHOST, tabLabel, SJctrIscsiTargetHostDC.class);
			// iSCSIターゲットＬＵ画面
			String tabLabel1 = util.getGuidance("LUNS");
			this.addTab(TAB_ITLUN, tabLabel1, SJctrIscsiHostGroupLunDC.class);
			//Mode option タブ追加
			String tabLabel2 = util.getGuidance("LUNM", "DISP_HMOS");
			// Both branches use the same host mode option controller class and differ only in the
			// tab ID.
			this.addTab(TAB_IT_MOSTMODEOPT, tabLabel2, SJctrHostModeOptionDC.class); 
		}
		
		

	}

	/**
	 * 画面が使用するパラメータを設定する
	 * <p>
	 * @param args 渡されたパラメータ
	 */
	@Override
	public void setParameter(Object... args) {
		// args[1] must be a Short, or the cast throws; fewer than two arguments throws an index
		// exception before the superclass sees them.
		portId = (Short)args[1];
		super.setParameter(args);
	}

}
