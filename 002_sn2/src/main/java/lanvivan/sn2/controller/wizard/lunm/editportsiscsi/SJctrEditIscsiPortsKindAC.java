/*
 * Supplies the port security and channel speed changes of the iSCSI port wizard to the inherited
 * port-kind apply logic, and derives its lead time from how many there are. setApplyList replaces
 * both lists, and getSetList joins them into the single apply list that getLeadTime counts.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetChannelSpeed;
import lanvivan.serverux.dataimpl.SetFibreTopology;
import lanvivan.serverux.dataimpl.SetSecuritySwitchInfo;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsKindAC;

/**
 * <pre>
 * 
 * [機能説明]
 * SN2のEditPortsKindAC を継承し、継承されたクラスの変更箇所を変更する。
 * </pre>
 */
public class SJctrEditIscsiPortsKindAC extends SJctrEditPortsKindAC {

	/* リードタイム定数 */
	private static final int LUNM_BASE_TIME = 30;
	private static final int CHECK_TIME = 5;
	// 申し込み件数あたりの係数
	private static final double COEFFICIENT = 0.003;

	List<SetSecuritySwitchInfo> mSetSecuritySwitchInfoList = new ArrayList<SetSecuritySwitchInfo>();
	List<SetChannelSpeed> mSetChannelSpeedList = new ArrayList<SetChannelSpeed>();
	List<SetFibreTopology> mSetFibreTopologyList = new ArrayList<SetFibreTopology>();
	List<SJctrError> resultData = null;

	// -------------------------------------------------
	//
	// 申し込みデータを設定する。
	//
	// -------------------------------------------------
	/**
	 * 申し込みデータ設定処理.
	 * 
	 * @param setSecuritySwitchInfoList セキュリティ設定リスト
	 * @param setChannelSpeedList 速度設定リスト
	 */
	public void setApplyList(
			List<SetSecuritySwitchInfo> setSecuritySwitchInfoList,
			List<SetChannelSpeed> setChannelSpeedList ) {
		// The lists are stored as given; a null list makes getSetList throw when it reads the
		// list's size.
		mSetSecuritySwitchInfoList = setSecuritySwitchInfoList;
		mSetChannelSpeedList = setChannelSpeedList;
		return;
	}
	
	// -------------------------------------------------
	//
	// 申し込み予測時間処理
	//
	// -------------------------------------------------
	/**
	 * リードタイム算出処理.
	 * 
	 * @return リードタイム[秒]
	 */
	@Override
	public int getLeadTime() {

		ArrayList<?> applylist = getSetList();

		// The per-entry coefficient is small, so the count barely moves the time. 0 entries give
		// 35; 1 entry gives 35.003, rounded up to 36; 334 entries give 36.002, rounded up to 37.
		double leadtime = LUNM_BASE_TIME + ( applylist.size() * COEFFICIENT ) + CHECK_TIME;

		leadtime = Math.ceil( leadtime );

		return (int)leadtime;
	}

	// -------------------------------------------------
	//
	// 申し込みリストを返す。
	//
	// -------------------------------------------------
	/**
	 * RequestList設定処理.
	 * 
	 * @return RequestList
	 */
	@Override
	public ArrayList<?> getSetList() {

		// Security entries come first, then speed entries, in a list sized to hold both.
		int applySize = mSetSecuritySwitchInfoList.size() + mSetChannelSpeedList.size();
		ArrayList<Object> applyList = new ArrayList<Object>( applySize );

		applyList.addAll( mSetSecuritySwitchInfoList );
		applyList.addAll( mSetChannelSpeedList );

		return applyList;
	}


}
